/*
 * Classifies a color as light when its weighted red, green and blue brightness, scaled to 0..1,
 * exceeds 0.6. Alpha is ignored.
 */
package com.jalrolia.gamepower.utils.theme;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorLuminance {

    public static boolean isLightColor(@ColorInt int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        double a = 1 - luminance;
        return a < 0.4;
    }
}
