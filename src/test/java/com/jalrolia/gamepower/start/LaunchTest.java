/*
 * Covers the splash screen on first run and on a later run. On first run, the test reads the
 * privacy dialog's clickable policy link and opens it. It then agrees, lets the delayed permission
 * request fire, grants it and delivers the result. Home must start with a default platform saved,
 * and its channels must load from the backend. On a later run the privacy flag is already false,
 * so the splash goes straight home and leaves the saved platforms unchanged.
 */
package com.jalrolia.gamepower.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.splash.SplashActivity;
import com.jalrolia.gamepower.module.web.WebActivity;
import com.jalrolia.gamepower.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    /** First run: the privacy dialog, its policy link, agree, the permission request, then home with its data. */
    @Test
    public void firstRunAgreesToPrivacyGrantsPermissionsAndOpensHome() {
        // Uses the launcher intent the system would send, so the splash starts as it does from the
        // home screen.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        TextView content = splash.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first clickable span must cover exactly the policy title in the dialog text.
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // The span's onClick is called directly, because Robolectric does not route a tap to a
        // span position.
        links[0].onClick(content);
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://api.appsite.example/switch_privacy.html", page.getStringExtra("web_url"));

        // Agreeing stores privacy_is_first as false before anything else happens, which the next
        // line checks.
        splash.findViewById(R.id.tv_ok).performClick();
        assertFalse(SpUtils.getInstance().getBoolean("privacy_is_first", true));
        // The permission request runs after a delay, so the looper is advanced past it.
        TestSupport.idleFor(1000);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Request code 0 must match the code the result callback below is given.
        assertEquals(0, request.requestCode);
        // Granting in the shadow application first makes later permission checks agree with the
        // granted results sent to the callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(0, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // With no platform picked during this run, "1" is stored as the default.
        assertEquals("1", SpUtils.getInstance().getString("user_platforms", ""));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        TestSupport.waitUntil("the home channels from the server", () -> TestSupport.showsText(home, "头条"));
    }

    /** A returning user (privacy agreed) goes straight home, keeping the platforms chosen earlier. */
    @Test
    public void aLaterStartKeepsTheSavedPlatforms() {
        SpUtils.getInstance().put("privacy_is_first", false);
        // A previous choice that must survive the start.
        SpUtils.getInstance().put("user_platforms", "1,3");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        TestSupport.idleFor(1000);
        TestSupport.next(splash, HomeActivity.class);
        assertEquals("1,3", SpUtils.getInstance().getString("user_platforms", ""));
    }
}
