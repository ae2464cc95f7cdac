/*
 * Logs in, opens the "安利墙" page of the games tab and checks its single review, which is liked from
 * the list and then unliked from the detail screen. After each change likes() reads the review
 * back from the server as like count/is_like. "2/1" and then "1/0" prove that both taps reached
 * the server.
 */
package com.jalrolia.gamepower.deals;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.DiscoverApi;
import com.jalrolia.gamepower.bean.DiscoverCommentBean;
import com.jalrolia.gamepower.module.discover.DiscoverCommentDetailActivity;
import com.jalrolia.gamepower.module.discover.LeaderBoardPagerFragment;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RecommendationWallTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    /** The Switch wall's first review as the server now tells it: its likes and whether user 1 likes it. */
    private static String likes() {
        AtomicReference<DiscoverCommentBean> got = new AtomicReference<>();
        // Only the first review of the reply is kept, since the wall is expected to hold just one.
        DiscoverApi.getInstance().getDiscoverComments("1", 1).subscribe(list -> got.set(list.get(0)));
        TestSupport.waitUntil("the wall", () -> got.get() != null);
        return got.get().getLike_num() + "/" + got.get().getIs_like();
    }

    @Test
    public void reviewsWithLikesAndADetail() {
        TestSupport.login(server, "13800000001");
        HomeActivity home = GamesTab.open();
        GamesTab.showPage(home, "安利墙");
        RecyclerView wall = GamesTab.waitForPage(home, LeaderBoardPagerFragment.class).getView().findViewById(R.id.rv_game_list);
        TestSupport.waitUntil("the Switch reviews", () -> Arrays.asList("试玩版手感爽快，期待正式版。")
                .equals(GamesTab.rows(wall, DiscoverCommentBean::getContent)));
        // The like count starts at 1. GamesTab.text matches any shown text view under the wall
        // that holds exactly that text.
        TestSupport.waitUntil("its likes", () -> TestSupport.showsText(home, "像素赛道") && GamesTab.text(wall, "1") != null);

        // A like raises the count shown in the row from 1 to 2.
        GamesTab.tapRow(wall, 0, R.id.ll_like);
        TestSupport.waitUntil("liked", () -> GamesTab.text(wall, "2") != null);
        assertEquals("2/1", likes());

        GamesTab.tapRow(wall, 0, R.id.cl_item);
        DiscoverCommentDetailActivity detail = TestSupport.next(home, DiscoverCommentDetailActivity.class);
        TestSupport.waitUntil("the detail", () -> TestSupport.showsText(detail, "试玩版手感爽快，期待正式版。") && TestSupport.showsText(detail, "像素赛道"));
        // The review is already liked at this point, so the same button unlikes it and the count
        // falls back to 1.
        detail.findViewById(R.id.ll_like).performClick();
        TestSupport.waitUntil("unliked", () -> "1".contentEquals(((android.widget.TextView) detail.findViewById(R.id.tv_like_num)).getText()));
        assertEquals("1/0", likes());
    }
}
