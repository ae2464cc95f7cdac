/*
 * Builds the "played" review form for a game inside GameRatingActivity: a star score with a text
 * label and ribbon, a comment box, and progress, difficulty and clearance option groups held in
 * ViewStubs that are inflated only when needed. loadData seeds progress, difficulty and clearance
 * from a review parcel in the host intent. onVisible then copies the score, cover, names and
 * comment from the activity and reveals the groups that already have values. Each group's setup
 * method attaches click listeners that store the tapped 1-based number and call the same method
 * again to repaint. The public getters hand the chosen values back.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.bean.ReivewBean;
import com.jalrolia.gamepower.module.game_rating.GameRatingActivity;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

public class GameDetailPlayedFragment extends BaseFragment<GameDetailReviewView> {

    @BindView(R.id.tv_name_cn)
    TextView tvNameCn;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score_top)
    TextView tvScoreTop;
    @BindView(R.id.srb_comment_star)
    ScaleRatingBar srbCommentStar;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.vs_degree)
    ViewStub vsDegree;
    @BindView(R.id.vs_difficulty)
    ViewStub vsDifficulty;
    @BindView(R.id.vs_clearance)
    ViewStub vsClearance;
    @BindView(R.id.img_cover)
    RoundedImageView imgCover;

    @BindView(R.id.fl_caidai)
    FrameLayout fl_caidai;
    /**
     * Form values: progress, difficulty and clearance are 1-based option numbers, where 0 means
     * nothing chosen, and score is the whole-star rating, where 0 means unrated.
     */
    private int progress, difficulty, clearance, score;
    /**
     * Each view stays null until its stub is inflated. The null check before every inflate keeps a
     * stub from being inflated a second time, which ViewStub rejects once it has replaced itself.
     */
    private View degreeView, difficultyView, clearanceView;


    @Override
    protected GameDetailReviewView createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_played;
    }


    @Override
    protected void initView() {
    }

    @Override
    protected void loadData() {
        // If the extra is absent, all three values stay 0 and no option starts selected. The
        // review's length feeds clearance, and the score comes from the host activity in onVisible
        // instead.
        ReivewBean review = (ReivewBean) getActivity().getIntent().getParcelableExtra("game_detail_reivew");
        if (review != null) {
            progress = review.getProgress();
            difficulty = review.getDifficulty();
            clearance = review.getLength();
        }
    }

    @Override
    protected void onVisible() {
        // The host must be a GameRatingActivity or this cast throws ClassCastException. The
        // activity supplies the score, cover, names and comment.
        GameRatingActivity wantActivity = (GameRatingActivity) getActivity();
        score = wantActivity.getScore();
        GlideUtils.loadImage(getContext(), FormatUtils.toAbsoluteUrl(wantActivity.getGameCover()), imgCover);
        tvName.setText(wantActivity.getGameName());
        tvNameCn.setText(wantActivity.getGameNameCn());
        srbCommentStar.setRating(score);
        if (!TextUtils.isEmpty(wantActivity.getContent())) {
            editContent.setText(wantActivity.getContent());
        }
        initReviewState(wantActivity);
        srbCommentStar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar baseRatingBar, float rating, boolean fromUser) {
                // After the first change the bar keeps a minimum of one star, so once the user has
                // rated, the score cannot fall back to 0 and the prompt label does not return.
                baseRatingBar.setMinimumStars(1f);
                // The float is truncated, so 3.5 stars becomes 3.
                score = (int) rating;
                // A positive rating opens the progress and difficulty groups. Clearance is not
                // opened here; it opens only through progress or a saved clearance value.
                if (rating > 0) { //初始状态下没评分时不显示
                    if (degreeView == null) {
                        degreeView = vsDegree.inflate();
                        vsDegree.setVisibility(View.VISIBLE);
                        setupDegreeOptions();
                    }
                    if (difficultyView == null) {
                        difficultyView = vsDifficulty.inflate();
                        vsDifficulty.setVisibility(View.VISIBLE);
                        setupDifficultyOptions();
                    }
                }
                updateScoreLabel(score);
            }
        });
    }

    /**
     * 构造游玩过程的ui状态
     */
    private void initReviewState(GameRatingActivity wantActivity) {
        updateScoreLabel(wantActivity.getScore());
        // A saved progress or an existing score is enough to reveal progress and difficulty. With
        // neither, only the stars show until the user rates.
        if (progress > 0 || wantActivity.getScore() > 0) { //初始状态下没评分时不显示
            if (degreeView == null) {
                degreeView = vsDegree.inflate();
                vsDegree.setVisibility(View.VISIBLE);
                setupDegreeOptions();
            }
            if (difficultyView == null) {
                difficultyView = vsDifficulty.inflate();
                vsDifficulty.setVisibility(View.VISIBLE);
                setupDifficultyOptions();
            }
        }
        // Clearance is revealed from its own saved value, whatever the progress is, and the setup
        // call highlights that saved choice.
        if (clearance > 0) {
            if (clearanceView == null) {
                clearanceView = vsClearance.inflate();
            }
            vsClearance.setVisibility(View.VISIBLE);
            setupClearanceOptions();
        }
    }

    /**
     * 根据分值，更新文案
     */
    private void updateScoreLabel(int score) {
        //设置最高分彩带
        fl_caidai.setBackground(null);
        // The background was cleared just above, so the ribbon appears only at 5. Any positive
        // score first gets the orange colour, but the default branch resets it to gray, so 0,
        // negatives or values above 5 all show the gray prompt.
        if (score > 0) {
            tvScoreTop.setTextColor(Color.parseColor("#FF9421"));
        }
        switch (score) {
            case 5:
                fl_caidai.setBackgroundResource(R.drawable.img_caidai);
                tvScoreTop.setText("力荐");
                break;
            case 4:
                tvScoreTop.setText("推荐");
                break;
            case 3:
                tvScoreTop.setText("还行");
                break;
            case 2:
                tvScoreTop.setText("较差");
                break;
            case 1:
                tvScoreTop.setText("很差");
                break;
            default:
                tvScoreTop.setTextColor(getResources().getColor(R.color.font_light_gray));
                tvScoreTop.setText("轻点星星评分");
                break;
        }
    }

    /**
     * 通关情况
     */
    private void setupClearanceOptions() {
        // Options are TextViews one level down inside the LinearLayout rows of lin; TextViews
        // placed directly under lin are not counted. count numbers them across rows in layout
        // order, so with two rows of two options, the first option of the second row is number 3.
        LinearLayout lin = clearanceView.findViewById(R.id.lin);
        int count = 0;
        for (int i = 0; i < lin.getChildCount(); i++) {
            if (lin.getChildAt(i) instanceof LinearLayout) {
                LinearLayout li = (LinearLayout) lin.getChildAt(i);
                for (int j = 0; j < li.getChildCount(); j++) {
                    View child = li.getChildAt(j);
                    if (child instanceof TextView) {
                        // The number is captured before count is increased, so a tap stores
                        // finalIndex + 1, the same value the highlight test below compares with
                        // clearance.
                        final int finalIndex = count;
                        child.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clearance = finalIndex + 1;
                                setupClearanceOptions();
                            }
                        });
                        count += 1;
                        if (clearance == count) {
                            ((TextView) child).setTextColor(getResources().getColor(R.color.white));
                            child.setBackgroundResource(R.drawable.bg_game_clearance_s);
                        } else {
                            ((TextView) child).setTextColor(getResources().getColor(R.color.font_light_gray));
                            child.setBackgroundResource(R.drawable.bg_game_clearance);
                        }
                    }
                }
            }
        }
    }

    /**
     * 进度选项
     */
    private void setupDegreeOptions() {
        // Unlike the other groups, these options are numbered by their child position i in lin
        // rather than by counting TextViews, so any non-TextView child placed before an option
        // shifts its number.
        LinearLayout lin = degreeView.findViewById(R.id.lin);
        for (int i = 0; i < lin.getChildCount(); i++) {
            View child = lin.getChildAt(i);
            if (child instanceof TextView) {
                final int finalI = i;
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progress = finalI + 1;
                        setupDegreeOptions();
                        // For example, tapping the child at position 3 gives progress 4, which
                        // opens clearance. Position 2 gives 3, which resets clearance to 0 and
                        // hides the group, so a clearance answer only survives alongside progress
                        // above 3.
                        if (progress > 3) {
                            if (clearanceView == null) {
                                clearanceView = vsClearance.inflate();
                            }
                            vsClearance.setVisibility(View.VISIBLE);
                            setupClearanceOptions();
                        } else {
                            clearance = 0;
                            vsClearance.setVisibility(View.GONE);
                        }
                    }
                });
                if (progress == (i + 1)) {
                    ((TextView) child).setTextColor(getResources().getColor(R.color.white));
                    child.setBackgroundResource(R.drawable.bg_play_degee_s);
                } else {
                    ((TextView) child).setTextColor(getResources().getColor(R.color.font_light_gray));
                    child.setBackground(null);
                }
            }
        }
    }

    /**
     * 难度选项
     */
    private void setupDifficultyOptions() {
        // Options are the LinearLayout children of lin, each holding text and an icon. count
        // numbers them from 1 in order and skips other child types.
        LinearLayout lin = difficultyView.findViewById(R.id.lin);
        int count = 0;
        for (int i = 0; i < lin.getChildCount(); i++) {
            View child = lin.getChildAt(i);
            if (child instanceof LinearLayout) {
                final int finalCount = count;
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        difficulty = finalCount + 1;
                        setupDifficultyOptions();
                    }
                });
                count += 1;
                // The selected option's coloured icon is looked up with the 1-based difficulty,
                // while the gray icon below uses the 0-based finalCount. For example, the third
                // option shows difficuty_normal when difficulty is 3 and difficuty_normal_gray
                // (finalCount 2) otherwise.
                if (difficulty == count) {
                    child.setBackgroundResource(R.drawable.bg_difficuty);
                    LinearLayout linChild = (LinearLayout) child;
                    for (int j = 0; j < linChild.getChildCount(); j++) {
                        if (linChild.getChildAt(j) instanceof TextView) {
                            ((TextView) linChild.getChildAt(j)).setTextColor(Color.WHITE);
                        }
                        if (linChild.getChildAt(j) instanceof ImageView) {
                            ((ImageView) linChild.getChildAt(j)).setImageResource(getDifficultyIconRes(difficulty));
                        }
                    }
                } else {
                    child.setBackground(null);
                    LinearLayout linChild = (LinearLayout) child;
                    for (int j = 0; j < linChild.getChildCount(); j++) {
                        if (linChild.getChildAt(j) instanceof TextView) {
                            ((TextView) linChild.getChildAt(j)).setTextColor(Color.parseColor("#BBBDC1"));
                        }
                        if (linChild.getChildAt(j) instanceof ImageView) {
                            ((ImageView) linChild.getChildAt(j)).setImageResource(getDifficultyGrayIconRes(finalCount));
                        }
                    }
                }
            }
        }
    }

    public String getContent() {
        // Returns an empty string while the edit box is unbound, such as after the bindings are
        // cleared, instead of reading a null field.
        if (editContent == null) return "";
        else return editContent.getText().toString();
    }

    public int getDifficulty() {
        return difficulty;
    }

    public int getClearance() {
        return clearance;
    }

    public int getProgress() {
        return progress;
    }

    public int getScore() {
        return score;
    }


    /**
     * Maps a 1-based difficulty from 1 to 5 to its coloured icon. Any other value, including 0,
     * returns 0.
     */
    private int getDifficultyIconRes(int difficulty) {
        int res = 0;
        switch (difficulty) {
            case 1:
                res = R.drawable.difficuty_relaxed;
                break;
            case 2:
                res = R.drawable.difficuty_easy;
                break;
            case 3:
                res = R.drawable.difficuty_normal;
                break;
            case 4:
                res = R.drawable.difficuty_hard;
                break;
            case 5:
                res = R.drawable.difficuty_infernal;
                break;
        }
        return res;
    }

    /**
     * Takes a 0-based option index from 0 to 4, one lower than getDifficultyIconRes. Other values
     * return 0.
     */
    private int getDifficultyGrayIconRes(int difficulty) {
        int res = 0;
        switch (difficulty) {
            case 0:
                res = R.drawable.difficuty_relaxed_gray;
                break;
            case 1:
                res = R.drawable.difficuty_easy_gray;
                break;
            case 2:
                res = R.drawable.difficuty_normal_gray;
                break;
            case 3:
                res = R.drawable.difficuty_hard_gray;
                break;
            case 4:
                res = R.drawable.difficuty_infernal_gray;
                break;
        }
        return res;
    }
}
