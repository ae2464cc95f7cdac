/*
 * An image span built from a bitmap that also carries a string tag, which callers can read back
 * later through getTag.
 */
package com.jalrolia.gamepower.widget.rich_edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 附带Tag的图片
 */
public class TagImageSpan extends ImageSpan {
    private String tag;

    public TagImageSpan(@NonNull Context context, @NonNull Bitmap bitmap, String tag) {
        super(context, bitmap);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
