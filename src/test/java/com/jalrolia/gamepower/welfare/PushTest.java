/*
 * Covers push handling. A notification-opened broadcast whose extra carries an encoded route, or a
 * code and a URL, opens the matching screen. A vendor click carrying the same route through
 * OpenClickActivity does the same and then finishes. A broadcast with no extra or an empty extra
 * starts nothing. Login sets a push alias and one tag per stored platform, and logout clears the
 * alias. setUp does not log in, so only the last test signs a user in.
 */
package com.jalrolia.gamepower.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.Base64;

import com.jalrolia.gamepower.OpenClickActivity;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.mine_page.MinePageActivity;
import com.jalrolia.gamepower.module.web.WebActivity;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.UserManager;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Base64 of the class-and-arguments route to the points page, in the form that the
     * code_conduct field of push extras carries.
     */
    private final String pointsRoute = Base64.encodeToString(
            "com.jalrolia.gamepower.module.mine_page.MinePageActivity?mine_page_type=6".getBytes(), Base64.NO_WRAP);

    @Before
    public void setUp() throws Exception {
        server = Steps.backend();
    }

    @Test
    public void openedNotificationsAndVendorClicksOpenTheirScreens() {
        // The broadcast targets this app through its package category; its extra is JSON whose
        // code_conduct field holds the encoded route.
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"code_conduct\":\"" + pointsRoute + "\"}");
        app.sendBroadcast(opened);
        TestSupport.idleFor(100);
        TestSupport.next(null, MinePageActivity.class);
        // The same broadcast carrying code 8 and a URL must open a web page whose web_url is that
        // URL.
        app.sendBroadcast(new Intent(opened).putExtra(JPushInterface.EXTRA_EXTRA,
                "{\"code\":8,\"data\":\"" + TestSupport.backendUrl() + "h5/news\"}"));
        TestSupport.idleFor(100);
        assertEquals(TestSupport.backendUrl() + "h5/news", TestSupport.next(null, WebActivity.class).getIntent().getStringExtra("web_url"));

        // In the vendor payload the route sits in n_extras as a JSON string nested inside the
        // outer JSON, which is why the quotes are escaped twice.
        String vendor = "{\"msg_id\":\"77\",\"rom_type\":2,\"n_title\":\"积分到账\",\"n_content\":\"签到奖励\","
                + "\"n_extras\":\"{\\\"code_conduct\\\":\\\"" + pointsRoute + "\\\"}\"}";
        OpenClickActivity click = Robolectric.buildActivity(OpenClickActivity.class,
                new Intent(app, OpenClickActivity.class).putExtra("JMessageExtra", vendor)).setup().get();
        // The click activity hands the route on and finishes while it is being set up.
        assertTrue(click.isFinishing());
        TestSupport.next(click, MinePageActivity.class);
    }

    @Test
    public void anOpenedNotificationWithoutExtrasOpensNothing() {
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
        app.sendBroadcast(opened);
        // Neither a missing extra nor an empty one may start a screen.
        app.sendBroadcast(new Intent(opened).putExtra(JPushInterface.EXTRA_EXTRA, ""));
        TestSupport.idleFor(100);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loginSetsAliasAndPlatformTagsLogoutResetsTheAlias() {
        // Two stored platforms produce the tags tag_1 and tag_2; the alias user_1 comes from the
        // logged-in user.
        SpUtils.getInstance().put("user_platforms", "1,2");
        TestSupport.login(server, "13800000001");
        assertEquals("user_1", JPushInterface.getAlias());
        assertEquals(new HashSet<>(Arrays.asList("tag_1", "tag_2")), JPushInterface.getTags());
        // Calling updateLoginState with null logs the user out, which must clear the alias.
        UserManager.updateLoginState(null);
        assertNull(JPushInterface.getAlias());
    }
}
