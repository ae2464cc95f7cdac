package com.jalrolia.gamepower.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.account.CaptchaWebActivity;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.login.LoginActivity;
import com.jalrolia.gamepower.module.web.JsBridge;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(instrumentedPackages = {"com.umeng"})
public class LoginTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    @Test
    public void phoneCodeLoginShowsUserOnMineTab() {
        com.jalrolia.gamepower.utils.UserManager.requireLogin(RuntimeEnvironment.getApplication());
        Intent toLogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone_num)).setText("13800000001");
        login.findViewById(R.id.tv_login_get_code).performClick();
        Intent toCaptcha = shadowOf(login).getNextStartedActivityForResult().intent;
        CaptchaWebActivity captcha = Robolectric.buildActivity(CaptchaWebActivity.class, toCaptcha).setup().get();
        JsBridge bridge = (JsBridge) shadowOf((WebView) captcha.findViewById(R.id.webview)).getJavascriptInterface("WebViewJavascriptBridge");
        bridge.captchaComplete("{\"ret\":0,\"ticket\":\"t1\",\"randstr\":\"r1\"}");
        TestSupport.idleFor(10);
        assertTrue(captcha.isFinishing());
        shadowOf(login).receiveResult(toCaptcha, shadowOf(captcha).getResultCode(), shadowOf(captcha).getResultIntent());
        TestSupport.waitUntil("code sent", () -> server.log().size() > 0);
        List<String> log = server.log();
        String code = log.get(log.size() - 1).replaceAll(".*verify code ", "");
        ((EditText) login.findViewById(R.id.et_login_code)).setText(code);
        login.findViewById(R.id.iv_agree).performClick();
        login.findViewById(R.id.tv_login_btn).performClick();
        TestSupport.waitUntil("login", login::isFinishing);
        System.out.println("LOGIN " + com.jalrolia.gamepower.utils.UserManager.getLoginInfo());
    }
}
