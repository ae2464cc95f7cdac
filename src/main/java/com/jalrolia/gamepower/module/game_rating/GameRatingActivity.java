/*
 * Runs the screen where a signed-in user publishes, edits or removes their review of one game.
 * Launch extras supply the game id, any existing review and the play status. An existing review
 * with a positive score puts the screen in edit mode: the action button is relabelled and the
 * remove row is shown. The action button reads score, text, progress, difficulty and length from
 * the first pager page, checks them, and sends either an update or a new submission. The outcome
 * is broadcast on RxBus, and on success the screen closes.
 */
package com.jalrolia.gamepower.module.game_rating;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.adapter.MenuFragmentAdapter;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.ReivewBean;
import com.jalrolia.gamepower.module.game_detail.GameDetailPlayedFragment;
import com.jalrolia.gamepower.module.game_detail.GameDetailWanttoFragment;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.utils.KeyboardUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//游戏页面，评价
public class GameRatingActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView iv_return;
    @BindView(R.id.tv_right_btn)
    TextView tv_right_btn;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_wantto)
    TextView tv_wantto;
    @BindView(R.id.tv_played)
    TextView tv_played;

    @BindView(R.id.lin_remove)
    LinearLayout lin_remove;

    @BindView(R.id.vp_game_evaluation_pager)
    ViewPager vp_game_evaluation_pager;
    /**
     * Pager pages. initViews adds one GameDetailPlayedFragment, and the submit handler casts index
     * 0 to that type, so the first page must remain that fragment.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Existing review passed in by the launcher. It is null for a game not yet reviewed, and it is
     * the object carried in every RxBus result event.
     */
    private ReivewBean review;

    /**
     * Status sent as play_status. selectTab keeps it equal to the selected tab index plus one, so
     * tab 0 gives 1 and tab 1 gives 2.
     */
    private int playStatus;
    private int gameDetailId;
    private String gameName;
    private String gameNameCn;
    private String gameCover;

    private String content;
    private int score;
    private boolean rated;  //是否已经标记或评价 true:修改  false：发布
    private int presale;

    @Override
    protected void initEvents() {
    }


    /**
     * Styles the chosen label as active and the other as inactive, sets playStatus and moves the
     * pager. It is called from both tab clicks and from the pager's page listener. A page change
     * made here re-enters once with the same position, and that call only repeats the styling.
     */
    private void selectTab(int position){
        playStatus = position+1;
        if(position == 0){
            tv_wantto.setTextColor(getResources().getColor(R.color.black));
            tv_played.setTextColor(getResources().getColor(R.color.font_light_gray));

            tv_wantto.setBackgroundResource(R.drawable.btn_comment_screen);
            tv_played.setBackground(null);
        }else{
            tv_wantto.setTextColor(getResources().getColor(R.color.font_light_gray));
            tv_played.setTextColor(getResources().getColor(R.color.black));

            tv_played.setBackgroundResource(R.drawable.btn_comment_screen);
            tv_wantto.setBackground(null);
        }

        vp_game_evaluation_pager.setCurrentItem(position);
    }


    /**
     * Submit results never clear the play status, so remove is always false here.
     */
    private void handleResult(Boolean result, String okTip, String errTip){
        finishWithResult(result, okTip, errTip, false);
    }

    /**
     * Ends every request. A null result only hides the loading indicator. True broadcasts a
     * success event with the review and game id, asks listeners to refresh user info, hides the
     * keyboard, shows okTip and finishes. False re-enables the action button in red, broadcasts a
     * failure event and shows errTip.
     */
    private void finishWithResult(Boolean result,String okTip,String errTip,boolean remove){
        dismissLoading();
        if(result != null){
            if(result){
                // A removal sets the launch review's play status to 0 before broadcasting, so
                // listeners receive it as cleared.
                if(remove){
                    review.setPlayStatus(0);
                }
                RxBus.get().post("update_is_rating"
                        , new RxBusEvent.ReivewResultEvent(true, review, gameDetailId));
                RxBus.get().post("update_userinfo", this);
                KeyboardUtils.hideKeyboard(GameRatingActivity.this);
                ToastUtil.showShort(okTip);
                finish();
            }else{
                tv_right_btn.setEnabled(true);
                tv_right_btn.setTextColor(Dimens.fontRed);

                RxBus.get().post("update_is_rating"
                        , new RxBusEvent.ReivewResultEvent(false, review, gameDetailId));
                ToastUtil.showShort(errTip);
            }
        }
    }


    /**
     * Checks the input, builds the request body, and calls update when rated is true or a new
     * submission otherwise. The caller has already disabled the button, so every early return and
     * error path turns it back on in red.
     */
    private void submitReview(int gameDetailId, int score, String content,
                              int progress, int difficulty, int length, String recommended, int experience){

        // Empty text is allowed, and only non-empty text under five characters is refused. For
        // example, "abc" (length 3) is rejected while "" passes.
        if (!TextUtils.isEmpty(content) && content.length()<5) {
            ToastUtil.showShort("字数不能小于5");

            tv_right_btn.setEnabled(true);
            tv_right_btn.setTextColor(Dimens.fontRed);

            return;
        }

        HashMap<String,Object> map = new HashMap<>();
        map.put("play_status",playStatus);
        map.put("score",score);
        map.put("progress",progress);
        map.put("difficulty",difficulty);
        map.put("length",length);

        // Text without a score is refused: "good game" with score 0 asks for a rating. Blank text
        // with score 0 passes, so a game can be marked without a score.
        if(!FormatUtils.isBlank(content) && score == 0){
            ToastUtil.showShort("请打分");

            tv_right_btn.setEnabled(true);
            tv_right_btn.setTextColor(Dimens.fontRed);

            return;
        }

        //合法才传该参数
        if (!TextUtils.isEmpty(recommended)){
            // The key is added only for a non-empty value. The current caller passes "", so the
            // body omits notice_list.
            map.put("notice_list",recommended);
        }

        map.put("sale_notice",experience);
        map.put("content",content);

        // Loading stays visible until handleResult or onError dismisses it.
        showLoading();
        if(rated) {
            // The request runs on the io scheduler and its callbacks run on the main thread.
            // AutoDispose drops the subscription at ON_DESTROY, so callbacks do not touch views
            // after the activity is gone.
            ApiClient2.getInstance().updateItemById(gameDetailId + "", map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new BaseObserver<Boolean>() {
                        @Override
                        public void onSuccess (Boolean result) {
                            handleResult(result, "已完成修改", "修改失败");
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);

                            tv_right_btn.setEnabled(true);
                            tv_right_btn.setTextColor(Dimens.fontRed);

                            dismissLoading();
                        }
                    });
        }else {
            ApiClient2.getInstance().submitCommentEdit(gameDetailId+"",map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new BaseObserver<Boolean>() {
                        @Override
                        public void onSuccess (Boolean result) {
                            // Status 1 (first tab) reports the save as a mark. Any other status
                            // reports it as a rating.
                            if(playStatus == 1){
                                handleResult(result,"已标记","标记失败");
                            }else{
                                handleResult(result,"已完成评分","评分失败");
                            }
                        }
                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);

                            tv_right_btn.setEnabled(true);
                            tv_right_btn.setTextColor(Dimens.fontRed);

                            dismissLoading();
                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_rating;
    }

    @Override
    protected Presenter createPresenter() {return null;}


    @Override
    protected void readIntentData() {
        // Defaults to 1, which makes initViews select tab 0 through selectTab(playStatus - 1).
        playStatus = getIntent().getIntExtra("play_status",1);
        gameDetailId = getIntent().getIntExtra("game_detail_id",0);

        gameName = getIntent().getStringExtra("game_detail_name");
        gameNameCn = getIntent().getStringExtra("game_detail_name_cn");
        gameCover = getIntent().getStringExtra("game_detail_cover");

        // When no review is passed, this is null: score stays 0, content stays null and rated
        // stays false.
        review = getIntent().getParcelableExtra("game_detail_reivew");
        presale = getIntent().getIntExtra("is_presale",0);

        if(review != null){
            score = review.getScore();
            content = review.getContent();
            int progress = review.getProgress();
            int difficulty = review.getDifficulty();
            int length = review.getLength();
            // rated is true only for a positive saved score. For example, score 0 gives publish
            // mode and score 4 gives edit mode.
            rated = this.review.getScore()<=0?false:true;
        }
    }

    @Override
    protected void initData() {
        iv_return.setOnClickListener(view -> finish());

        // Login is required first. The button is disabled and greyed before submitting so a second
        // tap cannot send twice; submitReview and the result handlers turn it back on. The last
        // two arguments are fixed at "" and 0.
        tv_right_btn.setOnClickListener(view -> {
            if(UserManager.requireLogin(this))return;

            tv_right_btn.setEnabled(false);
            tv_right_btn.setTextColor(Dimens.fontLightGray);

            GameDetailPlayedFragment gameDetailPlayedFragment = (GameDetailPlayedFragment)fragments.get(0);

            submitReview(gameDetailId,gameDetailPlayedFragment.getScore()
                    ,gameDetailPlayedFragment.getContent(),
                    gameDetailPlayedFragment.getProgress(),
                    gameDetailPlayedFragment.getDifficulty(),
                    gameDetailPlayedFragment.getClearance(),"",0);


        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void initViews() {
        super.initViews();
        tv_title.setText("游戏评价");
        tv_title.getPaint().setFakeBoldText(true);
        tv_right_btn.getPaint().setFakeBoldText(true);

        // Reads rated, which only readIntentData sets, so the intent must be read before this
        // runs.
        if(rated)tv_right_btn.setText("修改");
        else tv_right_btn.setText("发布");

        tv_right_btn.setTextColor(Dimens.fontRed);
        tv_right_btn.setVisibility(View.VISIBLE);


        fragments.add(new GameDetailPlayedFragment());

        MenuFragmentAdapter menuFragmentAdapter = new MenuFragmentAdapter(getSupportFragmentManager(),fragments);
        vp_game_evaluation_pager.setAdapter(menuFragmentAdapter);
        // With one page this passes 0, and ViewPager treats any value below 1 as its default of 1.
        vp_game_evaluation_pager.setOffscreenPageLimit(fragments.size()-1);

        tv_wantto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(0);
            }
        });

        tv_played.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(1);
            }
        });



        vp_game_evaluation_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The remove row appears only in edit mode. Tapping it deletes the review by game id and
        // closes through finishWithResult with remove set, which clears the review's play status.
        if(rated){
            //移除
            lin_remove.setVisibility(View.VISIBLE);
            lin_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoading();

                    ApiClient2.getInstance().deleteById(gameDetailId+"")
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(GameRatingActivity.this, Lifecycle.Event.ON_DESTROY)))
                            .subscribe(new BaseObserver<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    finishWithResult(aBoolean,"已完成移除","移除失败",true);
                                }

                                // Loading is dismissed on completion as well as inside
                                // finishWithResult.
                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                    dismissLoading();
                                }
                            });
                }
            });

        }else{
            lin_remove.setVisibility(View.GONE);
        }

        // Syncs the tab styling and pager with the status from the intent.
        selectTab(playStatus - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that come back without data are ignored.
        if(data == null)return;

        int num = data.getIntExtra("num",0);
        String noticeList = data.getStringExtra("notice_list");


        //期待界面修改值
        if(fragments.get(0) instanceof GameDetailWanttoFragment){
            // Only a GameDetailWanttoFragment on the first page receives the returned count.
            GameDetailWanttoFragment gameDetailWanttoFragment = (GameDetailWanttoFragment)fragments.get(0);
            gameDetailWanttoFragment.updateNoticeText(num);
        }
    }

    /**
     * Accessors for the values read from the launch intent. score and content start from the
     * existing review, or stay 0 and null without one.
     */
    public String getContent() {
        return content;
    }

    public String getGameCover() {
        return gameCover;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameNameCn() {
        return gameNameCn;
    }

    public int getPresale() {
        return presale;
    }

    public ReivewBean getReview() {
        return review;
    }

    public int getScore() {
        return score;
    }

    public int getGameDetailId() {
        return gameDetailId;
    }
}
