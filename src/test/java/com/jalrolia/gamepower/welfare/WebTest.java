/*
 * Tests the in-app web screens against the stub backend. The first test opens a titled page and
 * checks its title and loaded URL, then copies the link from the menu. It confirms that a
 * WeChat-scheme link asks before leaving the app and then starts a view intent. It also shows that
 * the special-sale URL opens the title-less web activity. The second test takes the page's
 * JavaScript bridge and calls it directly. It covers user info before and after login, route and
 * code-8 payloads, hiding the menu, push tags, and WeChat share and pay, which end in toasts.
 */
package com.jalrolia.gamepower.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.login.LoginActivity;
import com.jalrolia.gamepower.module.mine_page.MinePageActivity;
import com.jalrolia.gamepower.module.web.JsBridge;
import com.jalrolia.gamepower.module.web.NoTitleBarWebActivity;
import com.jalrolia.gamepower.module.web.WebActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.stub.server.StubServer;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Steps.backend();
    }

    @Test
    public void webPageShowsItsTitleLoadsTheUrlAndOpensItsMenu() {
        String url = TestSupport.backendUrl() + "h5/welfare";
        ActivityRouter.openWebPage(app, "福利中心", url);
        // openWebPage was given the application, not an activity, so next is given null to find
        // the started screen.
        WebActivity web = TestSupport.next(null, WebActivity.class);
        assertTrue(TestSupport.showsText(web, "福利中心"));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());

        web.findViewById(R.id.iv_more).performClick();
        assertTrue(TestSupport.showsText(web, "复制链接"));
        web.findViewById(R.id.ll_share_copy_link).performClick();
        assertEquals(url, ((android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("所选内容已经复制到剪贴板", TestSupport.lastToast());

        WebView view = web.findViewById(R.id.wv_web);
        // Drives the page's WebViewClient with a synthetic request, as if the page had navigated
        // to a WeChat-scheme link. The app must answer with a confirmation dialog instead of
        // loading it.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request("weixin://dl/business"));
        TestSupport.idleFor(300);
        assertTrue(TestSupport.showsText(web, "是否打开外部链接"));
        // The dialog's right button confirms, after which the app starts an ACTION_VIEW intent.
        web.getWindow().getDecorView().findViewById(R.id.tv_btn_right).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(web).getNextStartedActivity().getAction());

        // specialSaleUrl is static and is set back to null at the end so later tests in the same
        // JVM do not see it. A page at that URL opens the title-less activity even with an empty
        // title.
        HomeActivity.specialSaleUrl = TestSupport.backendUrl() + "h5/special";
        ActivityRouter.openWebPage(app, "", HomeActivity.specialSaleUrl);
        NoTitleBarWebActivity sale = TestSupport.next(null, NoTitleBarWebActivity.class);
        assertEquals(HomeActivity.specialSaleUrl, shadowOf((WebView) sale.findViewById(R.id.wv_web)).getLastLoadedUrl());
        HomeActivity.specialSaleUrl = null;
    }

    /**
     * Minimal request for shouldOverrideUrlLoading: a main-frame GET with a user gesture, no
     * redirect and no headers.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    @Test
    public void pageScriptCallsReachTheApp() {
        ActivityRouter.openWebPage(app, "任务", TestSupport.backendUrl() + "h5/task");
        WebActivity web = TestSupport.next(null, WebActivity.class);
        // The bridge is the object registered on the WebView under this name, so calling its
        // methods stands in for calls from page script.
        JsBridge bridge = (JsBridge) shadowOf((WebView) web.findViewById(R.id.wv_web)).getJavascriptInterface("WebViewJavascriptBridge");

        // Before login, user info is an empty string, and the login call opens LoginActivity.
        assertEquals("", bridge.getUserInfo());
        bridge.login();
        TestSupport.next(null, LoginActivity.class);
        TestSupport.login(server, "13800000001");
        // After login, the user info must contain the logged-in user's nickname.
        assertTrue(bridge.getUserInfo().contains("阿尔法玩家"));

        String route = Base64.encodeToString("com.jalrolia.gamepower.module.mine_page.MinePageActivity?mine_page_type=6".getBytes(), Base64.NO_WRAP);
        // functionInJs takes the same payloads as push extras. An encoded route opens its screen,
        // and code 8 with a URL opens another web page.
        bridge.functionInJs("{\"code_conduct\":\"" + route + "\"}");
        TestSupport.next(web, MinePageActivity.class);
        bridge.functionInJs("{\"code\":8,\"data\":\"" + TestSupport.backendUrl() + "h5/box\"}");
        TestSupport.next(web, WebActivity.class);

        bridge.hideWebMenu();
        // Hiding the web menu makes its button invisible rather than gone.
        assertEquals(View.INVISIBLE, web.findViewById(R.id.iv_more).getVisibility());
        bridge.setPushTag("tag_box");
        // setPushTag must add the given tag to the push tag set.
        assertTrue(JPushInterface.getTags().contains("tag_box"));
        bridge.shareWeChat("{\"url\":\"" + TestSupport.backendUrl() + "h5/task\",\"image\":\"\",\"title\":\"任务\"}");
        assertEquals("分享失败", TestSupport.lastToast());
        // Payment is refused with the WeChat-not-installed toast.
        bridge.wxPay("{\"appid\":\"wx\"}");
        assertEquals("未安装微信", TestSupport.lastToast());
    }
}
