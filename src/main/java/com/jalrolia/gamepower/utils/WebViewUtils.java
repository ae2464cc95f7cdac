package com.jalrolia.gamepower.utils;

import android.webkit.WebView;

/**
 * Routes the app's web traffic through an HTTP proxy and back. The proxy is set as the process's
 * http/https proxy properties, which the web view reads when it (re)loads its network settings;
 * applicationClassName names the application whose web views are meant.
 */
public class WebViewUtils {

    public static void setProxy(WebView webView, String host, int port, String applicationClassName) {
        System.setProperty("http.proxyHost", host);
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", host);
        System.setProperty("https.proxyPort", String.valueOf(port));
    }

    public static void removeProxy(WebView webView, String applicationClassName) {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }
}
