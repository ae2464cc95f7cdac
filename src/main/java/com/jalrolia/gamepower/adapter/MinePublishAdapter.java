/*
 * Lists the user's published posts with author, optional cover, review-status badge, title,
 * release time and comment count. The single child-click view, the "more" icon, is passed to an
 * OnMoreClickListener from the owner. A divider is hidden only on the first row.
 */
package com.jalrolia.gamepower.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.MinePublishListBean;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;

/**
 * 我的发表栏目adapter
 */
public class MinePublishAdapter extends BaseQuickAdapter<MinePublishListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * May be null, in which case taps on the more icon do nothing.
     */
    private OnMoreClickListener listener;

    public MinePublishAdapter(OnMoreClickListener listener) {
        super(R.layout.adapter_mine_publish);
        this.listener = listener;
        addChildClickViewIds(R.id.iv_mine_publish_more);
        setOnItemChildClickListener((adapter, view, position) -> {
            if (listener != null) {
                listener.onMoreClick(adapter, view, position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, MinePublishListBean item) {
        GlideUtils.loadImage(getContext(),FormatUtils.toAbsoluteUrl(item.getMember_img()),holder.getView(R.id.riv_mine_publish_head));
        //帖子封面
        if (FormatUtils.isBlank(item.getCover())){
            holder.setGone(R.id.riv_mine_publish_image,true);
        }else {
            GlideUtils.loadImage(getContext(),FormatUtils.toAbsoluteUrl(item.getCover()),holder.getView(R.id.riv_mine_publish_image));
            holder.setGone(R.id.riv_mine_publish_image,false);
        }
        //0-待审核, 1-已发布, 2-已删除, 3-已驳回
        switch (item.getStatus()){
            case 0://待审核
                holder.setImageResource(R.id.iv_mine_publish_examine, R.drawable.icon_mine_publish_examine_orange)
                        .setTextColorRes(R.id.tv_mine_publish_examine, R.color.font_light_orange)
                        .setText(R.id.tv_mine_publish_examine, "待审核");
                break;
            case 1://已发布
                holder.setImageResource(R.id.iv_mine_publish_examine, R.drawable.icon_mine_publish_examine_green)
                        .setTextColorRes(R.id.tv_mine_publish_examine, R.color.font_green)
                        .setText(R.id.tv_mine_publish_examine, "已发布");
                break;
            case 2://已删除
                holder.setImageResource(R.id.iv_mine_publish_examine, R.drawable.icon_mine_publish_examine_red)
                        .setTextColorRes(R.id.tv_mine_publish_examine, R.color.font_red)
                        .setText(R.id.tv_mine_publish_examine, "已删除");
                break;
            case 3://已驳回
                holder.setImageResource(R.id.iv_mine_publish_examine, R.drawable.icon_mine_publish_examine_red)
                        .setTextColorRes(R.id.tv_mine_publish_examine, R.color.font_red)
                        .setText(R.id.tv_mine_publish_examine, "已驳回");
                break;

        }
        holder.setText(R.id.tv_mine_publish_name, item.getMember_nickname())
                .setText(R.id.tv_mine_publish_content, item.getTitle())
                .setText(R.id.tv_mine_publish_time, FormatUtils.formatTimestamp(item.getRelease_time()))
                .setText(R.id.tv_mine_publish_comment_num, String.format(MyApplication.stringFromRes( R.string.format_game_article_comment_num),item.getCount()));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The divider is toggled only when the layout has v_line.
        if (holder.getViewOrNull(R.id.v_line) !=null){
            if (position == 0) {
                // setVisible(false) makes the first row's divider invisible but keeps its space,
                // unlike setGone. The else branch restores it for recycled holders.
                holder.setVisible(R.id.v_line, false);
            } else {
                holder.setVisible(R.id.v_line, true);
            }

        }
        super.onBindViewHolder(holder, position);
    }

    /**
     * Implemented by the owner to act on a post's more icon. It receives the adapter, the clicked
     * view and the row position.
     */
    public interface OnMoreClickListener {
        void onMoreClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
    }
}
