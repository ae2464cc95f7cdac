package com.jalrolia.gamepower.deals;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.module.discount.DiscountFragment;
import com.jalrolia.gamepower.module.discount.DiscountListFragment;
import com.jalrolia.gamepower.module.gameproduct.GameProductActivity;
import com.jalrolia.gamepower.module.home.HomeActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiscountListTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    private static List<String> shown(HomeActivity home, List<String> expected) {
        List<String>[] seen = new List[1];
        try {
            TestSupport.waitUntil("discount list " + expected, () -> {
                DiscountListFragment page = GamesTab.find(home.getSupportFragmentManager(), DiscountListFragment.class);
                seen[0] = page == null ? null : names(page);
                return expected.equals(seen[0]);
            });
        } catch (AssertionError e) {
            assertEquals(expected, seen[0]);
        }
        return expected;
    }

    private static List<String> names(DiscountListFragment page) {
        RecyclerView list = page.getView().findViewById(R.id.rv_discount_game_list);
        return GamesTab.<DiscountGameBean>rows(list, DiscountGameBean::getGame_china_name);
    }

    @Test
    public void sortAndFiltersChangeTheListAndAGameOpensItsPage() {
        HomeActivity home = GamesTab.open();
        // editors' order, every discounted game on every platform
        shown(home, Arrays.asList("星港物语", "星港物语", "雾林猎人", "像素赛道", "深海回声"));

        DiscountFragment discounts = GamesTab.waitForPage(home, DiscountFragment.class);
        GamesTab.tapTab(discounts.getView().findViewById(R.id.tab_smart), "折扣力度");
        shown(home, Arrays.asList("深海回声", "雾林猎人", "星港物语", "星港物语", "像素赛道"));

        // the side filter: platforms PS4 and PS5, then the genre too
        View filter = discounts.getView().findViewById(R.id.pop_discount_filter_filter);
        discounts.getView().findViewById(R.id.ll_discount_filter_filter).performClick();
        TestSupport.idleFor(300);
        GamesTab.tap(filter, "PS4");
        GamesTab.tap(filter, "PS5");
        discounts.getView().findViewById(R.id.ll_confirm).performClick();
        shown(home, Arrays.asList("雾林猎人", "星港物语"));
        discounts.getView().findViewById(R.id.ll_discount_filter_filter).performClick();
        TestSupport.idleFor(300);
        GamesTab.tap(filter, "角色扮演");
        discounts.getView().findViewById(R.id.ll_confirm).performClick();
        shown(home, Arrays.asList("星港物语"));

        RecyclerView list = GamesTab.find(home.getSupportFragmentManager(), DiscountListFragment.class).getView().findViewById(R.id.rv_discount_game_list);
        GamesTab.tapRow(list, 0, R.id.cl_discount_game);
        Intent next = GamesTab.nextStarted(home);
        assertEquals(GameProductActivity.class.getName(), next.getComponent().getClassName());
        GameProductActivity product = Robolectric.buildActivity(GameProductActivity.class, next).setup().get();
        TestSupport.waitUntil("the game's page", () -> TestSupport.showsText(product, "星港物语"));
    }

    @Test
    public void theListLoadsItsNextPageAtTheEnd() throws Exception {
        // 20 more discounted games, so that the 25 fill a page of 20 and part of a second
        Method coll = StubServer.class.getDeclaredMethod("coll", String.class);
        coll.setAccessible(true);
        JsonArray products = (JsonArray) coll.invoke(server, "products");
        for (int k = 1; k <= 20; k++) {
            JsonObject copy = products.get(3).getAsJsonObject().deepCopy();
            copy.addProperty("product_id", 900 + k);
            copy.addProperty("spu_id", 900 + k);
            copy.addProperty("game_china_name", "特惠" + k);
            products.add(copy);
        }
        HomeActivity home = GamesTab.open();
        TestSupport.waitUntil("first page", () -> list(home) != null && list(home).getAdapter().getItemCount() > 20);
        RecyclerView list = list(home);
        assertEquals(20, GamesTab.rows(list, DiscountGameBean::getGame_china_name).size());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestSupport.waitUntil("second page", () -> GamesTab.rows(list, DiscountGameBean::getGame_china_name).size() == 25);
        assertEquals("特惠20", GamesTab.<DiscountGameBean>rows(list, DiscountGameBean::getGame_china_name).get(24));
    }

    private static RecyclerView list(HomeActivity home) {
        DiscountListFragment page = GamesTab.find(home.getSupportFragmentManager(), DiscountListFragment.class);
        return page == null ? null : page.getView().findViewById(R.id.rv_discount_game_list);
    }
}
