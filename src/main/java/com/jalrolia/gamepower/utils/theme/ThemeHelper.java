/*
 * Resolves theme colors from one private SharedPreferences file. When no value is stored, it falls
 * back to the current theme's attributes and then to fixed hex colors. The status bar color
 * depends on a stored flag that defaults to true. When the flag is false the color is black;
 * otherwise a stored status bar color wins, then the primary dark color.
 */
package com.jalrolia.gamepower.utils.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.jalrolia.gamepower.R;

public final class ThemeHelper {

    @CheckResult
    public static boolean shouldApplyPrimaryDarkStatusBar(@NonNull Context context) {
        return getPreferences(context).getBoolean("apply_primarydark_statusbar", true);
    }

    @CheckResult
    @NonNull
    protected static SharedPreferences getPreferences(@NonNull Context context) {
        // Every getter reads through this one file, so any value stored under their keys overrides
        // the theme.
        return context.getSharedPreferences("[[jdoe_app-theme-helper]]", Context.MODE_PRIVATE);
    }

    @CheckResult
    @ColorInt
    public static int getPrimaryColor(@NonNull Context context) {
        // The fallback argument is evaluated before getInt runs, so the theme lookup happens even
        // when a stored color exists.
        return getPreferences(context).getInt("primary_color",
                ThemeAttributes.resolveThemeColor(context, R.attr.colorPrimary, Color.parseColor("#455A64")));
    }

    @CheckResult
    @ColorInt
    public static int getPrimaryDarkColor(@NonNull Context context) {
        return getPreferences(context).getInt("primary_color_dark",
                ThemeAttributes.resolveThemeColor(context, R.attr.colorPrimaryDark, Color.parseColor("#37474F")));
    }

    @CheckResult
    @ColorInt
    public static int getStatusBarColor(@NonNull Context context) {
        // Returns before any color lookup when the flag is off.
        if (!shouldApplyPrimaryDarkStatusBar(context)) return Color.BLACK;
        return getPreferences(context).getInt("status_bar_color", getPrimaryDarkColor(context));
    }
}
