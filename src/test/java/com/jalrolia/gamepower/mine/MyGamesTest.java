/*
 * Opens the owned-games, evaluation and want-to/played screens as a logged-in user and checks the
 * backend data each one shows. MineGameActivity is opened with the counts and start tab given as
 * extras, as its callers pass them. Its ViewPager holds one list page per tab. The second test
 * reaches the played page's list through the pager adapter, deletes the first row, and checks that
 * the adapter's data shrinks and a toast appears.
 */
package com.jalrolia.gamepower.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.adapter.MenuFragmentAdapter;
import com.jalrolia.gamepower.module.mine.GameEvaluateActivity;
import com.jalrolia.gamepower.module.mine.MineGameActivity;
import com.jalrolia.gamepower.module.mine.MineOwnGameActivity;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: my games: owned games, my evaluations, and the want-to / played lists. */
@RunWith(RobolectricTestRunner.class)
public class MyGamesTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    @Test
    public void ownedGamesEvaluationsAndWantToPlayedLists() {
        TestSupport.login(server, "13800000001");
        Context app = RuntimeEnvironment.getApplication();
        // as the mine tab's counts open them
        MineOwnGameActivity owned = Robolectric.buildActivity(MineOwnGameActivity.class, new Intent(app, MineOwnGameActivity.class)).setup().get();
        TestSupport.waitFor("owned games", () -> TestSupport.showsText(owned, "星港物语"));
        assertEquals("1", ((TextView) owned.findViewById(R.id.tv_num)).getText().toString());
        assertTrue(TestSupport.showsText(owned, "阿尔法玩家"));

        GameEvaluateActivity evaluations = Robolectric.buildActivity(GameEvaluateActivity.class, new Intent(app, GameEvaluateActivity.class)).setup().get();
        TestSupport.waitFor("my evaluation", () -> TestSupport.showsText(evaluations, "战斗手感很好，就是有点难。"));

        // The want-to and played counts arrive as extras, and the page opens on the want-to list.
        MineGameActivity games = Robolectric.buildActivity(MineGameActivity.class, new Intent(app, MineGameActivity.class)
                .putExtra("game_wantto_num", 1).putExtra("game_played_num", 1)).setup().get();
        TestSupport.waitFor("want to play", () -> TestSupport.showsText(games, "星港物语"));
        // The played tab shows a different game from the want-to tab, so the wait proves that the
        // tab switch loaded its own data.
        games.findViewById(R.id.lin_tab_played).performClick();
        TestSupport.waitFor("played", () -> TestSupport.showsText(games, "雾林猎人"));
        assertTrue(TestSupport.showsText(games, "共玩过 1 款游戏"));
    }

    @Test
    public void deletingAPlayedGameRemovesItsRow() {
        TestSupport.login(server, "13800000001");
        Context app = RuntimeEnvironment.getApplication();
        // play_status 2 opens the page straight on the played tab, so the wait can look for the
        // played game at once.
        MineGameActivity games = Robolectric.buildActivity(MineGameActivity.class, new Intent(app, MineGameActivity.class)
                .putExtra("play_status", 2).putExtra("game_played_num", 1)).setup().get();
        TestSupport.waitFor("played", () -> TestSupport.showsText(games, "雾林猎人"));
        ViewPager pager = games.findViewById(R.id.vp_game_evaluation_pager);
        // The list is looked up inside page 1's fragment, so the played list is used and not
        // another page's list.
        RecyclerView list = ((MenuFragmentAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rv_game_list);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The adapter's backing data is counted rather than its laid-out children, so the check
        // follows the removal from the data itself.
        int before = rows.getData().size();
        list.getChildAt(0).findViewById(R.id.tv_discount_game_delete).performClick();
        TestSupport.waitFor("row removed", () -> rows.getData().size() == before - 1);
        assertEquals("已取消关注", TestSupport.lastToast());
    }
}
