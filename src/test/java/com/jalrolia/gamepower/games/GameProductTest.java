package com.jalrolia.gamepower.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.bean.GameProductBean;
import com.jalrolia.gamepower.module.gameproduct.GameProductActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameProductTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    @Test
    public void gamePageShowsTheGameAndWishOwnChangeTheServer() {
        Games.login(server, "13800000001");
        Activity from = Robolectric.setupActivity(Activity.class);
        ActivityRouter.openGameProductById(from, 101);
        Intent intent = shadowOf(from).getNextStartedActivity();
        GameProductActivity activity = Robolectric.buildActivity(GameProductActivity.class, intent).setup().get();
        TestSupport.waitUntil("game page", () -> TestSupport.showsText(activity, "星港物语"));
        assertTrue(TestSupport.visibleTexts(activity).toString(), TestSupport.showsText(activity, "评价"));
        activity.findViewById(R.id.ll_wish).performClick();
        TestSupport.waitUntil("wished", () -> TestSupport.showsText(activity, "已加入"));
        activity.findViewById(R.id.ll_own).performClick();
        TestSupport.waitUntil("no longer owned", () -> TestSupport.showsText(activity, "拥有") && !TestSupport.showsText(activity, "已拥有"));
        GameProductBean now = Games.product(101);
        assertEquals(1, now.getIs_wish());
        assertEquals(0, now.getIs_have());
    }
}
