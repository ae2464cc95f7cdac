/*
 * Binds the user's own posts into one compact row: avatar, name, time, text, circle logo and name,
 * like state, a cover from the first image, and comment and like counts. A tap on the row opens
 * the post detail. Taps on the comment, like and more controls go to the host's child-click
 * listener.
 */
package com.jalrolia.gamepower.module.gamecircle.adapters;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.CircleArticleBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;

public class MyPostAdapter extends BaseQuickAdapter<CircleArticleBean, BaseViewHolder> implements
        LoadMoreModule {

    public MyPostAdapter() {
        super(R.layout.item_my_post);

        // These ids are forwarded to the child-click listener that the host sets, so the host
        // decides what comment, like and more do.
        addChildClickViewIds(
                R.id.ll_comment,
                R.id.ll_giveup,
                R.id.iv_more);

        setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is read by position when the tap happens and is cast to
                // CircleArticleBean to get its id.
                ActivityRouter.openCircleDetail(getContext(), ((CircleArticleBean) adapter.getItem(position)).getId());
            }
        });
    }

    /**
     * Unlike the feed rows in CircleArticleAdapter, the avatar here is loaded directly with
     * GlideUtils and not through HeadView.
     */
    @Override
    protected void convert(BaseViewHolder holder, CircleArticleBean item) {
        //头像
        GlideUtils.loadImage(getContext(), item.getMember_img(), holder.getView(R.id.iv_head));
        //用户名
        holder.setText(R.id.tv_name, item.getMember_nickname());
        //发布时间
        holder.setText(R.id.tv_time, FormatUtils.formatTimestamp(item.getCreate_time()));
        //内容
        holder.setText(R.id.tv_content, item.getContent());
        //圈子头像
        GlideUtils.loadImage(getContext(), item.getCircle_log(), holder.getView(R.id.iv_circle));
        //圈子名字
        holder.setText(R.id.tv_circle_name, item.getName());
        //是否点赞
        holder.getView(R.id.iv_giveup).setSelected(item.getIs_like() == 1);
        holder.getView(R.id.tv_giveup).setSelected(item.getIs_like() == 1);
        //是否有图片
        if (item.getImg() != null && item.getImg().size() > 0) {
            holder.getView(R.id.iv_cover).setVisibility(View.VISIBLE);
            GlideUtils.loadImage(getContext(), item.getImg().get(0), holder.getView(R.id.iv_cover));
        } else {
            holder.getView(R.id.iv_cover).setVisibility(View.GONE);
        }
        //评论 、 点赞数量
        if (item.getReview_num() > 0){
            holder.setText(R.id.tv_comment,item.getReview_num()+"");
        }else {
            holder.setText(R.id.tv_comment,"抢沙发");
        }
        if (item.getLike_num() > 0){
            holder.setText(R.id.tv_giveup,item.getLike_num()+"");
        }else {
            holder.setText(R.id.tv_giveup,"首赞");
        }
    }
}
