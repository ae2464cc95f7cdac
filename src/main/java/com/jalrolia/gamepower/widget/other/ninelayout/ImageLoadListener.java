package com.jalrolia.gamepower.widget.other.ninelayout;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.o.q;
import com.bumptech.glide.m.g_2;
import com.bumptech.glide.m.l.i_2;
import com.jalrolia.gamepower.utils.BrowserUtils;

/**
 * Load callback for the big single image; it lays out the cell once the resource is ready.
 */
class ImageLoadListener implements g_2 {
    final ImageLoadRunnable runnable;

    ImageLoadListener(ImageLoadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public boolean e(@Nullable q e, Object model, i_2 target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean g(Object resource, Object model, i_2 target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        View view = runnable.holder.itemView;
        // The view context must be an Activity. Layout is skipped when the activity is already
        // destroyed.
        if (view != null && !BrowserUtils.isActivityDestroyed(((Activity) view.getContext()))) {
            runnable.adapter.applyImageLayout(resource,
                    (NineImagesAdapter.ImageTagViewHolder) runnable.holder,
                    runnable.adapter.items.get(runnable.position),
                    ((NineImagesAdapter.ImageTagViewHolder) runnable.holder).tag);
        }
        // Returning false lets Glide still show the image.
        return false;
    }
}
