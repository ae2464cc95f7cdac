/*
 * Lists user comments on a game in one of two row layouts, with load-more support from the
 * library. convert fills each row with nickname, time, avatar, content, like state, star icon, and
 * progress, difficulty and duration tags built from the bean's numeric fields. Tapping a row opens
 * the comment detail. Tapping the like area posts a toggle event over RxBus for a logged-in user.
 * updateLikeState applies a like change to the matching bean in place and redraws the list.
 */
package com.jalrolia.gamepower.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.bean.GameDetailCommentBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GameFormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GameDetailCommentAdapter extends BaseQuickAdapter<GameDetailCommentBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Game name passed to the comment detail screen. While empty, it is filled from the clicked
     * comment's own game name and then kept for later clicks.
     */
    private String gameName;

    /**
     * ishot picks the layout; both layouts hold the same views.
     */
    public GameDetailCommentAdapter (boolean ishot){
        super(ishot? R.layout.adapter_comment_game_detail_hot :R.layout.adapter_comment_game_detail);
        addChildClickViewIds(R.id.ll_item,R.id.ll_like);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The click position indexes getData directly.
                GameDetailCommentBean vo = getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_item:
                        if (TextUtils.isEmpty(gameName)) {
                            gameName = vo.getGamename();
                        }
                        ActivityRouter.openCommentDetail(view.getContext(), vo,gameName);
                        break;
                    case R.id.ll_like:
                        // When requireLogin returns true the handler stops here, so no like event
                        // is posted.
                        if (UserManager.requireLogin(view.getContext()))
                            return;
                        // Asks for the opposite state: 2 when the comment is already liked
                        // (is_like 1), and 1 otherwise. The event also carries the comment id and
                        // row position.
                        RxBus.get().post("update_gamedetail_like", new RxBusEvent.CommentOperateEvent(vo.getId(), vo.getIs_like() == 1 ? 2 : 1, position));
                        break;
                }
            }
        });
    }

    /**
     * Clears and refills the flow layout with gray chips, one per string, each 20dp tall with an
     * 8dp right gap. Null or empty input leaves it empty.
     */
    private void addTags(ZFlowLayout div, List<String> tags) {
        div.removeAllViews();
        if (tags != null) {
            if (tags.size() == 0) {
                return;
            }
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(20f));
            lp.setMargins(0, 0, Dimens.dp8, 0);
            for (int i = 0; i < tags.size(); i++) {
                View viewChild = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag, null);
                TextView tv_tag = viewChild.findViewById(R.id.tv_tag);
                tv_tag.setTextColor(Color.parseColor("#7E7F81"));
                tv_tag.setBackgroundResource(R.drawable.bg_comment_reivew);
                tv_tag.setMaxLines(1);
                tv_tag.setEllipsize(TextUtils.TruncateAt.END);
                tv_tag.setText(tags.get(i));
                div.addView(tv_tag, lp);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GameDetailCommentBean item) {
        helper.setText(R.id.tv_game_comment_name, item.getNickname());
        // update_time is cast to int before it is formatted.
        helper.setText(R.id.tv_comment_detail_release_time, FormatUtils.formatTimestamp((int) item.getUpdate_time()));
        GlideUtils.loadImage(getContext(), item.getImg(), (ImageView) helper.getView(R.id.riv_game_comment_head));
        helper.setText(R.id.tv_game_comment_details, item.getContent());
        // Each label is added only when its formatter returns non-empty text. A comment can
        // therefore have zero to three tags, always in progress, difficulty, duration order.
        List<String> tags = new ArrayList<>();
        String stagelabel = GameFormatUtils.getStageLabel(item.getProgress());
        if (!TextUtils.isEmpty(stagelabel)) {
            tags.add("进度：" + stagelabel);
        }

        String diffucultyLabel = GameFormatUtils.getDifficultyLabel(item.getDifficulty());
        if (!TextUtils.isEmpty(diffucultyLabel)) {
            tags.add("难度：" + diffucultyLabel);
        }

        String timeLabel = GameFormatUtils.getTimeRangeLabel(item.getLength());
        if (!TextUtils.isEmpty(timeLabel)) {
            tags.add("用时：" + timeLabel);
        }
        // The like count is drawn red with the liked icon when is_like is 1, and gray with the
        // normal icon otherwise.
        helper.setText(R.id.tv_like_num, "" + item.getLike_num());
        if (item.getIs_like() == 1) {
            helper.setImageResource(R.id.iv_like, R.drawable.icon_like_new);
            helper.setTextColor(R.id.tv_like_num, Color.parseColor("#FFFF2626"));

        } else {
            helper.setImageResource(R.id.iv_like, R.drawable.icon_like_normal);
            helper.setTextColor(R.id.tv_like_num, Color.parseColor("#FFCCCCCC"));


        }
        addTags((ZFlowLayout) helper.getView(R.id.tv_game_tags), tags);
        // A score of 0 hides the star image; any other score picks its icon from
        // Dimens.gameDetailStarIcon.
        if (item.getScore() == 0) {
            helper.getView(R.id.img_star).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.img_star).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.img_star, Dimens.gameDetailStarIcon(item.getScore()));
        }
    }

    /**
     * Finds the first bean with this id, sets is_like to like and moves like_num by one: up for
     * like 1, down for any other value. For example, like_num 5 with like 2 becomes 4. It then
     * redraws the whole list and returns. An unknown id changes nothing, and the count moves
     * whether or not the bean's state already matched.
     */
    public void updateLikeState(int id, int like) {
        if (getData().size() > 0) {
            for (int i = 0; i < getData().size(); i++) {
                GameDetailCommentBean bean = getData().get(i);
                if (bean.getId() == id) {
                    int likeNum = bean.getLike_num();
                    bean.setLike_num(like == 1 ? likeNum + 1 : likeNum - 1);
                    bean.setIs_like(like);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Only delegates to the library's binding.
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder helper = super.onCreateDefViewHolder(parent, viewType);
        // Both layouts hold the name view; bolding is still applied only when it is found.
        if(helper.getViewOrNull(R.id.tv_game_comment_name)!=null){
            ((TextView) helper.getView(R.id.tv_game_comment_name)).getPaint().setFakeBoldText(true);
        }
        return helper;
    }
}
