package com.jalrolia.gamepower.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.gameproduct.GameProductActivity;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.splash.SplashActivity;
import com.jalrolia.gamepower.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    /** A later run: the link passes the splash, reaches home as a sticky event and opens the routed game page. */
    @Test
    public void linkOpensTheRoutedScreenThroughHome() {
        SpUtils.getInstance().put("privacy_is_first", false);
        String route = "com.jalrolia.gamepower.module.gameproduct.GameProductActivity?product_id=101";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("gamepower://open?data="
                + Uri.encode(Base64.encodeToString(route.getBytes(), Base64.NO_WRAP))));
        view.setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, view).setup().get();
        TestSupport.idleFor(1000);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        Intent routed = shadowOf(homeActivity).getNextStartedActivity();
        assertEquals(GameProductActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals(101, routed.getIntExtra("product_id", 0));
        GameProductActivity game = Robolectric.buildActivity(GameProductActivity.class, routed).setup().get();
        TestSupport.waitUntil("the routed game page", () -> TestSupport.showsText(game, "星港物语"));
    }
}
