/*
 * Shows a single-choice drop-down list in which each row's text colour, check mark and optional
 * tinted icon follow the row's select flag, while one index records which row holds that flag. A
 * row click calls selectItem, which moves the flag from the old index to the new one and redraws,
 * then notifies the listener given to the constructor. Callers read the choice back through
 * getSelectedPosition or getSelectedItem.
 */
package com.jalrolia.gamepower.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.bean.DropDownMenuBean;

public class DropDownMenuAdapter extends BaseQuickAdapter<DropDownMenuBean, BaseViewHolder> {
    /**
     * Starts at 0, so until selectItem runs the first row counts as selected, whatever its own
     * select flag says.
     */
    private int selectedPosition;
    private OnSelectListener listener;

    public DropDownMenuAdapter(OnSelectListener listener) {
        super(R.layout.adapter_drop_down_menu_item);
        this.listener = listener;
        setOnItemClickListener((adapter, view, position) -> {
            selectItem(position);
            if (this.listener != null)
                this.listener.onSelected();
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, DropDownMenuBean item) {
        holder.setVisible(R.id.iv_drop_down_menu_select, item.isSelect())
                .setTextColor(R.id.tv_drop_down_menu_item,
                        item.isSelect() ? Dimens.fontRed : Dimens.fontBlack)
                .setText(R.id.tv_drop_down_menu_item, item.getMenuName());
        // An icon id of 0 means the row has no icon, so the image view is hidden. The else branch
        // sets VISIBLE again because a recycled row may have been hidden for an earlier item.
        if (item.getIcon() == 0) {
            holder.getView(R.id.iv_drop_down_menu_icon).setVisibility(View.GONE);
        } else {
            ((ImageView) holder.getView(R.id.iv_drop_down_menu_icon)).setColorFilter(item.isSelect() ? Dimens.fontRed : Dimens.fontBlack);
            holder.getView(R.id.iv_drop_down_menu_icon).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_drop_down_menu_icon, item.getIcon());
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public DropDownMenuBean getSelectedItem() {
        return getData().get(selectedPosition);
    }

    /**
     * The list must hold entries at both the old selectedPosition and the new one, since both are
     * indexed. For example, moving from 0 to 2 clears row 0's flag, sets row 2's flag, then
     * redraws every row so the colours, check mark and icon tint follow.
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
