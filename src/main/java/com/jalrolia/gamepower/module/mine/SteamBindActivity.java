/*
 * Loads the page at `MineFragment.steamConfig`'s url in a `WebView` routed through a proxy, whose
 * address, port and login come decrypted from the same config. The page hands back its result
 * through `JsBridge`, exposed to scripts as "WebViewJavascriptBridge". That result has the proxy
 * removed and is sent to `loginSteam`, and the screen closes on success. The web client answers
 * HTTP auth with the proxy login when the host matches the proxy address, and shows a reload panel
 * for early load errors. On leaving, `finish` removes the proxy and `onDestroy` clears history,
 * form data, cache and cookies.
 */
package com.jalrolia.gamepower.module.mine;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Lifecycle;


import butterknife.BindView;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.SteamLoginInfo;
import com.jalrolia.gamepower.module.web.JsBridge;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.TripleDesUtil;
import com.jalrolia.gamepower.utils.WebViewUtils;

public class SteamBindActivity extends BaseActivity {

    @BindView(R.id.wv_web)
    WebView wv_web;
    @BindView(R.id.pb_web_loading)
    ProgressBar pb_web_loading;
    @BindView(R.id.ll_web_error)
    LinearLayout llWebError;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    private JsBridge jsBridge;

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_steam_bind;
    }

    @Override
    protected void initViews() {
        // Proxy address and credentials arrive encrypted in the Steam config; "0" is kept when decryption fails
        String ip = "0", port = "0";
        try {
            ip = TripleDesUtil.decrypt(MineFragment.steamConfig.getIp());
            port = TripleDesUtil.decrypt(MineFragment.steamConfig.getPort());
            String username, password;
            username = TripleDesUtil.decrypt(MineFragment.steamConfig.getUsername());
            password = TripleDesUtil.decrypt(MineFragment.steamConfig.getPassword());
            String log = "initView: " + username + "-" + password + "-" + MineFragment.steamConfig.getUrl()
                    + "-" + ip + ":" + port;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.initViews();
        mTitle.setText("Steam ID");

        // The decrypted port must be a decimal string for `Integer.parseInt`; with the defaults
        // the proxy is set to "0" and port 0.
        WebViewUtils.setProxy(wv_web, ip, Integer.parseInt(port), "android.app.Application");

        jsBridge = new JsBridge(this);
        jsBridge.setCallback(new JsBridge.JsCallback() {
            @Override
            public void onResult(String result) {
                // Bridge callbacks can arrive off the main thread, so the work is posted to the UI
                // thread before views or `showLoading` are touched.
                mTitle.post(new Runnable() {
                    @Override
                    public void run() {
                        // The proxy is dropped as soon as the page has produced its result, before
                        // the result is sent to the server.
                        WebViewUtils.removeProxy(wv_web, "android.app.Application");
                        showLoading();
                        GameApi.getInstance().loginSteam(result)
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activityInstance, Lifecycle.Event.ON_DESTROY)))
                                .subscribe(new BaseObserver<SteamLoginInfo>() {
                                    @Override
                                    public void onSuccess(SteamLoginInfo data) {
                                        ToastUtil.showShort("绑定成功");
                                        finish();
                                        dismissLoading();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        dismissLoading();
                                    }
                                });
                    }
                });
            }

            @Override
            public void onPayResult(String data) {
            }
        });
        WebSettings mWebSettings = wv_web.getSettings();
        mWebSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        mWebSettings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
        // JavaScript must be on for the page to reach `JsBridge`.
        mWebSettings.setJavaScriptEnabled(true);    //设置js交互
        // Support Zoom
        mWebSettings.setSupportZoom(true);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setDisplayZoomControls(false);
        // `LOAD_NO_CACHE` makes each load fetch fresh content through the proxy rather than
        // reusing cached pages.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);      //关闭webview中缓存
        mWebSettings.setAllowFileAccess(true);                         //设置可以访问文件
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);   //支持通过JS打开新窗口
        mWebSettings.setLoadsImagesAutomatically(true);                //支持自动加载图片

        // 设置 编码方式
        mWebSettings.setDefaultTextEncodingName("utf-8");

        /**
         * Add the specified object to the javascript running in WebView with the specified name.
         * Also adds an interface object to the javascript window object. The object methods will
         * run on the Java side but the same methods can be accessed in the JavaScript side. This
         * allows JavaScript in the WebView to invoke Java code. Methods of interface object
         * should be non-static and have their @{@link android.webkit.JavascriptInterface} annotated.
         * Be aware that Java may perform reflection to access exposed methods and fields from
         * JavaScript and override access restrictions to allow JavaScript to indirectly
         * use these reflection capabilities to access any Java object. Any apps targeting API
         * level 16 or above must explicitly annotate any methods or fields that are accessible to
         * the WebView JavaScript by adding the {@link android.webkit.JavascriptInterface}
         * annotation.
         */
        wv_web.addJavascriptInterface(jsBridge, "WebViewJavascriptBridge");

        // 0 is the fully transparent colour, so the layout behind shows until the page paints.
        wv_web.setBackgroundColor(0);
        wv_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            @RequiresApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The error panel appears only when a failure happens before the page reaches 50%
                // progress, so late errors do not cover a mostly loaded page. The null check
                // covers callbacks arriving after the views are unbound.
                if (llWebError != null && view.getProgress() < 50) {
                    llWebError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // The proxy login is given only when the asking host equals the decrypted proxy
                // address, ignoring case. Other hosts get the default `WebViewClient` handling,
                // which cancels the request.
                try {
                    String proxyHost = TripleDesUtil.decrypt(MineFragment.steamConfig.getIp());
                    if (host != null && host.equalsIgnoreCase(proxyHost)) {
                        handler.proceed(TripleDesUtil.decrypt(MineFragment.steamConfig.getUsername()), TripleDesUtil.decrypt(MineFragment.steamConfig.getPassword()));
                    } else {
                        super.onReceivedHttpAuthRequest(view, handler, host, realm);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            @Nullable
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String log = "shouldOverrideUrlLoading: " + request.getUrl();
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        wv_web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is filled, then hidden 100 ms later so the full bar shows
                // briefly.
                if (newProgress == 100) {
                    pb_web_loading.setProgress(newProgress);
                    new Handler().postDelayed(() -> pb_web_loading.setVisibility(View.GONE), 100);
                } else {
                    pb_web_loading.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        llReload.setOnClickListener(v -> {
            // With no network the tap does nothing and the error panel stays visible.
            if (!NetworkUtils.isConnected(activityInstance)) {
                return;
            }
            llWebError.setVisibility(View.GONE);
            try {
                wv_web.loadUrl(MineFragment.steamConfig.getUrl());
            } catch (Exception e) {
            }
        });
    }

    @Override
    protected void initEvents() {
        try {
            // Any exception here, such as one from a missing config, is printed and the page stays
            // empty.
            wv_web.loadUrl(MineFragment.steamConfig.getUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            wv_web.clearHistory();
            wv_web.clearFormData();
            wv_web.clearCache(true);
            //很多网站会使用cookies,所以我们退出当前WebView 的时候，要清理到所有cookies
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
        } catch (Exception e) {
        }
    }

    @Override
    public void finish() {
        // Runs on every way out, including after a successful bind where the proxy was already
        // removed.
        WebViewUtils.removeProxy(wv_web, "android.app.Application");
        super.finish();
    }

    @Override
    protected void initData() {

    }

}
