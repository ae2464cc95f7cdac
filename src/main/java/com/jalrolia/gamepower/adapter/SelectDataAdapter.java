/*
 * Shows a list of text choices with one highlighted in red and the rest in black. The selected
 * index starts from the constructor value. A tap restyles the visible views directly, and
 * onBindViewHolder applies the index again so recycled rows keep the right colour. Each tap is
 * then reported to the OnSelectListener.
 */
package com.jalrolia.gamepower.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;

public class SelectDataAdapter extends BaseQuickAdapter<CharSequence, BaseViewHolder> {

    private int selectedIndex;

    private OnSelectListener listener;

    public SelectDataAdapter(int selectedIndex, OnSelectListener listener) {
        super(R.layout.adapter_dialog_select);
        this.selectedIndex = selectedIndex;
        this.listener = listener;
        setOnItemClickListener((a, v, i) -> {
            // The previously selected row may have no view on screen, so the null check lets the
            // tap go on without restyling it.
            TextView previous = (TextView) a.getViewByPosition(this.selectedIndex, R.id.tv_dialog_select_item);
            if (previous != null) {
                applyNormalStyle(previous);
            }
            TextView current = (TextView) a.getViewByPosition(i, R.id.tv_dialog_select_item);
            if (current != null) {
                applySelectedStyle(current);
                // The index only moves when the tapped view is found, but the listener is told of
                // the tap either way.
                this.selectedIndex = i;
            }
            if (listener != null) {
                listener.onSelect(i, (CharSequence) a.getData().get(i));
            }
        });
    }

    private void applySelectedStyle(TextView tv) {
        tv.setTextColor(Dimens.fontRed);
    }

    private void applyNormalStyle(TextView tv) {
        tv.setTextColor(Dimens.fontBlack);
    }

    @Override
    protected void convert(BaseViewHolder holder, CharSequence item) {
        holder.setText(R.id.tv_dialog_select_item, item.toString());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder h, int i) {
        // The style is set before super binds the text, and each branch sets a colour, so a
        // recycled view never keeps another row's highlight.
        if (i == selectedIndex) {
            applySelectedStyle((TextView) h.getView(R.id.tv_dialog_select_item));
        } else {
            applyNormalStyle((TextView) h.getView(R.id.tv_dialog_select_item));
        }
        super.onBindViewHolder(h, i);
    }

    public interface OnSelectListener {
        void onSelect(int index, CharSequence item);
    }
}
