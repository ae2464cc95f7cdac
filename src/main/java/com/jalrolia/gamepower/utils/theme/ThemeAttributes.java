/*
 * Reads one color attribute from the context's current theme, returning the fallback when the
 * theme does not define it, and recycles the TypedArray in every case.
 */
package com.jalrolia.gamepower.utils.theme;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.AttrRes;

public final class ThemeAttributes {

    public static int resolveThemeColor(Context context, @AttrRes int attr, int fallback) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, fallback);
        } finally {
            a.recycle();
        }
    }
}
