/*
 * Glide listener for the single large image cell. When the image is ready and the item view's
 * activity is not destroyed, it passes the drawable, holder, item and tag view to
 * NineImagesAdapter.applyImageLayout, which sizes the cell and caches the result. Both callbacks
 * return false, so Glide still applies the result to its target as usual.
 */
package com.jalrolia.gamepower.widget.other.ninelayout;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalrolia.gamepower.utils.BrowserUtils;

class ImageLoadListener implements RequestListener {
    final ImageLoadRunnable runnable;

    ImageLoadListener(ImageLoadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        View view = runnable.holder.itemView;
        if (view != null && !BrowserUtils.isActivityDestroyed(((Activity) view.getContext()))) {
            // The position was fixed when the runnable was created at bind time.
            runnable.adapter.applyImageLayout(resource,
                    (NineImagesAdapter.ImageTagViewHolder) runnable.holder,
                    runnable.adapter.items.get(runnable.position),
                    ((NineImagesAdapter.ImageTagViewHolder) runnable.holder).tag);
        }
        return false;
    }
}
