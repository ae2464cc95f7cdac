/*
 * Logs in as a seeded user, opens game 101 and checks its four tabs, the article tab's list, the
 * wish, own and share buttons, and unfollowing the game's circle. After the UI steps, it reads the
 * game and circle state back through the app's own API clients. That way the assertions check what
 * the server stored, not only what the page shows.
 */
package com.jalrolia.gamepower.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.CircleRepository;
import com.jalrolia.gamepower.bean.CircleStatusBean;
import com.jalrolia.gamepower.bean.GameProductBean;
import com.jalrolia.gamepower.module.game_article.AboutArticleListFragment;
import com.jalrolia.gamepower.module.gameproduct.GameProductActivity;
import com.jalrolia.gamepower.stub.server.StubServer;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameProductTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    @Test
    public void gamePageShowsItsTabsAndWishOwnFollowChangeTheServer() {
        // The login comes before the page opens, so the page loads this user's wish, own and
        // follow states.
        TestSupport.login(server, "13800000001");
        GameProductActivity activity = Games.openGame(101, "星港物语");
        for (String tab : new String[]{"游戏", "评价", "圈子", "文章"}) assertTrue(tab, TestSupport.showsText(activity, tab));
        Games.tapText(activity, "文章");
        TestSupport.idleFor(500);
        // The articles fragment is taken as the fourth fragment of the activity's manager, which
        // relies on the tab fragments having been added in tab order.
        RecyclerView articles = ((AboutArticleListFragment) activity.getSupportFragmentManager().getFragments().get(3)).getView().findViewById(R.id.recyclerview);
        TestSupport.waitUntil("articles", () -> ((BaseQuickAdapter<?, ?>) articles.getAdapter()).getData().size() == 2);
        // The bottom bar is found as the parent of ll_channel, and its buttons are looked up
        // within it rather than across the whole page.
        View bottomBar = (View) activity.findViewById(R.id.ll_channel).getParent();
        bottomBar.findViewById(R.id.ll_wish).performClick();
        TestSupport.waitUntil("wished", () -> TestSupport.showsText(activity, "已加入"));
        // The own button toggles: this user starts out owning the game, so one click leaves it not
        // owned.
        bottomBar.findViewById(R.id.ll_own).performClick();
        TestSupport.waitUntil("no longer owned", () -> TestSupport.showsText(activity, "拥有") && !TestSupport.showsText(activity, "已拥有"));
        bottomBar.findViewById(R.id.ll_share).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pop_game_detail_share).getVisibility());
        // The circle tab: this user follows the game's circle, and unfollows it here.
        activity.findViewById(R.id.tv_follow).performClick();
        TestSupport.waitUntil("unfollowed", () -> TestSupport.showsText(activity, "+ 关注"));
        // Games.product asks the server afresh, so is_wish 1 and is_have 0 confirm that both
        // clicks reached it.
        GameProductBean now = Games.product(101);
        assertEquals(1, now.getIs_wish());
        assertEquals(0, now.getIs_have());
        AtomicReference<CircleStatusBean> circle = new AtomicReference<>();
        // Circle 1 is the one the circle tab just unfollowed. The subscription writes into an
        // AtomicReference so that the lambda can hand its result to the waiting test.
        CircleRepository.getInstance().getCircleStatus(1).subscribe(circle::set);
        TestSupport.waitUntil("circle", () -> circle.get() != null);
        assertEquals(0, circle.get().getAttent());
    }
}
