/*
 * Exercises the mine tab of HomeActivity under Robolectric against a stub backend, once with a
 * logged-in user and once as a guest. Each test builds HomeActivity and taps the mine tab entry.
 * It then looks up views only inside the MineFragment's own view tree, because other tabs reuse
 * some of the same ids. The logged-in test fetches the unread counts itself through GameApi, so it
 * can check the badge against the same server data. It then follows the menu and message entries
 * to the activities they start.
 */
package com.jalrolia.gamepower.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.bean.MessageNumberBean;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.login.LoginActivity;
import com.jalrolia.gamepower.module.mine.MessageCenterActivity;
import com.jalrolia.gamepower.module.mine.MineFragment;
import com.jalrolia.gamepower.module.mine_page.MinePageActivity;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.widget.other.MedalView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the mine tab (MineFragment, UserInfoPresenterImpl, MineMenuAdapter). */
@RunWith(RobolectricTestRunner.class)
public class MineHubTest {
    /**
     * A new backend is started before each test; the login helper registers the session against
     * it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        // What SplashActivity stores before it opens HomeActivity.
        SpUtils.getInstance().put("user_platforms", "1");
    }

    /** The mine tab's own views (the feed tabs beside it reuse some of its ids, medalview for one). */
    private static View mineView(HomeActivity home) {
        // A search through the whole activity could find a feed tab's view with the same id first,
        // so the search starts from the fragment's own root.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        // Fails the test at once when no MineFragment is attached, for example if the tab tap did
        // not switch fragments.
        throw new AssertionError("no mine tab");
    }

    private static HomeActivity mineTab() {
        // setup() takes the activity through create, start and resume, so the bottom tabs exist
        // before the click.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_mine).performClick();
        return home;
    }

    @Test
    public void profileCardCountsUnreadBadgeAndMenus() {
        TestSupport.login(server, "13800000001");
        UserManager.saveUserInfoJson(""); // no cached profile: the mine tab fetches it
        // A one-slot array lets the lambda store the reply. It stays null until the server
        // answers, and the wait below checks for that.
        MessageNumberBean[] unread = new MessageNumberBean[1];
        GameApi.getInstance().getMessageNumber().subscribe(n -> unread[0] = n);
        HomeActivity home = mineTab();
        View mine = mineView(home);
        TextView badge = mine.findViewById(R.id.tv_remind_msg);
        TextView name = mine.findViewById(R.id.tv_mine_user_name);
        // All three conditions are awaited together, because the profile and the unread count come
        // from separate requests in no fixed order.
        TestSupport.waitFor("profile and unread count", () -> name.getText().toString().equals("阿尔法玩家") && unread[0] != null && badge.isShown());

        // owned 1, wished 1, evaluations 2, one medal; the badge sums replies, likes and notices
        assertEquals("1", ((TextView) mine.findViewById(R.id.tv_played_num)).getText().toString());
        assertEquals("1", ((TextView) mine.findViewById(R.id.tv_wantto_num)).getText().toString());
        assertEquals("2", ((TextView) mine.findViewById(R.id.tv_collection_num)).getText().toString());
        assertEquals(1, ((MedalView) mine.findViewById(R.id.medalview)).getChildCount());
        // The expected badge is the sum of the three counts from the same endpoint. For example, 2
        // replies, 1 like and 0 notices must show "3".
        assertEquals(String.valueOf(unread[0].getCommentNum() + unread[0].getLikeNum() + unread[0].getNoticeNum()), badge.getText().toString());

        RecyclerView menu = mine.findViewById(R.id.rv_mine_menu);
        TestSupport.clickItem(menu, "我的收藏");
        // The favourites entry must pass page type 1. getIntExtra returns the default 0 when the
        // extra is missing, so a missing extra fails here.
        assertEquals(1, TestSupport.next(home, MinePageActivity.class).getIntent().getIntExtra("mine_page_type", 0));
        mine.findViewById(R.id.rl_msg).performClick();
        TestSupport.next(home, MessageCenterActivity.class);
    }

    @Test
    public void guestSeesTheLoginEntry() {
        HomeActivity home = mineTab();
        TestSupport.waitFor("login entry", () -> TestSupport.showsText(home, "点此登录"));
        // With no login, the stats row stays hidden, and tapping the card leads to LoginActivity.
        assertFalse(mineView(home).findViewById(R.id.lin_mine).isShown());
        mineView(home).findViewById(R.id.cl_mine_user_info).performClick();
        TestSupport.next(home, LoginActivity.class);
    }
}
