/*
 * Exercises the headline channel, page 0 of the home pager. Before logging in, it waits for the
 * banner, the entrances and the hot list, taps a banner and an entrance to check the intents they
 * start, and reads an article's like count from its row through likes(). After logging in and
 * liking that item through the API, it pulls to refresh and waits for the count to go from 1 to 2.
 * It then shares and reports the same post and checks the server's reports collection. Finally it
 * taps another article to check the intent that opens the article screen.
 */
package com.jalrolia.gamepower.feeds;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.module.game_article.GameArticleActivity;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.home.HomePageFragment;
import com.jalrolia.gamepower.module.subject_list.SubjectListActivity;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HeadlineFeedTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    /** The headline channel: banner, entrances, hot list and articles; pull to refresh re-reads; taps open. */
    @Test
    public void headlineFeed() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomePageFragment homePage = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof HomePageFragment) homePage = (HomePageFragment) f;
        ViewPager pager = homePage.getView().findViewById(R.id.vp_home_page);
        TestSupport.waitFor("channels", () -> pager.getAdapter() != null);
        View page = ((FragmentStatePagerItemAdapter) pager.getAdapter()).getPage(0).getView();
        RecyclerView list = page.findViewById(R.id.rv_other_page_list);
        TestSupport.waitFor("banner, entrances and hot list", () -> TestSupport.find(page, "星港物语大型更新") != null
                && TestSupport.find(page, "史低") != null && TestSupport.find(page, "新作") != null && TestSupport.find(page, "星港物语更新上线") != null);
        ((View) TestSupport.find(page, "星港物语大型更新").getParent()).performClick();
        assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("game_article_id", 0));
        ((View) TestSupport.find(page, "史低").getParent()).performClick();
        // The entrance opens the topic list with list_page_id 1.
        Intent subjects = shadowOf(home).getNextStartedActivity();
        assertEquals(SubjectListActivity.class.getName(), subjects.getComponent().getClassName());
        assertEquals(1, subjects.getIntExtra("list_page_id", 0));
        // likes returns non-null only once the row with that title is laid out.
        TestSupport.waitFor("articles", () -> likes(list, "星港物语迎来首个大型更新") != null && TestSupport.find(list, "雾林猎人评测：迷雾中的狩猎") != null);
        assertEquals("1", likes(list, "星港物语迎来首个大型更新"));

        TestSupport.login(server, "13800000001");
        // type 1, type_id 1 and operate 1 set a preference for this user; the refresh below
        // expects that row's count to go from 1 to 2.
        Map<String, Object> like = new HashMap<>();
        like.put("type", 1);
        like.put("type_id", 1);
        like.put("operate", 1);
        ApiClient2.getInstance().setPreference(like).blockingFirst();
        TestSupport.idleFor(1000);
        ((MyRefreshLayout) page.findViewById(R.id.srl_headline_page_refresh)).autoRefresh();
        TestSupport.waitFor("refreshed like count", () -> "2".equals(likes(list, "星港物语迎来首个大型更新")));
        // a post's share, then report, reports that post
        for (int i = 0; i < list.getChildCount(); i++)
            if (TestSupport.find(list.getChildAt(i), "星港物语迎来首个大型更新") != null) list.getChildAt(i).findViewById(R.id.ll_share).performClick();
        // The report entry belongs to the share pop-up, which is found from the activity rather
        // than from the list row.
        home.findViewById(R.id.ll_share_report).performClick();
        TestSupport.waitFor("reported", () -> "举报成功，我们将尽快处理".equals(TestSupport.lastToast()));
        // The newest report is the last entry in the server's collection, and it must name type_id
        // 1.
        JsonArray reports = server.coll("reports");
        assertEquals("1", reports.get(reports.size() - 1).getAsJsonObject().get("type_id").getAsString());

        TestSupport.clickItem(list, "雾林猎人评测：迷雾中的狩猎");
        Intent article = shadowOf(home).getNextStartedActivity();
        assertEquals(GameArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(2, article.getIntExtra("game_article_id", 0));
    }

    /**
     * Scans only the laid-out children, so a row that is off screen gives null; the count is the
     * tv_giveup text as shown.
     */
    private static String likes(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestSupport.find(list.getChildAt(i), title) != null) {
                return ((TextView) list.getChildAt(i).findViewById(R.id.tv_giveup)).getText().toString();
            }
        }
        return null;
    }
}
