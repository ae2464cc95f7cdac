package com.jalrolia.gamepower.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;

/**
 * Opening links outside the app and the settings shared by the app's web views.
 */
public class BrowserUtils {

    /**
     * Opens url in the phone's browser (or the app that handles it).
     */
    public static void openInBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        openInBrowser(context, url);
    }

    /**
     * JavaScript and DOM storage on, pages fitted to the view width, and http content blocked in
     * https pages.
     */
    public static void setupWebSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public static void initWebSettings(WebSettings settings) {
        setupWebSettings(settings);
    }

    /**
     * True when both addresses are given and share scheme, host and port.
     */
    public static boolean isSameOrigin(String url, String other) {
        if (url == null || other == null) return false;
        Uri a = Uri.parse(url);
        Uri b = Uri.parse(other);
        return TextUtils.equals(a.getScheme(), b.getScheme())
                && TextUtils.equals(a.getHost(), b.getHost())
                && a.getPort() == b.getPort();
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isDestroyed();
    }

    /**
     * True when the activity is gone or on its way out.
     */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
