/*
 * Shows a row of chosen images, each with a delete button. Tapping delete removes that image from
 * the adapter's data.
 */
package com.jalrolia.gamepower.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.widget.other.ninelayout.ImageItem;

public class ImagesHorizontalAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {

    public ImagesHorizontalAdapter() {
        super(R.layout.item_comment_select_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageItem item) {
        GlideUtils.loadImage(getContext(), item.getPath(), (ImageView) helper.getView(R.id.riv_image));
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing by item rather than by bound position still targets the right entry
                // after earlier removals have shifted positions.
                remove(item);
            }
        });
    }
}
