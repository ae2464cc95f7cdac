package com.jalrolia.gamepower.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.module.account.CaptchaWebActivity;
import com.jalrolia.gamepower.module.web.JsBridge;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.gamepower.utils.UserManager;

import org.robolectric.Robolectric;

import java.util.List;

/** Shared steps of the account tests. */
final class Accounts {
    private Accounts() {
    }

    /** Clears what an earlier test left, as AccountPresenterImpl.logout does. */
    static void logout() {
        UserManager.updateLoginState(null);
        UserManager.saveUserInfoJson("");
    }

    /** The signed-in user as the server now tells the app. */
    static UserInfoBean me() {
        return ApiClient2.getInstance().getUserInfo().blockingFirst();
    }

    /** The verify code the stand-in last "sent" (its log is the SMS). */
    static String lastCode(StubServer server) {
        List<String> log = server.log();
        return log.get(log.size() - 1).replaceAll(".*verify code ", "");
    }

    /** Passes the captcha page the caller opened for a result, as its web page would, and hands the result back. */
    static void passCaptcha(Activity caller) {
        Intent toCaptcha = shadowOf(caller).getNextStartedActivityForResult().intent;
        CaptchaWebActivity captcha = Robolectric.buildActivity(CaptchaWebActivity.class, toCaptcha).setup().get();
        JsBridge bridge = (JsBridge) shadowOf((WebView) captcha.findViewById(R.id.webview)).getJavascriptInterface("WebViewJavascriptBridge");
        bridge.captchaComplete("{\"ret\":0,\"ticket\":\"t1\",\"randstr\":\"r1\"}");
        shadowOf(caller).receiveResult(toCaptcha, shadowOf(captcha).getResultCode(), shadowOf(captcha).getResultIntent());
    }
}
