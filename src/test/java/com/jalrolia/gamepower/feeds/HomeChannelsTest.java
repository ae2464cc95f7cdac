package com.jalrolia.gamepower.feeds;

import static org.junit.Assert.assertTrue;

import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeChannelsTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    @Test
    public void channelTabsComeFromTheServer() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.waitUntil("tabs", () -> TestSupport.showsText(home, "资讯"));
        System.out.println("TEXTS " + TestSupport.visibleTexts(home));
        assertTrue(TestSupport.showsText(home, "爆料"));
    }
}
