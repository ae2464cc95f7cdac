/*
 * Checks that tab 0 of the home screen builds its channel pager from the server's channel list.
 * There must be four titles in order, each shown as the fragment class its style selects. The
 * OtherPageFragment pages must also carry that style in their arguments. It then taps the search
 * bar and checks that SearchActivity was started, and opens the publish pop-up, whose post entry
 * starts CirclePublishActivity.
 */
package com.jalrolia.gamepower.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.gamecircle.CirclePublishActivity;
import com.jalrolia.gamepower.module.headline_page.HeadlinePageFragment;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.home.HomeCircleFragment;
import com.jalrolia.gamepower.module.home.HomePageFragment;
import com.jalrolia.gamepower.module.other_page.OtherPageFragment;
import com.jalrolia.gamepower.module.search.SearchActivity;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeChannelsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    /** Tab 0 of the home screen: the server's channels, each on the page its style names; search and publish. */
    @Test
    public void channelsFromTheServer() {
        TestSupport.login(server, "13800000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomePageFragment page = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof HomePageFragment) page = (HomePageFragment) f;
        View root = page.getView();
        ViewPager pager = root.findViewById(R.id.vp_home_page);
        TestSupport.waitFor("channel tabs", () -> pager.getAdapter() != null);
        FragmentStatePagerItemAdapter adapter = (FragmentStatePagerItemAdapter) pager.getAdapter();
        assertEquals(4, adapter.getCount());
        // The three arrays run parallel by pager position; styles 2 and 4 only keep the positions
        // aligned, since only OtherPageFragment pages are checked for a style argument.
        String[] names = {"头条", "资讯", "圈子", "爆料"};
        Class<?>[] pages = {HeadlinePageFragment.class, OtherPageFragment.class, HomeCircleFragment.class, OtherPageFragment.class};
        int[] styles = {2, 1, 4, 3};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], adapter.getPageTitle(i).toString());
            pager.setCurrentItem(i);
            // A short idle after each page change lets queued work run before the page's fragment
            // is read.
            TestSupport.idleFor(100);
            Fragment shown = adapter.getPage(i);
            assertEquals(pages[i], shown.getClass());
            if (shown instanceof OtherPageFragment) assertEquals(styles[i], shown.getArguments().getInt("style"));
        }

        root.findViewById(R.id.ll_search_bar).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.iv_publish).performClick();
        View post = home.findViewById(R.id.pop_post);
        // isShown is true only if the pop-up and all its ancestors are visible.
        assertTrue(post.isShown());
        post.findViewById(R.id.ll_post).performClick();
        assertEquals(CirclePublishActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
