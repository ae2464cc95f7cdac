package com.jalrolia.gamepower.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Proxy;
import android.util.ArrayMap;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Routes the app's web traffic through an HTTP proxy and back. The proxy is set as the process's
 * http/https proxy properties, and the web view is then told that the proxy changed: its
 * proxy-change receiver, registered with the application named by applicationClassName, is
 * handed a PROXY_CHANGE intent so that it reloads its network settings from those properties.
 */
public class WebViewUtils {

    public static void setProxy(WebView webView, String host, int port, String applicationClassName) {
        System.setProperty("http.proxyHost", host);
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", host);
        System.setProperty("https.proxyPort", String.valueOf(port));
        notifyProxyChange(webView, applicationClassName);
    }

    public static void removeProxy(WebView webView, String applicationClassName) {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        notifyProxyChange(webView, applicationClassName);
    }

    private static void notifyProxyChange(WebView webView, String applicationClassName) {
        Context appContext = webView.getContext().getApplicationContext();
        try {
            Field loadedApkField = Class.forName(applicationClassName).getField("mLoadedApk");
            loadedApkField.setAccessible(true);
            Object loadedApk = loadedApkField.get(appContext);
            Field receiversField = Class.forName("android.app.LoadedApk").getDeclaredField("mReceivers");
            receiversField.setAccessible(true);
            ArrayMap<?, ?> receivers = (ArrayMap<?, ?>) receiversField.get(loadedApk);
            for (Object receiverMap : receivers.values()) {
                for (Object receiver : ((ArrayMap<?, ?>) receiverMap).keySet()) {
                    if (receiver.getClass().getName().contains("ProxyChangeListener")) {
                        Method onReceive = receiver.getClass().getDeclaredMethod("onReceive", Context.class, Intent.class);
                        onReceive.invoke(receiver, appContext, new Intent(Proxy.PROXY_CHANGE_ACTION));
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
