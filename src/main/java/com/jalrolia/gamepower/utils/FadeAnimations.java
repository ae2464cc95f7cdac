/*
 * Lazily loads the fade-in and fade-out XML animations once, with the application context, and
 * returns the same Animation objects to every caller. Both getters use double-checked locking on
 * volatile fields. fadeIn() and fadeOut() are plain aliases for the getters.
 */
package com.jalrolia.gamepower.utils;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;

/**
 * 淡入淡出xml动画，懒加载单例
 */
public class FadeAnimations {
    /**
     * Every caller receives this same object, so changing its settings, such as duration or
     * listener, affects all users.
     */
    private static volatile Animation fadeIn;
    private static volatile Animation fadeOut;

    public static Animation getFadeIn() {
        if (fadeIn == null) {
            synchronized (FadeAnimations.class) {
                if (fadeIn == null) {
                    // Loading with the application context means the cached animation holds no
                    // Activity.
                    fadeIn = AnimationUtils.loadAnimation(MyApplication.getInstance(), R.anim.anim_fade_in);
                }
            }
        }
        return fadeIn;
    }

    public static Animation getFadeOut() {
        if (fadeOut == null) {
            synchronized (FadeAnimations.class) {
                if (fadeOut == null) {
                    fadeOut = AnimationUtils.loadAnimation(MyApplication.getInstance(), R.anim.anim_fade_out);
                }
            }
        }
        return fadeOut;
    }

    public static Animation fadeIn() {
        return getFadeIn();
    }

    public static Animation fadeOut() {
        return getFadeOut();
    }
}
