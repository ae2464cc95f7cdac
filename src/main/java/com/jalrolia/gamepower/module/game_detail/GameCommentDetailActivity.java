/*
 * Displays one game review that is passed in through the intent, with author, time, avatar, text,
 * tag chips, star rating and like state. initEvents reads the "title" and "data" extras, fills the
 * views, and wires the like row to toggleLike. toggleLike submits the like or unlike, posts an
 * "update_gamedetail_like" bus event, and then mutates the same bean, so later clicks use the
 * updated is_like and like_num. No presenter is used.
 */
package com.jalrolia.gamepower.module.game_detail;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;


import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.GameDetailCommentBean;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GameFormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 游戏详情-评测点击之后的页面
 */
public class GameCommentDetailActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.riv_game_comment_head)
    RoundedImageView rivGameCommentHead;
    @BindView(R.id.tv_game_comment_name)
    TextView tvGameCommentName;
    @BindView(R.id.img_star)
    ImageView imgStar;
    @BindView(R.id.tv_comment_detail_release_time)
    TextView tvCommentDetailReleaseTime;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.tv_game_comment_details)
    TextView tvGameCommentDetails;
    @BindView(R.id.tv_game_tags)
    ZFlowLayout tvGameTags;
    @BindView(R.id.iv_game_comment_like)
    ImageView ivGameCommentLike;
    @BindView(R.id.tv_game_comment_like)
    TextView tvGameCommentLike;
    @BindView(R.id.lin_game_comment_like)
    LinearLayout linGameCommentLike;
    @BindView(R.id.tv_game_comment_reply)
    TextView tvGameCommentReply;
    @BindView(R.id.lin_game_comment_reply)
    LinearLayout linGameCommentReply;
    @BindView(R.id.ll_item)
    LinearLayout llItem;

    /**
     * Clears the flow layout first, so calling this again replaces the chips rather than appending
     * to them. A null or empty list leaves the layout empty. One shared layout-params object gives
     * every chip a fixed 20dp height and an 8dp right margin.
     */
    private void addTags(ZFlowLayout flowLayout, List<String> list) {
        flowLayout.removeAllViews();
        if (list == null || list.size() == 0) return;
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                //标签固定高度
                ScreenUtils.dp2px(20f));
        layoutParams.setMargins(0, 0, Dimens.dp8, 0);
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_tag, null);
            TextView tvTag = view.findViewById(R.id.tv_tag);
            tvTag.setTextColor(Color.parseColor("#7E7F81"));
            tvTag.setBackgroundResource(R.drawable.bg_comment_reivew);
            // Long tag text is cut to one line ending in an ellipsis, which keeps the fixed 20dp
            // height readable.
            tvTag.setMaxLines(1);
            tvTag.setEllipsize(TextUtils.TruncateAt.END);
            tvTag.setText(list.get(i));
            flowLayout.addView(tvTag, layoutParams);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_comment_detail;
    }

	@Override
	protected Presenter createPresenter() {
        return null;
	}


    @Override
    protected void initEvents() {
        String bean = getIntent().getStringExtra("title");
        // The "data" extra is required: item is dereferenced right away with no null check.
        GameDetailCommentBean item = getIntent().getParcelableExtra("data");
        tvTitle.setText(bean);
        tvGameCommentName.setText(item.getNickname());
        // The update time is narrowed to int before formatting.
        tvCommentDetailReleaseTime.setText(FormatUtils.formatTime(((int) item.getUpdate_time())));
        GlideUtils.loadImage(this, item.getImg(), rivGameCommentHead);
        tvGameCommentDetails.setText(item.getContent());
        List<String> list = new ArrayList<>();
        String progress = GameFormatUtils.formatProgress(item.getProgress());
        // A chip is added only when its formatter returns text. For example, if only progress and
        // length format to non-empty strings, two chips result: "进度：…" and "用时：…".
        if (!TextUtils.isEmpty(progress)) {
            list.add("进度：" + progress);
        }
        String difficulty = GameFormatUtils.formatDifficulty(item.getDifficulty());
        if (!TextUtils.isEmpty(difficulty)) {
            list.add("难度：" + difficulty);
        }
        String length = GameFormatUtils.formatLength(item.getLength());
        if (!TextUtils.isEmpty(length)) {
            list.add("用时：" + length);
        }
        // 点赞数、是否点过赞
        tvLikeNum.setText(item.getLike_num() + "");
        // Only is_like == 1 counts as liked, which gives a red icon and count; any other value
        // shows the grey state.
        if (item.getIs_like() == 1) {
            ivLike.setImageResource(R.drawable.icon_like_new);
            tvLikeNum.setTextColor(Color.parseColor("#FFFF2626"));
        } else {
            ivLike.setImageResource(R.drawable.icon_like_normal);
            tvLikeNum.setTextColor(Color.parseColor("#FFCCCCCC"));
        }

        addTags(tvGameTags, list);
        // A score of 0 hides the star image; any other score picks its icon through
        // Dimens.gameDetailStarIcon.
        if (item.getScore() == 0) {
            imgStar.setVisibility(View.GONE);
        }else {
            imgStar.setVisibility(View.VISIBLE);
            //评分星级
            imgStar.setImageResource(Dimens.gameDetailStarIcon(item.getScore()));
        }
        llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When requireLogin returns true, the click stops here and no request is sent.
                if (UserManager.requireLogin(v.getContext())) return;
                // is_like is read at click time, so the value updated by toggleLike decides the
                // next action. For example, is_like 1 sends operate 2, and after success is_like
                // becomes 2, so the next click sends 1.
                toggleLike(item.getId(), item.getIs_like() == 1 ? 2 : 1, item);
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        //返回
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Title and author name are drawn with fake bold through their Paint.
        tvTitle.getPaint().setFakeBoldText(true);
        tvGameCommentName.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void initData() {
    }

    /**
     * Posts {review_id, operate} to submitReview, with the subscription disposed at ON_DESTROY. A
     * null result is ignored and false shows a toast. On true, the event is posted first and then
     * the count is adjusted from the bean: operate 1 adds one, and any other value subtracts one.
     * For example, like_num 10 with operate 2 shows 9.
     */
    public void toggleLike(int reviewId, int operate, GameDetailCommentBean item) {
        Map params = new HashMap();
        params.put("review_id", reviewId);
        params.put("operate", operate);
        ApiClient2.getInstance().submitReview(params)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isSuccess) {

                        if (isSuccess == null) {
                            return;
                        }
                        if (isSuccess) {
                            // The bus event carries the review id, the operate value, and -1 as
                            // its third argument.
                            RxBus.get().post("update_gamedetail_like", new RxBusEvent.CommentOperateEvent(reviewId, operate, -1));
                            //点赞数增减
                            int likeCount = item.getLike_num();
                            if (operate == 1) {
                                likeCount++;
                                ivLike.setImageResource(R.drawable.icon_like_new);
                                tvLikeNum.setTextColor(Color.parseColor("#FFFF2626"));
                                tvLikeNum.setText(likeCount + "");
                            } else {
                                likeCount--;
                                ivLike.setImageResource(R.drawable.icon_like_normal);
                                tvLikeNum.setTextColor(Color.parseColor("#FFCCCCCC"));
                                tvLikeNum.setText(likeCount + "");
                            }
                            // is_like is stored as the operate value itself, so after an unlike it
                            // holds 2. That still reads as "not liked" because the checks only
                            // compare against 1.
                            item.setIs_like(operate);
                            item.setLike_num(likeCount);
                        } else {
                            ToastUtil.showShort("操作失败");
                        }
                    }
                });
    }

}
