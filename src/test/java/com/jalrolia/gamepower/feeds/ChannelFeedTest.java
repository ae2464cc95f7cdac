/*
 * Checks two home-screen channels whose page kind depends on the server's style value. The test
 * logs in and publishes twenty articles through the API, so the 资讯 channel has enough to span
 * pages. It then builds HomeActivity, waits for the channel pager's adapter, and moves to pages 1
 * and 3. Page 1 must show the recommended circles and the first page of articles, and then a
 * second page after scrolling to the end. Page 3 must show the disclosure header and a list with
 * one item.
 */
package com.jalrolia.gamepower.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.home.HomePageFragment;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ChannelFeedTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    /** The 资讯 channel (style 1) pages its articles under the recommended circles; 爆料 (style 3) shows the disclosure list. */
    @Test
    public void channelFeedsByStyle() {
        TestSupport.login(server, "13800000002");
        // blockingFirst waits for each publish to finish, so all twenty articles exist before the
        // home screen loads.
        for (int i = 1; i <= 20; i++) {
            Map<String, Object> params = new HashMap<>();
            params.put("type", 3);
            params.put("title", "配装笔记" + i);
            params.put("content", "第" + i + "篇");
            ApiClient2.getInstance().publishArticle(new ArrayList<>(), params).blockingFirst();
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomePageFragment homePage = null;
        // Keeps the last HomePageFragment among the attached fragments; if none were found,
        // getView below would fail with a null.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof HomePageFragment) homePage = (HomePageFragment) f;
        ViewPager pager = homePage.getView().findViewById(R.id.vp_home_page);
        TestSupport.waitFor("channels", () -> pager.getAdapter() != null);
        FragmentStatePagerItemAdapter channels = (FragmentStatePagerItemAdapter) pager.getAdapter();

        pager.setCurrentItem(1);
        // getPage returns the fragment the adapter holds for that position, whose view is then
        // searched.
        View news = channels.getPage(1).getView();
        RecyclerView list = news.findViewById(R.id.rv_other_page_list);
        TestSupport.waitFor("recommended circles and the first page", () -> TestSupport.find(news, "独立游戏") != null && TestSupport.find(news, "配装笔记1") != null);
        // Each poll scrolls to the last item so the adapter can load the next page; it ends once
        // an article that was not published above appears.
        TestSupport.waitFor("the second page", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return TestSupport.find(news, "像素赛道公布发售日") != null;
        });
        // After both pages the adapter holds 22 items, twenty of which are the articles published
        // above.
        assertEquals(22, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        pager.setCurrentItem(3);
        View disclosures = channels.getPage(3).getView();
        // The header list must have exactly one child, and the main list exactly one data item.
        TestSupport.waitFor("disclosure header and list", () -> TestSupport.find(disclosures, "爆料榜") != null
                && ((RecyclerView) disclosures.findViewById(R.id.hrl_disclosure)).getChildCount() == 1
                && ((BaseQuickAdapter<?, ?>) ((RecyclerView) disclosures.findViewById(R.id.rv_other_page_list)).getAdapter()).getData().size() == 1);
        assertNotNull(TestSupport.find(disclosures.findViewById(R.id.hrl_disclosure), "雾林猎人港服史低，值不值得入？"));
    }
}
