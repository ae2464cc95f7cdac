/*
 * Works like the icon drop-down list, but each row shows only its text, coloured red or black by
 * its select flag. A row click moves the flag through selectItem and then calls the listener,
 * which getOnSelectListener also hands back to callers.
 */
package com.jalrolia.gamepower.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.bean.DropDownMenuBean;

public class DropDownMenuNewAdapter extends BaseQuickAdapter<DropDownMenuBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is treated as the old selection on the first call to
     * selectItem.
     */
    private int selectedPosition;
    private OnSelectListener listener;

    public DropDownMenuNewAdapter(OnSelectListener listener) {
        super(R.layout.adapter_drop_down_menu_new_item);
        this.listener = listener;
        setOnItemClickListener((adapter, view, position) -> {
            selectItem(position);
            if (this.listener != null)
                this.listener.onSelected();
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, DropDownMenuBean item) {
        holder.setTextColor(R.id.tv_drop_down_menu_item,
                        item.isSelect() ? Dimens.fontRed : Dimens.fontBlack)
                .setText(R.id.tv_drop_down_menu_item, item.getMenuName());
    }

    public OnSelectListener getOnSelectListener() {
        return listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public DropDownMenuBean getSelectedItem() {
        return getData().get(selectedPosition);
    }

    /**
     * Clears the flag on the previously selected row before setting the new one, so choosing row 1
     * after row 0 leaves only row 1 red. Both indexes must exist in the list.
     */
    public void selectItem(int position) {
        getData().get(selectedPosition).setSelect(false);
        selectedPosition = position;
        getData().get(selectedPosition).setSelect(true);
        notifyDataSetChanged();
    }

    public interface OnSelectListener {
        void onSelected();
    }
}
