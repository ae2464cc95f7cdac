/*
 * Keeps web links out of the WebView: http and https navigations open in an external browser
 * through BrowserUtils. about:blank and any URL containing "tel" are swallowed, and all other URLs
 * get the default handling. The activity constructor argument is not stored.
 */
package com.jalrolia.gamepower.module.web;

import android.app.Activity;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalrolia.gamepower.utils.BrowserUtils;

public class UrlWebViewClient extends WebViewClient {
    public UrlWebViewClient(Activity activity) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = "";
        // Below Lollipop the url stays empty, so no check matches and super decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            url = request.getUrl().toString();
        }
        if (url.startsWith("about:blank"))
            return true;
        if (url.startsWith("http:") || url.startsWith("https:")) {
            BrowserUtils.openInBrowser(view.getContext(), url);
            return true;
        } else if (url.contains("tel")) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
