/*
 * Shows a captcha page in a WebView and turns the page's JavaScript callback into an activity
 * result. initData configures the WebView and registers a JsBridge under the name
 * WebViewJavascriptBridge, and initEvents loads captcha.html from ApiConfig.baseUrl. The bridge's
 * onResult passes the JSON to onCaptchaResult on the UI thread, which sets the result and
 * finishes.
 */
package com.jalrolia.gamepower.module.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.ApiConfig;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.module.web.JsBridge;
import com.jalrolia.gamepower.utils.BrowserUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图形验证码页面：网页验证通过后经 JsBridge.captchaComplete 回传 {"ret":0,"ticket":..,"randstr":..}，
 * 以结果码 17 带回 ticket 与 randstr（LoginActivity、BindPhoneActivity 据此发送短信验证码）。
 */
public class CaptchaWebActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView mWebView;

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_captcha_web;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void initData() {
        BrowserUtils.setupWebSettings(mWebView.getSettings());
        // A colour of 0 is fully transparent, so the page draws over the activity's own
        // background.
        mWebView.setBackgroundColor(0);
        // With a WebViewClient set, links the page follows load inside this WebView instead of
        // being handed to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        JsBridge jsBridge = new JsBridge(this);
        jsBridge.setCallback(new JsBridge.JsCallback() {
            @Override
            public void onResult(String json) {
                // JavaScript interface methods are called on a WebView background thread, so the
                // result is moved to the UI thread before setResult and finish run.
                runOnUiThread(() -> onCaptchaResult(json));
            }

            @Override
            public void onPayResult(String payResult) {

            }
        });
        mWebView.addJavascriptInterface(jsBridge, "WebViewJavascriptBridge");
    }

    @Override
    protected void initEvents() {
        // The bridge from initData must already be registered at this point, because a JavaScript
        // interface becomes visible to a page only when the page loads after it was added.
        mWebView.loadUrl(ApiConfig.baseUrl + "captcha.html");
    }

    /**
     * ret 0 with a ticket and randstr is a passed check; anything else (closed, failed) cancels.
     */
    void onCaptchaResult(String json) {
        // Drops any callback that arrives after the activity has begun finishing, so a second
        // result cannot overwrite the first.
        if (isFinishing()) return;
        try {
            JSONObject obj = new JSONObject(json);
            String ticket = obj.optString("ticket");
            String randstr = obj.optString("randstr");
            // A missing ret counts as 0. Example: {"ret":0,"ticket":"t","randstr":"r"} returns 17
            // with both extras, while {"ret":2} or an empty ticket returns RESULT_CANCELED.
            if (obj.optInt("ret", 0) == 0 && !TextUtils.isEmpty(ticket) && !TextUtils.isEmpty(randstr)) {
                Intent data = new Intent();
                data.putExtra("ticket", ticket);
                data.putExtra("randstr", randstr);
                setResult(17, data);
            } else {
                setResult(RESULT_CANCELED);
            }
        } catch (JSONException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
