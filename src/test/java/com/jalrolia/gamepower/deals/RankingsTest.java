/*
 * Checks the games tab's ranking page: the default ranking, then the "全部" span, then the "口碑榜"
 * ranking, each against the exact order of names the stub server gives. ranked() polls the visible
 * GameRankFragment, so after a tap it waits for that page's reloaded rows.
 */
package com.jalrolia.gamepower.deals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.module.discover.GameRankFragment;
import com.jalrolia.gamepower.module.discover.GameRankMainFragment;
import com.jalrolia.gamepower.module.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RankingsTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    private static void ranked(HomeActivity home, List<String> expected) {
        TestSupport.waitUntil("ranking " + expected, () -> {
            // GamesTab.find skips pages that are not marked visible to the user, so this reads the
            // page just shown. It stays null until that page appears.
            GameRankFragment page = GamesTab.find(home.getSupportFragmentManager(), GameRankFragment.class);
            return page != null && expected.equals(GamesTab.rows((RecyclerView) page.getView().findViewById(R.id.recyclerview), DiscountGameBean::getGame_china_name));
        });
    }

    @Test
    public void eachRankingListsTheSwitchGamesInItsOrder() {
        HomeActivity home = GamesTab.open();
        GamesTab.showPage(home, "排行榜");
        View rank = GamesTab.waitForPage(home, GameRankMainFragment.class).getView();
        ranked(home, Arrays.asList("像素赛道", "灯塔邮差"));    // most clicked, out under a year or coming (近一年)
        // Widening the span adds 星港物语 ahead of the two games above.
        GamesTab.tap(rank, "全部");
        ranked(home, Arrays.asList("星港物语", "像素赛道", "灯塔邮差"));
        GamesTab.tap(rank, "口碑榜");                           // most rated by players
        ranked(home, Arrays.asList("像素赛道", "星港物语", "灯塔邮差"));
    }
}
