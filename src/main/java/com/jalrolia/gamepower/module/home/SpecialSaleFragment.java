/*
 * Shows the special-sale web page in a WebView and connects it to the app. When the fragment
 * becomes visible it checks the network, then loads HomeActivity.specialSaleUrl; if that static
 * URL is empty, it first fetches the config, which also fills the other HomeActivity URL fields.
 * initView sets up the WebView, a JS bridge exposed as WebViewJavascriptBridge, progress, error
 * and pull-to-refresh handling, and registers with RxBus; onDestroy unregisters it. RxBus events
 * for login state, WeChat share and WeChat pay are passed on to JavaScript functions in the page.
 */
package com.jalrolia.gamepower.module.home;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.ConfigBean;
import com.jalrolia.gamepower.module.discover.DiscoverPresenter;
import com.jalrolia.gamepower.module.web.WebActivity;
import com.jalrolia.gamepower.module.web.JsBridge;
import com.jalrolia.gamepower.utils.BrowserUtils;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialSaleFragment extends BaseFragment {

    @BindView(R.id.wv_web)
    WebView wv_web;

    @BindView(R.id.pb_web_loading)
    ProgressBar pb_web_loading;
    @BindView(R.id.rfl_refresh)
    MyRefreshLayout myRefreshLayout;
    @BindView(R.id.svg_load)
    SVGAImageView svgaImageView;
    @BindView(R.id.ll_web_error)
    LinearLayout llWebError;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;

    /**
     * Exposed to page scripts. Its pay-result callback is sent back to the page's payResult
     * function.
     */
    private JsBridge jsBridge;


    /**
     * 拉取配置后加载特卖页面
     */
    private void loadConfig() {
        ApiClient2.getInstance().getConfig()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<ConfigBean>() {

                    @Override
                    public void onSuccess(ConfigBean config) {
                        // The four URLs go into HomeActivity's static fields, so any code that
                        // reads them sees the values from this response.
                        HomeActivity.taskUrl = config.getMine().getTaskURL();
                        HomeActivity.welfareUrl = config.getMine().getWelfareURLv2();
                        HomeActivity.voucherUrl = config.getMine().getVoucherURL();
                        HomeActivity.specialSaleUrl = config.getMine().getSpecialSaleURL();
                        // With no special-sale URL configured the error view offers a reload
                        // instead of asking for the config again at once.
                        if (TextUtils.isEmpty(HomeActivity.specialSaleUrl)) {
                            svgaImageView.setVisibility(View.GONE);
                            llWebError.setVisibility(View.VISIBLE);
                            return;
                        }
                        // The URL is known to be non-empty here, so loadWebPage loads it directly
                        // and does not call loadConfig again.
                        loadWebPage();
                    }
                });
    }


    /**
     * 加载web页面
     */
    private void loadWebPage() {
        // 特卖URL
        if (TextUtils.isEmpty(HomeActivity.specialSaleUrl)) {
            // An empty URL triggers a config fetch. That fetch calls back into loadWebPage only
            // when it produced a URL, so the two methods cannot loop.
            loadConfig();
            return;
        }
        wv_web.loadUrl(HomeActivity.specialSaleUrl);
    }

    @Override
    protected void onVisible() {
        // When offline, no request is made. The loading animation is replaced by the error view,
        // whose reload button retries.
        if (!NetworkUtils.isConnected(getContext())) {
            svgaImageView.setVisibility(View.GONE);
            llWebError.setVisibility(View.VISIBLE);
            return;
        }
        loadWebPage();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy. The @Subscribe methods below receive events only
        // between the two calls.
        RxBus.get().register(this);
        jsBridge = new JsBridge(getActivity());
        // 特卖
        WebSettings wsSpecial = wv_web.getSettings();
        wsSpecial.setUseWideViewPort(true);
        wsSpecial.setLoadWithOverviewMode(true);
        // JavaScript must be on for the page's scripts to run and to reach the bridge added below.
        wsSpecial.setJavaScriptEnabled(true);
        wsSpecial.setSupportZoom(true);
        wsSpecial.setBuiltInZoomControls(false);
        wsSpecial.setDisplayZoomControls(false);
        // Without the cache, every load, pull-to-refresh included, goes to the network.
        wsSpecial.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wsSpecial.setAllowFileAccess(true);
        wsSpecial.setJavaScriptCanOpenWindowsAutomatically(true);
        wsSpecial.setLoadsImagesAutomatically(true);
        wsSpecial.setDefaultTextEncodingName("utf-8");
        wv_web.addJavascriptInterface(jsBridge, "WebViewJavascriptBridge");
        // A color value of 0 is fully transparent, so the layout behind shows through until the
        // page paints.
        wv_web.setBackgroundColor(0);
        jsBridge.setCallback(new JsBridge.JsCallback() {

            @Override
            public void onResult(String s) {

            }

            @Override
            public void onPayResult(final String result) {
                if (wv_web != null) {
                    // Posting to the WebView runs evaluateJavascript on the view's thread
                    // whichever thread called back. JSONObject.quote makes an escaped string
                    // literal, so a result of ok becomes payResult("ok").
                    wv_web.post(new Runnable() {
                        @Override
                        public void run() {
                            wv_web.evaluateJavascript("payResult(" + JSONObject.quote(result) + ")", null);
                        }
                    });
                }
            }
        });
        wv_web.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);
                // Bound views are nulled on unbind. This check makes a page finishing after that
                // do nothing. It ends a pull-to-refresh and hides the loading animation.
                if (myRefreshLayout != null) {
                    myRefreshLayout.finishRefresh();
                    svgaImageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                super.onPageStarted(view, s, bitmap);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // Swaps the loading animation for the error layout. The reload button hides the
                // layout again and retries.
                if (llWebError != null) {
                    svgaImageView.setVisibility(View.GONE);
                    llWebError.setVisibility(View.VISIBLE);
                }
            }

        });
        wv_web.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is shown full, then hidden 100 ms later. new Handler() posts to
                // the calling thread's looper, and the delayed code checks for null again because
                // the view may have been unbound in the meantime.
                if (newProgress == 100) {
                    if (pb_web_loading != null) {
                        pb_web_loading.setProgress(newProgress);
                    }
                    new Handler().postDelayed(() -> {
                        if (pb_web_loading != null) {
                            pb_web_loading.setVisibility(View.GONE);
                        }
                    }, 100);
                } else {
                    if (pb_web_loading != null) {
                        pb_web_loading.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String s) {
                super.onReceivedTitle(view, s);
            }
        });
        myRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads the stored URL directly, without loadWebPage's empty-URL config path.
                // onPageFinished ends the refresh.
                wv_web.loadUrl(HomeActivity.specialSaleUrl);
            }
        });

        llReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, the click does nothing and the error view stays.
                if (!NetworkUtils.isConnected(getContext())) {
                    return;
                }
                svgaImageView.setVisibility(View.VISIBLE);
                llWebError.setVisibility(View.GONE);
                loadWebPage();
            }
        });
    }

    @Subscribe(
            tags = {
                    @Tag("reloading_login_status")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void loginSuccess(Object object) {
        // The subscription already delivers on the main thread, so runOnUiThread runs this at
        // once.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (wv_web != null) {
                    String loginInfo = UserManager.getLoginInfo();
                    if (TextUtils.isEmpty(loginInfo)) {
                        // Without login info, the user info is cleared on whatever page is shown,
                        // before the origin check below.
                        wv_web.loadUrl("javascript:setUserInfo('')");
                        return;
                    }
                    // Login data goes only to a page of the special-sale URL's origin.
                    if (!BrowserUtils.isSameOrigin(wv_web.getUrl(), HomeActivity.specialSaleUrl))
                        return;
                    // Only the token carries data; nickname and avatar are sent empty. The quoted
                    // JSON reaches the page as one string argument, not an object.
                    JSONObject loginObject = new JSONObject();
                    try {
                        loginObject.put("nickname", "");
                        loginObject.put("avatar", "");
                        loginObject.put("token", loginInfo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    wv_web.evaluateJavascript("setUserInfo(" + JSONObject.quote(loginObject.toString()) + ")", null);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from delivering further events to
        // this fragment.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(tags = @Tag("share_wechat_success"), thread = EventThread.MAIN_THREAD)
    public void shareSuccess(final Object object) {
        // The event must carry an Integer; any other type throws ClassCastException, and null
        // throws on unboxing. The value is sent as text, so 1 becomes shareSuccess('1').
        final int result = (int) object;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (wv_web != null) {
                    wv_web.loadUrl("javascript:shareSuccess('" + result + "')");
                }
            }
        });
    }

    /**
     * 微信支付结果回调
     */
    @Subscribe(tags = @Tag("wx_pay_result"), thread = EventThread.MAIN_THREAD)
    public void wxPayResult(Object obj) {
        final int result = (int) obj;
        // Responds only when the hash recorded in WebActivity.payActivityHash equals this
        // fragment's hashCode, so other pay screens do not receive payResultWx here.
        if (WebActivity.payActivityHash == hashCode()) {
            if (wv_web != null) {
                wv_web.loadUrl("javascript:payResultWx('" + result + "')");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_special_sale;
    }

    @Override
    protected DiscoverPresenter createPresenter() {
        return null;
    }
}
