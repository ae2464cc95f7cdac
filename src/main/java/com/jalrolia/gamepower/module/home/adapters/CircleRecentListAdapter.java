/*
 * Shows a list of circles as rows with a logo, a name and an optional tag icon, and decides what a
 * tap does based on the hosting screen. The constructor registers one item-click listener, and
 * convert fills each recycled row from its CircleBean. Inside CircleSelectActivity a tap hands the
 * tapped circle back to the caller and closes the picker. Anywhere else it opens that circle's
 * articles through ActivityRouter.
 */
package com.jalrolia.gamepower.module.home.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.module.gamecircle.CircleSelectActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.GlideUtils;

import java.util.List;

public class CircleRecentListAdapter extends BaseQuickAdapter<CircleBean, BaseViewHolder> {
    public CircleRecentListAdapter(List<CircleBean> data) {
        super(R.layout.item_circle_recent, data);
        this.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CircleBean item = getItem(position);
                // The host Context decides the mode: a picker returns the choice instead of
                // navigating.
                if(getContext() instanceof CircleSelectActivity){
                    Intent intent = new Intent();
                    // The caller reads the chosen circle from the "data" extra of the returned
                    // Intent, passed with result code 0, before this activity finishes.
                    intent.putExtra("data", item);
                    ((CircleSelectActivity) getContext()).setResult(0,intent);
                    ((CircleSelectActivity) getContext()).finish();
                }else{
                    ActivityRouter.openCircleArticle(getContext(),item);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleBean bean) {
        GlideUtils.loadImage(getContext(), bean.getLog(), ((ImageView) holder.getView(R.id.riv_circle)));
        holder.setText(R.id.tv_circle_name, bean.getName());
        ImageView tag_iv = holder.getView(R.id.iv_tag);
        // A recommend value of 1 shows the recent-view icon and 2 shows the hot tag. Any other
        // value hides the tag with GONE, so a recycled row never keeps the previous item's icon.
        if (bean.getRecommend() == 1) {
            tag_iv.setVisibility(View.VISIBLE);
            tag_iv.setImageResource(R.drawable.icon_recent_view);
        } else if (bean.getRecommend() == 2) {
            tag_iv.setVisibility(View.VISIBLE);
            tag_iv.setImageResource(R.drawable.icon_circle_tag_hot);
        } else tag_iv.setVisibility(View.GONE);
    }
}
