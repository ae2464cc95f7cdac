package com.jalrolia.gamepower.module.mine;

import android.app.Activity;

import com.jalrolia.gamepower.utils.ActivityStackManager;
import com.jalrolia.gamepower.utils.statusbar.StatusBarManager;

/**
 * Status bar text colour for the screen on top (PSN, Steam and badge pages switch it while their
 * header scrolls under the title bar): reset, choose dark or light text, then apply.
 */
public final class StatusBarHelper {
    private static boolean darkText;

    private StatusBarHelper() {
    }

    public static void reset() {
        darkText = false;
    }

    /**
     * true: dark text and icons, for a light (opaque white) title bar.
     */
    public static void setDarkText(boolean dark) {
        darkText = dark;
    }

    public static void apply() {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity == null) return;
        StatusBarManager statusBar = StatusBarManager.get(activity);
        statusBar.setLightStatusBarMode(darkText);
        statusBar.apply();
    }
}
