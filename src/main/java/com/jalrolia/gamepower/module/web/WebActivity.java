/*
 * Generic in-app browser screen. It reads title, subtitle and url extras, loads the url into a
 * WebView that exposes JsBridge as "WebViewJavascriptBridge", and pushes results back into the
 * page by loading javascript: URLs. Results come from JsBridge's callback (Alipay) and from the
 * RxBus tags "web_login_success", "share_wechat_success" and "wx_pay_result". Those subscriptions
 * are registered in initViews and removed in onDestroy. http and https links stay inside this
 * WebView, and other schemes ask the user first before firing an ACTION_VIEW intent. The static
 * payActivityHash is shared by every instance.
 */
package com.jalrolia.gamepower.module.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lxj.xpopup.XPopup;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.utils.BrowserUtils;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.widget.pop.SharePop;
import com.jalrolia.gamepower.widget.pop.TipPop;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Web跳转连接Activity
 */
public class WebActivity extends BaseActivity {
    /**
     * Set by JsBridge.wxPay to the hashCode of the activity that started a WeChat payment. Being
     * static, a later wxPay from another screen overwrites it.
     */
    public static int payActivityHash;

    /**
     * When title is blank, subtitle is shown at first and the page's own title replaces it once
     * received.
     */
    private String title, subtitle, url;
    private JsBridge jsBridge;

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.wv_web)
    WebView wv_web;
    @BindView(R.id.pb_web_loading)
    ProgressBar pb_web_loading;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.ll_web_error)
    LinearLayout llWebError;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.sharepop)
    SharePop sharePop;

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void readIntentData() {
        title = getIntent().getStringExtra("web_title");
        subtitle = getIntent().getStringExtra("web_subtitle");
        url = getIntent().getStringExtra("web_url");
    }

    @Override
    protected void initEvents() {
        //加载url
        wv_web.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        jsBridge = new JsBridge(this);
        //通用设置
        BrowserUtils.setupWebSettings(wv_web.getSettings());
        //js接口
        wv_web.addJavascriptInterface(jsBridge, "WebViewJavascriptBridge");
        //透明背景
        wv_web.setBackgroundColor(0);
        // Only onPayResult is acted on; onResult ignores Steam and captcha data on this screen.
        jsBridge.setCallback(new JsBridge.JsCallback() {
            @Override
            public void onPayResult(String result) {
                if (wv_web != null) {
                    // post queues the JavaScript call on the UI thread, whichever thread reports
                    // the payment result.
                    wv_web.post(new Runnable() {
                        @Override
                        public void run() {
                            wv_web.loadUrl("javascript:payResult('" + result + "')");
                        }
                    });
                }
            }

            @Override
            public void onResult(String result) {

            }
        });
        //处理网页链接
        wv_web.setWebViewClient(new WebViewClient() {
            @Override

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // http and https navigations load in this same WebView and update the share
                // popup's link to the new url; any other scheme goes through the confirmation
                // popup.
                final String url = request.getUrl().toString();
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        sharePop.setShareContent("", "", "", url);
                        view.loadUrl(url);
                    } else {
                        XPopup.Builder builder = new XPopup.Builder(activityInstance);
                        final TipPop tipPop = new TipPop(activityInstance);
                        tipPop.setTexts("提示", "是否打开外部链接", "取消", "确认");
                        tipPop.setListener(new TipPop.TipActionListener() {
                            @Override
                            public void onConfirm() {
                                try {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    Uri content_url = Uri.parse(url);
                                    intent.setData(content_url);
                                    // With no app able to handle the URI, startActivity throws,
                                    // and the empty catch discards the error.
                                    startActivity(intent);
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        builder.asCustom(tipPop);
                        tipPop.show();
                    }
                    // true means the WebView does not load the URL itself, since each branch has
                    // already handled it.
                    return true;
                } catch (Exception e) {
                    // Returning false on an exception lets the WebView try to load the URL itself.
                    return false;
                }
            }
        });

        //加载进度
        wv_web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is filled and then hidden 100 ms later; nothing in this class
                // shows it again.
                if (newProgress == 100) {
                    pb_web_loading.setProgress(newProgress);
                    new Handler().postDelayed(() -> pb_web_loading.setVisibility(View.GONE), 100);
                } else {
                    pb_web_loading.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (FormatUtils.isBlank(WebActivity.this.title)) {//没有指定标题,才用内部的
                    tv_title.setText(title);
                }
                // The error layout is chosen from the title text alone, so a page titled "Top 500
                // games" also shows it. Only a successful reload tap hides it again.
                if (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("网页无法打开")) {
                    if (llWebError != null)
                        llWebError.setVisibility(View.VISIBLE);
                }
            }
        });
        llReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while offline do nothing. Reload always reuses the starting url, not the
                // current page.
                if (!NetworkUtils.isConnected(activityInstance)) {
                    return;
                }
                llWebError.setVisibility(View.GONE);
                wv_web.loadUrl(url);
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Paired with unregister in onDestroy, so the subscriptions last for the activity's whole
        // life.
        RxBus.get().register(this);
        sharePop.hideOneRow();
        tv_title.getPaint().setFakeBoldText(true);
        tv_title.setText(FormatUtils.isBlank(title) ? subtitle : title);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Toggles the share popup, which this class also feeds the current link.
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharePop.isShown()) {
                    sharePop.dismiss();
                } else {
                    sharePop.show();
                }
            }
        });
        sharePop.setListener(new SharePop.ShareActionListener() {
            @Override
            public void onShareAction() {
                // This listener only shows a toast.
                ToastUtil.showShort("举报成功，我们将尽快处理");
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        });
        // The share link starts as the intent url and changes on each http or https navigation.
        sharePop.setShareContent("", "", "", url);
    }

    @Subscribe(tags = {@Tag("web_login_success")}, thread = EventThread.MAIN_THREAD)
    public void loginSuccess(Object o) {
        // The subscription already runs on the main thread, so runOnUiThread runs the block right
        // away.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (wv_web != null) {
                    UserInfoBean bean = UserManager.getUserInfo();
                    if (bean == null)
                        return;
                    // User data and token are pushed only when the current page has the same
                    // origin as the starting url; pages on other hosts get nothing.
                    if (!BrowserUtils.isSameOrigin(wv_web.getUrl(), url))
                        return;
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("nickname", bean.getMember_nickname());
                        obj.put("avatar", bean.getMember_img());
                        obj.put("token", UserManager.getLoginInfo());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // escape for the single-quoted JS string literal
                    String escaped = obj.toString().replace("\\", "\\\\").replace("'", "\\'");
                    wv_web.loadUrl("javascript:setUserInfo('" + escaped + "')");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back steps through WebView history first; the activity finishes only when there is none.
        if (wv_web.canGoBack()) {
            wv_web.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        // The JavaScript interface is removed and the WebView destroyed before super.onDestroy.
        // The null check covers views that are no longer bound.
        if (wv_web != null) {
            wv_web.stopLoading();
            wv_web.removeJavascriptInterface("WebViewJavascriptBridge");
            wv_web.destroy();
        }
        super.onDestroy();
    }

    @Subscribe(tags = {@Tag("share_wechat_success")}, thread = EventThread.MAIN_THREAD)
    public void shareSuccess(Object object) {
        // The payload is the shareType posted by JsBridge.shareToPlatform: 4 for friends, 3 for
        // moments.
        final int shareResult = (int) object;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (wv_web != null) {
                    wv_web.loadUrl("javascript:shareSuccess('" + shareResult + "')");
                }
            }
        });
    }

    @Subscribe(tags = {@Tag("wx_pay_result")}, thread = EventThread.MAIN_THREAD)
    public void wxPayResult(Object object) {
        final int payResult = (int) object;

        // Only the instance recorded by JsBridge.wxPay passes the result to the page; other
        // WebActivity instances ignore the event.
        if (hashCode() == payActivityHash) {
            if (wv_web != null) {
                wv_web.loadUrl("javascript:payResultWx('" + payResult + "')");
            }
        }
    }
}
