package com.jalrolia.gamepower.deals;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.module.discount.DiscountFragment;
import com.jalrolia.gamepower.module.discount.DiscountListFragment;
import com.jalrolia.gamepower.module.gameproduct.GameProductActivity;
import com.jalrolia.gamepower.module.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiscountListTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    private static List<String> shown(HomeActivity home, List<String> expected) {
        TestSupport.waitUntil("discount list " + expected, () -> {
            DiscountListFragment page = GamesTab.find(home.getSupportFragmentManager(), DiscountListFragment.class);
            return page != null && expected.equals(names(page));
        });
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
        discounts.getView().findViewById(R.id.ll_discount_filter_filter).performClick();
        TestSupport.idleFor(300);
        GamesTab.text(discounts.getView(), "PS4").performClick();
        GamesTab.text(discounts.getView(), "PS5").performClick();
        discounts.getView().findViewById(R.id.ll_confirm).performClick();
        shown(home, Arrays.asList("雾林猎人", "星港物语"));
        discounts.getView().findViewById(R.id.ll_discount_filter_filter).performClick();
        TestSupport.idleFor(300);
        GamesTab.text(discounts.getView(), "角色扮演").performClick();
        discounts.getView().findViewById(R.id.ll_confirm).performClick();
        shown(home, Arrays.asList("星港物语"));

        RecyclerView list = GamesTab.find(home.getSupportFragmentManager(), DiscountListFragment.class).getView().findViewById(R.id.rv_discount_game_list);
        GamesTab.tapRow(list, 0, R.id.cl_discount_game);
        Intent next = GamesTab.nextStarted(home);
        assertEquals(GameProductActivity.class.getName(), next.getComponent().getClassName());
        GameProductActivity product = Robolectric.buildActivity(GameProductActivity.class, next).setup().get();
        TestSupport.waitUntil("the game's page", () -> TestSupport.showsText(product, "星港物语"));
    }
}
