/*
 * get() returns one manager per activity, so settings made through several calls add up. The
 * manager holds the activity only weakly. apply() reads the current system UI flags, sets or
 * clears the light status bar bit (API 23+) or else darkens the colour, sets the bar colours, and
 * toggles the light navigation bit on API 26+. applyLayout() adds the layout flags first, so
 * apply() keeps them.
 */
package com.jalrolia.gamepower.utils.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.jalrolia.gamepower.utils.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Status bar and navigation bar styling of one activity. The setters only collect the wanted
 * style; apply() writes it to the window, applyLayout() also lets the content draw under the
 * status bar. release() forgets the activity.
 */
public class StatusBarManager {

    /**
     * A WeakHashMap lets an activity be collected even when release() is never called. That works
     * only because each manager refers back to its activity through a WeakReference.
     */
    private static final Map<Activity, StatusBarManager> managers = new WeakHashMap<>();

    private final WeakReference<Activity> activity;
    /**
     * null means "not set": apply() then writes back the window's current status bar colour, and
     * the navigation colour is left alone.
     */
    private Integer statusBarColor;
    private Integer navigationBarColor;
    private boolean lightStatusBar;
    /**
     * The fraction taken off each RGB channel. It is only used before API 23 and only when
     * lightStatusBar is set.
     */
    private float darkenAlpha;
    private boolean lightNavigationBar;

    private StatusBarManager(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static StatusBarManager get(Activity activity) {
        StatusBarManager manager = managers.get(activity);
        if (manager == null) {
            manager = new StatusBarManager(activity);
            managers.put(activity, manager);
        }
        return manager;
    }

    /**
     * Whether the system can draw dark navigation bar icons.
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusBarHeight(context);
    }

    public StatusBarManager setStatusBarColor(int color) {
        statusBarColor = color;
        return this;
    }

    public StatusBarManager setStatusBarColorRes(int colorRes) {
        return setStatusBarColor(ContextCompat.getColor(activity.get(), colorRes));
    }

    /**
     * Dark status bar icons. Where the system cannot draw dark icons, the status bar colour is
     * darkened by alpha instead, so light icons stay readable.
     */
    public StatusBarManager setLightStatusBar(boolean light, float alpha) {
        lightStatusBar = light;
        darkenAlpha = alpha;
        return this;
    }

    public StatusBarManager setLightStatusBarMode(boolean light) {
        // An alpha of 0 turns off the darkening fallback, so older systems keep the colour
        // unchanged.
        return setLightStatusBar(light, 0f);
    }

    public StatusBarManager setNavigationBarColor(int color) {
        navigationBarColor = color;
        return this;
    }

    public StatusBarManager setNavigationBarLight(boolean light) {
        lightNavigationBar = light;
        return this;
    }

    public StatusBarManager makeTransparent() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public void apply() {
        Activity host = activity.get();
        if (host == null) {
            return;
        }
        Window window = host.getWindow();
        View decor = window.getDecorView();
        // Starting from the current flags keeps bits set elsewhere, such as those from
        // applyLayout. Only the light status and light navigation bits are changed below.
        int flags = decor.getSystemUiVisibility();
        int color = statusBarColor != null ? statusBarColor : window.getStatusBarColor();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = lightStatusBar ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else if (lightStatusBar && darkenAlpha > 0) {
            // Before API 23 there are no dark status icons, so the bar is darkened to keep the
            // light icons readable.
            color = darken(color, darkenAlpha);
        }
        window.setStatusBarColor(color);
        if (navigationBarColor != null) {
            window.setNavigationBarColor(navigationBarColor);
        }
        if (isSupported()) {
            flags = lightNavigationBar ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * apply(), with the content laid out under the status bar.
     */
    public void applyLayout() {
        Activity host = activity.get();
        if (host == null) {
            return;
        }
        View decor = host.getWindow().getDecorView();
        // These flags are set before apply() reads the flags, so they survive its
        // setSystemUiVisibility call.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        apply();
    }

    public void release() {
        // Once the activity has been collected, get() returns null and nothing is removed. The
        // weak map has dropped that entry already.
        managers.remove(activity.get());
    }

    private static int darken(int color, float alpha) {
        // Example: grey 0xFF808080 with alpha 0.25 gives keep 0.75, and each channel becomes
        // (int)(128 × 0.75) = 96. The alpha channel is kept as it is.
        float keep = 1 - alpha;
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
    }
}
