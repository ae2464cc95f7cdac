/*
 * Tests the games tab's discount list against the stub server: its default order, a sort tab, the
 * Chinese-support toggle, the side filter's platforms and genre, the row that opens a game page,
 * and the loading of a second page. Rows are read from the adapter's data rather than from views,
 * so each check covers the whole loaded list. shown() polls until the names equal the expected
 * ones. When the wait gives up with an AssertionError, it repeats the comparison with assertEquals
 * so the failure prints both lists.
 */
package com.jalrolia.gamepower.deals;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.GameApiClient;
import com.jalrolia.gamepower.bean.GameProductBean;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.module.discount.DiscountFragment;
import com.jalrolia.gamepower.module.discount.DiscountListFragment;
import com.jalrolia.gamepower.module.gameproduct.GameProductActivity;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class DiscountListTest {
    /**
     * Kept so that a test can add records to the stub's collections before the app first loads
     * them.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    /** The shown page of the discount pager. */
    private static RecyclerView list(HomeActivity home) {
        // GamesTab.find descends only into fragments that are marked visible to the user and
        // shown, so this is the pager's current page. It is null while no page is shown, and
        // names() passes that null on.
        DiscountListFragment page = GamesTab.find(home.getSupportFragmentManager(), DiscountListFragment.class);
        return page == null ? null : page.getView().findViewById(R.id.rv_discount_game_list);
    }

    private static List<String> names(RecyclerView list) {
        return list == null ? null : GamesTab.rows(list, DiscountGameBean::getGame_china_name);
    }

    private static void shown(HomeActivity home, String... expected) {
        try {
            TestSupport.waitUntil("discount list", () -> Arrays.asList(expected).equals(names(list(home))));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(expected), names(list(home)));
        }
    }

    @Test
    public void sortAndFiltersChangeTheListAndAGameOpensItsPage() {
        HomeActivity home = GamesTab.open();
        shown(home, "星港物语", "星港物语", "雾林猎人", "像素赛道", "深海回声");    // editors' order, all platforms

        View discounts = GamesTab.waitForPage(home, DiscountFragment.class).getView();
        GamesTab.tap(discounts.findViewById(R.id.tab_smart), "折扣力度");
        shown(home, "深海回声", "雾林猎人", "星港物语", "星港物语", "像素赛道");
        GamesTab.tap(discounts, "支持中文");
        shown(home, "雾林猎人", "星港物语", "星港物语", "像素赛道");
        // A second tap turns the toggle off again, so the filter steps below start from all
        // languages.
        GamesTab.tap(discounts, "支持中文");

        // the side filter: platforms PS4 and PS5, then a genre as well
        View filter = discounts.findViewById(R.id.pop_discount_filter_filter);
        discounts.findViewById(R.id.ll_discount_filter_filter).performClick();
        GamesTab.tap(filter, "PS4");
        GamesTab.tap(filter, "PS5");
        filter.findViewById(R.id.ll_confirm).performClick();
        shown(home, "雾林猎人", "星港物语");
        // Reopening keeps both platforms chosen. The genre alone gives two rows, as the next test
        // shows, so this narrowing to one row depends on the platforms being kept.
        discounts.findViewById(R.id.ll_discount_filter_filter).performClick();
        GamesTab.tap(filter, "角色扮演");
        filter.findViewById(R.id.ll_confirm).performClick();
        shown(home, "星港物语");

        // the row opens the game's page, which loads the game by the id the row hands it (its spu id)
        GamesTab.tapRow(list(home), 0, R.id.cl_discount_game);
        Intent next = GamesTab.nextStarted(home);
        assertEquals(GameProductActivity.class.getName(), next.getComponent().getClassName());
        AtomicReference<GameProductBean> game = new AtomicReference<>();
        // A missing extra reads as 0. Fetching the product by this id and matching its name proves
        // that the row handed over the id of the game it shows.
        GameApiClient.getInstance().getGameProduct(next.getIntExtra("product_id", 0)).subscribe(game::set);
        TestSupport.waitUntil("the game", () -> game.get() != null);
        assertEquals("星港物语", game.get().getGame_china_name());
    }

    @Test
    public void aPlatformTappedAndNotConfirmedIsNotSent() {
        HomeActivity home = GamesTab.open();
        shown(home, "星港物语", "星港物语", "雾林猎人", "像素赛道", "深海回声");
        View discounts = GamesTab.waitForPage(home, DiscountFragment.class).getView();
        View filter = discounts.findViewById(R.id.pop_discount_filter_filter);
        discounts.findViewById(R.id.ll_discount_filter_filter).performClick();
        GamesTab.tap(filter, "PS4");
        filter.findViewById(R.id.fl_pop_sliding_menu_dismiss).performClick();    // closed without confirming
        discounts.findViewById(R.id.ll_discount_filter_filter).performClick();
        GamesTab.tap(filter, "角色扮演");
        filter.findViewById(R.id.ll_confirm).performClick();
        shown(home, "星港物语", "星港物语");    // the role-playing games of all platforms, not of PS4 alone
    }

    @Test
    public void theListLoadsItsNextPageAtTheEnd() {
        // 20 more discounted games, so that the 25 fill a page of 20 and part of a second
        JsonArray products = server.coll("products");
        // Copies of the fourth stub product get the new ids 901 to 920 and the names 特惠1 to 特惠20.
        // deepCopy keeps the source record unchanged.
        for (int k = 1; k <= 20; k++) {
            JsonObject copy = products.get(3).getAsJsonObject().deepCopy();
            copy.addProperty("product_id", 900 + k);
            copy.addProperty("spu_id", 900 + k);
            copy.addProperty("game_china_name", "特惠" + k);
            products.add(copy);
        }
        // The copies must be in place before the tab opens, because the first page loads at that
        // point.
        HomeActivity home = GamesTab.open();
        TestSupport.waitUntil("first page", () -> names(list(home)) != null && names(list(home)).size() == 20);
        RecyclerView list = list(home);
        // Scrolling to the last loaded row reaches the end of the list, which triggers the next
        // page: 20 + 5 = 25 rows.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestSupport.waitUntil("second page", () -> names(list).size() == 25);
        // The last of the 25 rows is the last copy added.
        assertEquals("特惠20", names(list).get(24));
    }
}
