package com.lxj.xpopup.d;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

/**
 * Stand-in for XPopup's source-view update listener (the library is not available here): told
 * the new position whenever the image viewer pages, so the caller can hand it the matching
 * source view (ImageViewerPopupView.W).
 */
public interface g_2 {
    void a(@NonNull ImageViewerPopupView popupView, int position);
}
