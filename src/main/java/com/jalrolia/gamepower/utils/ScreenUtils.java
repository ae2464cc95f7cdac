/*
 * Reads screen and status-bar sizes from a context and converts dp to pixels using the
 * application's display metrics.
 */
package com.jalrolia.gamepower.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.jalrolia.gamepower.base.MyApplication;

import java.util.Objects;

public class ScreenUtils {

    /**
     * 获取屏幕宽度
     * @param context 上下文
     * @return 返回宽度
     */
    public static int getDisplayWidth(Context context) {
        // Unlike getScreenWidth, this reads the context's resource metrics instead of asking the
        // WindowManager.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * dp 转换成 px
     *
     * @param dp    dp值
     *
     * @return px值
     */
    public static int dpToPx(final float dp) {
        // The float result is truncated, not rounded: 4dp at density 2.75 gives 11, while 1.5dp at
        // density 2.625 gives 3.9375, which becomes 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, MyApplication.getInstance().getResources().getDisplayMetrics());
    }

    /**
     * 获取状态栏高度
     *
     * @param context   上下文
     *
     * @return  状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // The dimension is looked up by name in the system "android" package, where the status bar
        // height is defined as a framework resource.
        int resId = resources.getIdentifier("status_bar_height","dimen","android");
        return resources.getDimensionPixelSize(resId);
    }

    /**
     * 获取屏幕高度
     *
     * @param context   上下文
     *
     * @return  屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics reports the area the app window may use, which can leave out system
        // decorations such as a navigation bar; getRealScreenHeight uses getRealMetrics to get the
        // full physical size.
        Objects.requireNonNull(wm).getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取真实的屏幕高度
     *
     * @param context   上下文
     *
     * @return  屏幕高度
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Objects.requireNonNull(wm).getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取屏幕宽度
     *
     * @param context   上下文
     *
     * @return  屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Objects.requireNonNull(wm).getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int dp2px(final float dp) {
        return dpToPx(dp);
    }
}
