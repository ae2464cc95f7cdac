/*
 * Binds circle summaries into one row layout (circle name, logo and post count) and hides the
 * divider line under the last row.
 */
package com.jalrolia.gamepower.module.gamecircle.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.utils.GlideUtils;

public class CircleListAdapter extends BaseQuickAdapter<CircleBean, BaseViewHolder> implements
        LoadMoreModule {

    public CircleListAdapter(){
        super(R.layout.item_circle_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleBean item) {
        // With 3 items, the one at index 2 gives 2+1 == 3, so its divider is hidden. Every other
        // row shows its divider.
        if (getItemPosition(item)+1 == getData().size()){
            holder.setGone(R.id.v_line,true);
        }else {
            holder.setGone(R.id.v_line,false);
        }
        holder.setText(R.id.tv_circle,item.getName());
        GlideUtils.loadImage(getContext(),item.getLog(), holder.getView(R.id.iv_circle));
        holder.setText(R.id.tv_post_num,item.getPost_num()+"个帖子");
    }
}
