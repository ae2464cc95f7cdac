/*
 * Shows home-screen entrances, each with an icon and a name, sized so that five fit across the
 * list. A tap opens the encoded route when code_conduct is non-empty and otherwise passes the
 * behaviour data to the JSON action handler. onBindViewHolder sets each item's width before
 * delegating to the normal bind.
 */
package com.jalrolia.gamepower.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.HeadlineEntranceBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;

public class HomeEntranceAdapter extends BaseQuickAdapter<HeadlineEntranceBean, BaseViewHolder> {

    /**
     * The constructor is package-private, so only classes in this package can create the adapter.
     */
    HomeEntranceAdapter() {
        super(R.layout.adapter_home_entrance);

        setOnItemClickListener((adapter, view, position) -> {
            HeadlineEntranceBean headlineEntranceBean = (HeadlineEntranceBean) adapter.getData().get(position);
            if (!TextUtils.isEmpty(headlineEntranceBean.getCode_conduct())) {
                ActivityRouter.openEncodedRoute(view.getContext(), headlineEntranceBean.getCode_conduct());
            } else {
                ActivityRouter.handleJsonAction(view.getContext(), headlineEntranceBean.getBehavior_data());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, HeadlineEntranceBean item) {
        // The icon path is converted to an absolute URL before loading.
        GlideUtils.loadImage(getContext(), FormatUtils.toAbsoluteUrl(item.getEntrance_icon()), (ImageView) helper.getView(R.id.riv_entrance_icon));
        helper.setText(R.id.tv_entrance_title, item.getEntrance_name());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // five entrances share the list width
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Integer division of the list's current width, read on every bind; for example, 1080px
        // gives 216px per item. Before the list is laid out, its width reads as 0.
        layoutParams.width = getRecyclerView().getWidth() / 5;
        holder.itemView.setLayoutParams(layoutParams);

        // The width is set before the superclass bind so that the item's content is filled in
        // after the resize.
        super.onBindViewHolder(holder, position);
    }
}
