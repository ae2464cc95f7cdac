/*
 * Shows a row of circle entries, each with an icon and a name, using BaseQuickAdapter with
 * item_gamecircle_platform. Tapping an entry fetches its CircleBean and opens it through
 * ActivityRouter.openCircleArticle. Before each bind the item width is set to one fifth of the
 * RecyclerView's current width.
 */
package com.jalrolia.gamepower.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;

public class CircleEntranceAdapter extends BaseQuickAdapter<CircleBean, BaseViewHolder> {

    public CircleEntranceAdapter() {
        super(R.layout.item_gamecircle_platform);
        // Registered once in the constructor, so every entry shares this handler and looks its
        // bean up by the clicked position.
        setOnItemClickListener((adapter, view, position) -> {
            CircleBean data = (CircleBean) adapter.getItem(position);
            ActivityRouter.openCircleArticle(getContext(), data);
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleBean data) {
        GlideUtils.loadImage(
            getContext(),
            FormatUtils.toAbsoluteUrl(data.getLog()),
            holder.getView(R.id.iv_circle)
        );

        holder.setText(R.id.tv_circle_name, data.getName());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // five entries share the visible width of the list
        ViewGroup.MarginLayoutParams lp =
            (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

        // Integer division, so a 1080 px list gives 216 px entries and a 1082 px list also gives
        // 216, leaving 2 px unused.
        lp.width = getRecyclerView().getWidth() / 5;
        holder.itemView.setLayoutParams(lp);

        // Sizing comes first, so convert always runs on an item that already has its final width.
        super.onBindViewHolder(holder, position);
    }
}
