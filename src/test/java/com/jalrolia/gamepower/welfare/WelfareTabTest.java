package com.jalrolia.gamepower.welfare;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WelfareTabTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    @Test
    public void welfareTabShowsBoxesBuyersAndTasks() {
        Steps.login(server);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.newIntent(new Intent().putExtra("tab", 3));
        HomeActivity activity = home.get();
        TestSupport.waitUntil("welfare tab", () -> TestSupport.showsText(activity, "主机游戏补给箱"));
        System.out.println(TestSupport.visibleTexts(activity));
    }
}
