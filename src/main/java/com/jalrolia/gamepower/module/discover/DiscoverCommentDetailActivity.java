/*
 * Shows one game review, passed in as the parcelable intent extra "data", and lets the user like
 * it or cancel the like. initEvents reads that bean once and fills the bound views: reviewer,
 * review stars, game cover, price, average score, tags and like state. It then wires the game card
 * to the product page and the like row to likeComment. On a true server result, likeComment posts
 * an "update_game_like" bus event, updates the icon and count, and writes the new state back into
 * the same bean, so the next tap sends the opposite operation.
 */
package com.jalrolia.gamepower.module.discover;

import com.uber.autodispose.AutoDispose;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.makeramen.roundedimageview.RoundedImageView;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.DiscoverCommentBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GameFormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.widget.other.RoundRectLayout;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverCommentDetailActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.iv_game_img)
    ImageView ivGameImg;
    @BindView(R.id.iv_game_img_ns)
    ImageView ivGameImgNs;
    @BindView(R.id.round_rectlayout)
    RoundRectLayout roundRectlayout;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_played)
    TextView tvPlayed;
    @BindView(R.id.tv_discount_game_price)
    TextView tvDiscountGamePrice;
    @BindView(R.id.tv_discount_original_price)
    TextView tvDiscountOriginalPrice;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.iv_star_game)
    ImageView ivStarGame;
    @BindView(R.id.fl_discount_game_score)
    LinearLayout flDiscountGameScore;
    @BindView(R.id.relativeLayout2)
    RelativeLayout relativeLayout2;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_game_tags)
    ZFlowLayout tvGameTags;
    @BindView(R.id.riv_game_bg)
    RoundedImageView rivGameBg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discover_comment_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title is drawn with synthetic bold through its Paint, not with a bold typeface.
        tvTitle.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void initEvents() {
        // If the extra is missing, comment is null and the first getter call below throws a
        // NullPointerException. The listeners capture this same bean, so their later reads see the
        // updates made in likeComment.
        final DiscoverCommentBean comment = getIntent().getParcelableExtra("data");
        tvGameName.getPaint().setFakeBoldText(true);
        // The existing paint flags are OR-ed with the strike-through flag rather than replaced, so
        // the original price is crossed out and its other flags are kept.
        tvDiscountOriginalPrice.setPaintFlags(tvDiscountOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        GlideUtils.loadImage(this, comment.getImg(), ivHead);
        tvName.setText(comment.getNickname());
        tvTime.setText(FormatUtils.formatTimestamp(comment.getUpdate_time()));

        // This is the reviewer's own score. Zero or less hides the icon with INVISIBLE, which
        // keeps its layout space.
        int starNum = comment.getReview_score();
        if (starNum > 0) {
            ivStar.setVisibility(View.VISIBLE);
            ivStar.setImageResource(Dimens.gameDetailStarIcon(starNum));
        } else {
            ivStar.setVisibility(View.INVISIBLE);
        }

        //游戏平均星级评分
        int starRatingNum = Math.round(comment.getScore() / 2);
        // The average score is halved to get a star count, so a score of 8 shows the 4-star icon.
        // The next block may hide this icon again.
        if (starRatingNum > 0) {
            ivStarGame.setVisibility(View.VISIBLE);
            ivStarGame.setImageResource(Dimens.gameDetailStarIcon(starRatingNum));
        } else {
            ivStarGame.setVisibility(View.INVISIBLE);
        }

        // This check runs after the star block and overrides its visibility. Unless at least 10
        // people played and the score is non-zero, the star icon is GONE and a grey 14sp
        // placeholder text replaces the score. For example, num 9 with score 8 still shows the
        // placeholder.
        if (comment.getNum() >= 10 && comment.getScore() != 0) {
            ivStarGame.setVisibility(View.VISIBLE);
            tvScore.setTextColor(Color.parseColor("#FF2626"));
            tvScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tvScore.setText(comment.getScore() + "");
        } else {
            ivStarGame.setVisibility(View.GONE);
            tvScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvScore.setTextColor(Color.parseColor("#C0C1C1"));
            tvScore.setText("评分不足");
        }

        // TextUtils.isEmpty treats null and "" alike, so the plain game name is used whenever the
        // Chinese name is absent.
        tvGameName.setText(TextUtils.isEmpty(comment.getGame_china_name()) ? comment.getGame_name() : comment.getGame_china_name());

        // The same cover URL feeds three views: the background, a plain copy and a rounded copy.
        GlideUtils.loadImage(this, FormatUtils.toAbsoluteUrl(comment.getSpu_show_cover()), rivGameBg);//背景
        GlideUtils.loadImage(this, FormatUtils.toAbsoluteUrl(comment.getSpu_show_cover()), ivGameImgNs);
        GlideUtils.loadRounded(this, FormatUtils.toAbsoluteUrl(comment.getSpu_show_cover()), ivGameImg);

        // A discount value of 0 and of -1 each show a fixed green label with no original price.
        // Any other value shows the struck-through initial price and the red discounted price,
        // both prefixed with the currency symbol.
        if (comment.getDiscount() == 0) {
            tvDiscountOriginalPrice.setVisibility(View.INVISIBLE);
            tvDiscountGamePrice.setTextColor(MyApplication.colorFromRes(R.color.font_green));
            tvDiscountGamePrice.setText("免费");//售价
        } else if (comment.getDiscount() == -1) {
            tvDiscountOriginalPrice.setVisibility(View.INVISIBLE);
            tvDiscountGamePrice.setTextColor(MyApplication.colorFromRes(R.color.font_green));
            tvDiscountGamePrice.setText("暂无价格");//售价
        } else {
            tvDiscountOriginalPrice.setVisibility(View.VISIBLE);
            tvDiscountOriginalPrice.setText(FormatUtils.formatPrefixedAmount(comment.getSymbol(), comment.getInitial()));//原价
            tvDiscountGamePrice.setTextColor(MyApplication.colorFromRes(R.color.font_red));
            tvDiscountGamePrice.setText(FormatUtils.formatPrefixedAmount(comment.getSymbol(), comment.getDiscount()));//售价
        }

        tvContent.setText(comment.getContent());
        tvPlayed.setText(comment.getNum() + " 人玩过");

        // Only labels that come back non-empty become tags, always in the order progress,
        // difficulty, time. So the flow layout can hold from zero to three tags.
        List<String> tags = new ArrayList<>();
        String progress = GameFormatUtils.getStageLabel(comment.getProgress());
        if (!TextUtils.isEmpty(progress)) {
            tags.add("进度：" + progress);
        }
        String difficulty = GameFormatUtils.getDifficultyLabel(comment.getDifficulty());
        if (!TextUtils.isEmpty(difficulty)) {
            tags.add("难度：" + difficulty);
        }
        String length = GameFormatUtils.getTimeRangeLabel(comment.getLength());
        if (!TextUtils.isEmpty(length)) {
            tags.add("用时：" + length);
        }

        // This draws the initial like state. likeComment redraws the same icon and colours after a
        // successful toggle.
        tvLikeNum.setText(comment.getLike_num() + "");
        if (comment.getIs_like() == 1) {
            //点赞
            ivLike.setImageResource(R.drawable.icon_like_new);
            tvLikeNum.setTextColor(Color.parseColor("#FFFF2626"));
        } else {
            //不点赞
            ivLike.setImageResource(R.drawable.icon_like_normal);
            tvLikeNum.setTextColor(Color.parseColor("#FFCCCCCC"));
        }
        addTags(tvGameTags, tags);

        relativeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the game card opens that game's product page by product id.
                ActivityRouter.openGameProductById(v.getContext(), comment.getProduct_id());
            }
        });

        llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When requireLogin returns true, the tap stops here and no request is sent.
                if (UserManager.requireLogin(v.getContext())) return;

                // Operation 2 (cancel) is sent if the bean says the comment is already liked,
                // otherwise 1 (like). This reads the bean's current state, which likeComment
                // updates after each success.
                likeComment(comment.getId(), comment.getIs_like() == 1 ? 2 : 1, comment);
            }
        });
    }

    /**
     * Clears the flow layout first, so calling this again replaces the tags instead of adding to
     * them. A null or empty list leaves it empty. One MarginLayoutParams object, 20dp high with an
     * 8dp right margin, is reused for every tag.
     */
    private void addTags(ZFlowLayout flowLayoutTags, List<String> tags) {
        flowLayoutTags.removeAllViews();
        if (tags == null || tags.size() == 0) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(20));
        layoutParams.setMargins(0, 0, Dimens.dp8, 0);

        for (int i = 0; i < tags.size(); i++) {
            // The tag layout is inflated without a parent, so its root layout params are dropped.
            // The TextView then gets its size and margin from addView below.
            TextView tvTag = LayoutInflater.from(this).inflate(R.layout.layout_tag, null)
                    .findViewById(R.id.tv_tag);
            tvTag.setTextColor(Color.parseColor("#7E7F81"));
            tvTag.setBackgroundResource(R.drawable.bg_comment_reivew);
            tvTag.setMaxLines(1);
            tvTag.setEllipsize(TextUtils.TruncateAt.END);
            tvTag.setText(tags.get(i));
            flowLayoutTags.addView(tvTag, layoutParams);
        }
    }

    /**
     * Sends a like (i = 1) or cancel (i = 2) for review id. On a true result, it mirrors the
     * change in the views and in the passed bean.
     */
    public void likeComment(int id, int i, DiscoverCommentBean comment) {
        Map<String, Object> map = new HashMap<>();
        map.put("review_id", id);
        map.put("operate", i);// 1: like, 2: cancel like
        // AutoDispose ties the subscription to ON_DESTROY, so the callback does not run against
        // this screen's views after it is destroyed.
        ApiClient2.getInstance().submitReview(map)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean arg) {
                        // A null result is ignored silently. Only an explicit false shows the
                        // failure toast.
                        if (arg != null) {
                            if (arg) {
                                // The event carries -1 as its number.
                                // DiscoverFragment.updateOperated reads -1 to mean the request is
                                // already done, so it only updates its adapter and does not send
                                // the operation again.
                                RxBus.get().post("update_game_like",
                                        new RxBusEvent.CommentOperateEvent(id, i, -1));

                                // The new count is derived from the bean's stored count. For
                                // example, 5 becomes 6 on a like, or 4 on a cancel.
                                int count = comment.getLike_num();
                                if (i == 1) {
                                    count += 1;
                                    ivLike.setImageResource(R.drawable.icon_like_new);
                                    tvLikeNum.setTextColor(Color.parseColor("#FFFF2626"));
                                    tvLikeNum.setText(count + "");
                                } else {
                                    count -= 1;
                                    ivLike.setImageResource(R.drawable.icon_like_normal);
                                    tvLikeNum.setTextColor(Color.parseColor("#FFCCCCCC"));
                                    tvLikeNum.setText(count + "");
                                }
                                // Writing the result back keeps the bean consistent with the
                                // screen, so the next tap picks the opposite operation and counts
                                // from the updated number.
                                comment.setIs_like(i);
                                comment.setLike_num(count);
                            } else {
                                ToastUtil.showShort("操作失败");
                            }
                        }
                    }
                });
    }
}
