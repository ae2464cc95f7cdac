/*
 * Walks from a feed avatar to another user's PersonalActivity, then to the logged-in user's own
 * page and on to BadgeActivity, checking backend data along the way. The tab helper selects a
 * ViewPager page and searches only that page's fragment view, because the pages share view types.
 * The report step is checked on the server side by reading the newest entry in the backend's
 * reports collection.
 */
package com.jalrolia.gamepower.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.account.PersonalActivity;
import com.jalrolia.gamepower.module.mine.BadgeActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.widget.other.HeadView;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: a user's page (PersonalActivity: posts, owned games, wishlist) and the badges page. */
@RunWith(RobolectricTestRunner.class)
public class UserPageTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    /** The list of the page's tab, once the tab is selected and its data has come. */
    private static View tab(PersonalActivity page, int index, String shows) {
        // Selecting the page first lets the pager create its fragment. The search is then limited
        // to that page's view, and the method returns once the text appears there.
        ViewPager pager = page.findViewById(R.id.vp_circle_pager);
        pager.setCurrentItem(index);
        View list = ((FragmentStatePagerItemAdapter) pager.getAdapter()).getPage(index).getView();
        TestSupport.waitFor("tab " + index + " showing " + shows, () -> TestSupport.find(list, shows) != null);
        return list;
    }

    @Test
    public void anotherUsersPostsOwnedGamesAndMyWishlistAndBadges() {
        TestSupport.login(server, "13800000001");
        // a feed item's avatar opens its author's page
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        HeadView avatar = new HeadView(feed);
        avatar.bind("", 2, 2);
        avatar.performClick();
        PersonalActivity other = TestSupport.next(feed, PersonalActivity.class);
        TestSupport.waitFor("profile", () -> TestSupport.showsText(other, "编辑小K"));
        assertTrue(TestSupport.showsText(other, "Ta的动态"));
        assertTrue(TestSupport.showsText(other, "资深作者"));
        // a post's share, then report, reports the page's owner
        tab(other, 0, "船员好感度的隐藏事件整理").findViewById(R.id.ll_share).performClick();
        other.findViewById(R.id.ll_share_report).performClick();
        TestSupport.waitFor("reported", () -> "举报成功，我们将尽快处理".equals(TestSupport.lastToast()));
        JsonArray reports = server.coll("reports");
        // The backend stores each report, and the newest entry's type_id must be "2".
        assertEquals("2", reports.get(reports.size() - 1).getAsJsonObject().get("type_id").getAsString());
        // Only some view on the owned-games tab needs to contain the currency prefix.
        assertNotNull(TestSupport.find(tab(other, 1, "雾林猎人"), "HK$"));

        // my own page, as the mine tab's profile card opens it: wishlist, then the badges
        ActivityRouter.openPersonalPage(other, UserManager.getUserId());
        PersonalActivity mine = TestSupport.next(other, PersonalActivity.class);
        TestSupport.waitFor("my profile", () -> TestSupport.showsText(mine, "阿尔法玩家"));
        // The edit button is checked here, on the user's own page.
        assertTrue(mine.findViewById(R.id.tv_edit_info).isShown());
        // Tab 2 is the wishlist; the helper's wait is the check.
        tab(mine, 2, "星港物语");
        mine.findViewById(R.id.iv_medal).performClick();
        BadgeActivity badges = TestSupport.next(mine, BadgeActivity.class);
        TestSupport.waitFor("badges", () -> TestSupport.showsText(badges, "已获得勋章：1"));
        assertTrue(TestSupport.showsText(badges, "初来乍到"));
        // The count is exact: two badges remain locked beside the one earned.
        assertEquals(2, TestSupport.visibleTexts(badges).stream().filter("未解锁"::equals).count());
    }
}
