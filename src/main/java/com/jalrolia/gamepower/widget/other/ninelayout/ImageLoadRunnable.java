/*
 * Runnable posted onto a large-image cell. When it runs, it loads the item's path through
 * GlideUtils into the holder's image, using the application context, the load_failed drawable and
 * an ImageLoadListener that sizes the cell once the image arrives. The holder must be an
 * ImageTagViewHolder.
 */
package com.jalrolia.gamepower.widget.other.ninelayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.utils.GlideUtils;

class ImageLoadRunnable implements Runnable {
    final NineImagesAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    ImageLoadRunnable(NineImagesAdapter nineImagesAdapter, RecyclerView.ViewHolder viewHolder, int i) {
        this.adapter = nineImagesAdapter;
        this.holder = viewHolder;
        this.position = i;
    }

    @Override
    public void run() {
        if (holder.itemView != null) {
            GlideUtils.loadImageWithListener(MyApplication.getInstance(), adapter.items.get(position).getPath(), ((NineImagesAdapter.ImageTagViewHolder) holder).image, new ImageLoadListener(this), R.drawable.load_failed);
        }
    }
}
