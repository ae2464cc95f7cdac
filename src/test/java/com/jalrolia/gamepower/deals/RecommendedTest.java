/*
 * Opens the games tab's "推荐" page and checks that its sections load from the stub server: the
 * review list, the "本周史低合集" text, and the popular strip led by 雾林猎人. Its "正在流行" link must start a
 * list of type 1 that shows all eight rows, and "找游戏" must open the find-game screen.
 */
package com.jalrolia.gamepower.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.DiscoverCommentBean;
import com.jalrolia.gamepower.bean.PopularGameBean;
import com.jalrolia.gamepower.module.discover.DiscountGameActivity;
import com.jalrolia.gamepower.module.discover.DiscoverFragment;
import com.jalrolia.gamepower.module.discover.FindGameActivity;
import com.jalrolia.gamepower.module.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RecommendedTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    @Test
    public void sectionsShowAndMoreOpensTheFullList() {
        HomeActivity home = GamesTab.open();
        GamesTab.showPage(home, "推荐");
        View page = GamesTab.waitForPage(home, DiscoverFragment.class).getView();
        RecyclerView comments = page.findViewById(R.id.recyclerview);
        // Both the review list and the game name must appear before the other sections are read.
        TestSupport.waitUntil("recommended page", () -> comments.getAdapter().getItemCount() > 1 && TestSupport.showsText(home, "像素赛道"));
        assertTrue(TestSupport.showsText(home, "本周史低合集"));
        assertTrue(GamesTab.<DiscoverCommentBean>rows(comments, DiscoverCommentBean::getContent).contains("港口经营和剧情都很扎实，推荐。"));
        RecyclerView popular = page.findViewById(R.id.rlv_popular);
        // Popular rows are read from the adapter, so the first entry is checked whatever the
        // scroll position.
        assertEquals("雾林猎人", GamesTab.<PopularGameBean>rows(popular, PopularGameBean::getGame_china_name).get(0));

        GamesTab.tap(page, "正在流行");
        Intent more = GamesTab.nextStarted(home);
        assertEquals(1, more.getIntExtra("intent_type", 0));
        // Robolectric only records the started intent, so the test builds DiscountGameActivity
        // from it directly, with its extras included.
        DiscountGameActivity list = Robolectric.buildActivity(DiscountGameActivity.class, more).setup().get();
        RecyclerView games = list.findViewById(R.id.rv_discount_game_list);
        TestSupport.waitUntil("popular games", () -> games.getAdapter().getItemCount() > 1);
        // The full list is compared row by row in the server's order, repeated names included.
        assertEquals(Arrays.asList("雾林猎人", "雾林猎人", "星港物语", "星港物语", "星港物语", "深海回声", "像素赛道", "灯塔邮差"),
                GamesTab.rows(games, DiscountGameBean::getGame_china_name));
        assertTrue(TestSupport.showsText(list, "正在流行"));

        GamesTab.tap(page, "找游戏");
        assertTrue(TestSupport.showsText(TestSupport.next(home, FindGameActivity.class), "找游戏"));
    }
}
