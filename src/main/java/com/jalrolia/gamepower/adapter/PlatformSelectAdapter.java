/*
 * Binds platform rows in a list with two row types. Type 1 rows use an empty-slot layout and get
 * no data. Type 0 rows show the platform icon and name, plus an add or delete badge that the
 * constructor flag picks once for the whole adapter.
 */
package com.jalrolia.gamepower.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.PlatformSelectBean;

public class PlatformSelectAdapter extends BaseMultiItemQuickAdapter<PlatformSelectBean, BaseViewHolder> {

    private boolean addMode = false;

    public PlatformSelectAdapter(boolean addMode) {
        addItemType(1, R.layout.item_platform_s_empty);
        addItemType(0, R.layout.item_platform_select);
        this.addMode = addMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, PlatformSelectBean item) {
        // Type 1 rows are placeholders with a static layout, so nothing from the bean is bound to
        // them.
        if (holder.getItemViewType() == 1) {
            return;
        }
        holder.setImageResource(R.id.iv_platform, item.getIcon());
        holder.setText(R.id.tv_platform, item.getName());

        if (addMode) {
            holder.setImageResource(R.id.iv_add_del, R.drawable.platform_add);
        } else {
            holder.setImageResource(R.id.iv_add_del, R.drawable.platform_del);
        }
    }
}
