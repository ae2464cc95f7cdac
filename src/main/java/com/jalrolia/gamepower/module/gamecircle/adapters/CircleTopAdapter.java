/*
 * Shows pinned circle entries as single text rows and routes a tap by the entry's type. Type 4
 * opens the post detail, type 5 opens the game worth page with the type passed along, and any
 * other type opens the game article page with the type. When the layout has a divider,
 * onBindViewHolder hides it on the last row and then lets the base class call convert.
 */
package com.jalrolia.gamepower.module.gamecircle.adapters;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.CircleTopBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;

public class CircleTopAdapter extends BaseQuickAdapter<CircleTopBean, BaseViewHolder> {

    public CircleTopAdapter() {
        super(R.layout.item_circle_top);

        // The listener is set once in the constructor. The tapped entry is looked up by position
        // when the tap happens, so it reflects the current data.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CircleTopBean circleTopBean = getItem(position);
                if(circleTopBean.getType() == 4) {
                    ActivityRouter.openCircleDetail(getContext(), ((CircleTopBean)adapter.getItem(position)).getId());
                } else if (circleTopBean.getType() == 5) {
                    ActivityRouter.openGameWorth(getContext(),circleTopBean.getId(), circleTopBean.getType());
                } else {
                    ActivityRouter.openGameArticle(getContext(), circleTopBean.getId(), circleTopBean.getType());
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleTopBean item) {
        holder.setText(R.id.tv_content,item.getContent());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // getViewOrNull covers layouts that have no v_line, where the divider step is skipped.
        // setVisible(false) hides the line but keeps the space it takes.
        if (holder.getViewOrNull(R.id.v_line) != null){
            if (position == getData().size()-1){
                // 最后一个
                holder.setVisible(R.id.v_line,false);
            }else {
                holder.setVisible(R.id.v_line,true);
            }
        }
        // The base class then calls convert to fill the text, after the divider has been set.
        super.onBindViewHolder(holder, position);
    }
}
