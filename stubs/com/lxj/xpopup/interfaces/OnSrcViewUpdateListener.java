package com.lxj.xpopup.interfaces;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

/**
 * Stand-in for XPopup's source-view update listener (the library is not available here): told
 * the new position whenever the image viewer pages, so the caller can hand it the matching
 * source view (ImageViewerPopupView.updateSrcView).
 */
public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(@NonNull ImageViewerPopupView popupView, int position);
}
