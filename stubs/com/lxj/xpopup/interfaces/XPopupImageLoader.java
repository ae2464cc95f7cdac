package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Stand-in for XPopup's image loader interface (the library is not available here):
 * ImageViewerPopupView asks it to load the image at each position into the page's ImageView.
 */
public interface XPopupImageLoader {
    void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView);
}
