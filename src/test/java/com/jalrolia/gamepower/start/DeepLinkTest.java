package com.jalrolia.gamepower.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import androidx.viewpager.widget.ViewPager;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.game_article.GameArticleActivity;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.splash.SplashActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    /** A later run: the link passes the splash, reaches home as a sticky event and opens the routed article. */
    @Test
    public void linkOpensTheRoutedScreenThroughHome() {
        // Marks the privacy prompt as already agreed, so the splash forwards the link instead of
        // showing the dialog.
        SpUtils.getInstance().put("privacy_is_first", false);
        // The part before "?" names the activity to open, and each query pair becomes an extra on
        // its intent.
        String route = "com.jalrolia.gamepower.module.game_article.GameArticleActivity?game_article_type=2&game_article_id=2";
        // Base64 output can contain "+", "/" and "=", which would change meaning inside a query
        // value, so the encoded route is also URI-escaped.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("gamepower://open?data="
                + Uri.encode(encode(route))));
        view.setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, view).setup().get();
        // Lets the splash's delayed hand-off to home run.
        TestSupport.idleFor(1000);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        // Home receives the link on the splash's intent and starts the routed activity during
        // setup, so its next started intent is the article.
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        Intent routed = shadowOf(homeActivity).getNextStartedActivity();
        assertEquals(GameArticleActivity.class.getName(), routed.getComponent().getClassName());
        // The query's game_article_id arrives as an int extra; 0 is the default if it were
        // missing.
        assertEquals(2, routed.getIntExtra("game_article_id", 0));
        GameArticleActivity article = Robolectric.buildActivity(GameArticleActivity.class, routed).setup().get();
        TestSupport.waitUntil("the routed article", () -> TestSupport.showsText(article, "雾林猎人评测：迷雾中的狩猎"));
    }

    /** The other kinds of route: a home tab, the browser, the image preview. */
    @Test
    public void tabBrowserAndImageRoutes() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // The tab route restarts HomeActivity with a tab value. newIntent delivers that intent to
        // the running instance, which moves the pager to page 2.
        ActivityRouter.openEncodedRoute(home, encode("com.jalrolia.gamepower.module.home.tab?tab=2"));
        Intent tab = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), tab.getComponent().getClassName());
        controller.newIntent(tab);
        assertEquals(2, ((ViewPager) home.findViewById(R.id.vp_home_menu_pager)).getCurrentItem());

        String page = TestSupport.backendUrl() + "page.html";
        // A browser route becomes an ACTION_VIEW intent whose data is the URL, left to the system
        // to handle.
        ActivityRouter.openEncodedRoute(home, encode("brower?url=" + page));
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(page, browser.getDataString());

        // The preview route carries a JSON payload with a start index and a list of image URLs,
        // here the same page twice.
        ActivityRouter.openEncodedRoute(home, encode("previewImage?data={\"index\":1,\"urls\":[\"" + page + "\",\"" + page + "\"]}"));
        assertEquals("cc.shinichi.library.PreviewActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static String encode(String route) {
        // NO_WRAP keeps the output on one line. Default Base64 wrapping inserts line breaks that
        // would break the query parameter.
        return Base64.encodeToString(route.getBytes(), Base64.NO_WRAP);
    }
}
