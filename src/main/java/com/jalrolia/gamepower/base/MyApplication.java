package com.jalrolia.gamepower.base;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * The application. It keeps itself as the app-wide context and reads resources for code that has
 * no context of its own. The outside SDKs are started by HomeActivity once the privacy terms are
 * accepted.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @ColorInt
    public static int colorFromRes(@ColorRes int id) {
        return ContextCompat.getColor(instance, id);
    }

    public static String stringFromRes(@StringRes int id) {
        return instance.getString(id);
    }

    public static Drawable drawableFromRes(@DrawableRes int id) {
        return ContextCompat.getDrawable(instance, id);
    }

    @ColorInt
    public static int getResColor(@ColorRes int id) {
        return colorFromRes(id);
    }

    public static String getResString(@StringRes int id) {
        return stringFromRes(id);
    }
}
