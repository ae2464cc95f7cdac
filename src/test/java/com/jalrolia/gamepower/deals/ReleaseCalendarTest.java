/*
 * Drives the games tab's release calendar in a Robolectric run against a backend started before
 * each test. The test logs in, opens the release-table page and waits for the coming-release list.
 * It then taps the wish button on the first row twice and checks the server's wishlist after each
 * tap through wishlist(). Finally it widens the hot filter and switches to released games, waiting
 * each time for the day rows to change. list(home) is looked up again on every poll, because the
 * page's fragment may not be attached yet.
 */
package com.jalrolia.gamepower.deals;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.SellBean;
import com.jalrolia.gamepower.module.discover.GameSellFragment;
import com.jalrolia.gamepower.module.discover.GameSellMainFragment;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class ReleaseCalendarTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    /**
     * Returns null while no GameSellFragment is attached, so callers must check before use; the
     * fragment and its list are found anew on each call rather than cached.
     */
    private static RecyclerView list(HomeActivity home) {
        GameSellFragment page = GamesTab.find(home.getSupportFragmentManager(), GameSellFragment.class);
        return page == null ? null : page.getView().findViewById(R.id.recyclerview);
    }

    /** The wishlist as the server now tells the app. */
    static List<String> wishlist() {
        // The names are filled in the subscribe callback and returned only after waitUntil sees
        // the flag set, so the list holds the whole response in the server's order.
        List<String> names = new ArrayList<>();
        AtomicBoolean done = new AtomicBoolean();
        GameApi.getInstance().getWishProductList(new HashMap<>()).subscribe(list -> {
            for (DiscountGameBean g : list) names.add(g.getGame_china_name());
            done.set(true);
        });
        TestSupport.waitUntil("the wishlist", done::get);
        return names;
    }

    @Test
    public void releasesByDateAndTheWishToggle() {
        TestSupport.login(server, "13800000001");
        HomeActivity home = GamesTab.open();
        GamesTab.showPage(home, "发售表");
        View sell = GamesTab.waitForPage(home, GameSellMainFragment.class).getView();
        // Polls until the list exists and holds more than one item, so the first response has been
        // bound before rows are read.
        TestSupport.waitUntil("coming releases", () -> list(home) != null && list(home).getAdapter().getItemCount() > 1);
        assertEquals(Arrays.asList("2030-05-31"), GamesTab.<SellBean>rows(list(home), SellBean::getDay));
        TestSupport.waitUntil("the day", () -> TestSupport.showsText(home, "2030年05月") && TestSupport.showsText(home, "2030-05-31 1款"));

        // The first tap adds this row's game, giving two wished games; the second tap removes it
        // again, leaving only the game that was already on the server.
        GamesTab.tapRow(list(home), 0, R.id.ll_wish);
        TestSupport.waitUntil("wished", () -> TestSupport.showsText(home, "已加入"));
        assertEquals(Arrays.asList("像素赛道", "星港物语"), wishlist());
        GamesTab.tapRow(list(home), 0, R.id.ll_wish);
        TestSupport.waitUntil("unwished", () -> !TestSupport.showsText(home, "已加入"));
        assertEquals(Arrays.asList("星港物语"), wishlist());
        // Widening the filter adds a second release day, 2030-09-10, after the first.
        GamesTab.tap(sell, "否");    // 热门 否: the coming games not marked hot too
        TestSupport.waitUntil("all coming releases", () -> Arrays.asList("2030-05-31", "2030-09-10").equals(GamesTab.<SellBean>rows(list(home), SellBean::getDay)));

        // Switching to released games can leave list(home) briefly null, which is why the poll
        // below checks it before reading rows.
        GamesTab.tap(sell, "已发售");
        TestSupport.waitUntil("released games", () -> list(home) != null
                && Arrays.asList("2023-09-01").equals(GamesTab.<SellBean>rows(list(home), SellBean::getDay)));
    }
}
