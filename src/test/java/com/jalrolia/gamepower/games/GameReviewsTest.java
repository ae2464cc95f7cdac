/*
 * Opens game 101's page by its spu id 11, then checks the review tab's list, liking a review, a
 * review's detail page, and the Steam reviews list with its detail. The like is checked by asking
 * the server as the app does, not by reading the page's like icon. The 400 by 1600 dp window lets
 * the review list and the score row lay out enough children for getChildAt to reach them.
 */
package com.jalrolia.gamepower.games;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.bean.GameDetailCommentBean;
import com.jalrolia.gamepower.module.game_detail.GameCommentDetailActivity;
import com.jalrolia.gamepower.module.game_detail.SteamCommentActivity;
import com.jalrolia.gamepower.module.game_detail.SteamCommentDetailActivity;
import com.jalrolia.gamepower.module.gameproduct.GameProductActivity;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class GameReviewsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    @Test
    public void reviewsListDetailLikeAndSteamReviews() {
        TestSupport.login(server, "13800000001");
        GameProductActivity page = Games.openGame(11, "星港物语");    // by its spu id, as the lists open it
        Games.tapText(page, "评价");
        RecyclerView list = page.findViewById(R.id.rv_article_comment);
        // getChildCount counts only rows that are laid out, so at least two must be bound before
        // rows 0 and 1 are used below.
        TestSupport.waitUntil("reviews", () -> list.getChildCount() >= 2 && TestSupport.showsText(page, "中期节奏稍慢。"));

        // Like the second review (most liked first): the server now counts this user among its likers.
        list.getChildAt(1).findViewById(R.id.ll_like).performClick();
        // 502 is the id of the review shown in the second row.
        TestSupport.waitUntil("liked", () -> likedByMe(502));

        // The first row opens GameCommentDetailActivity, which must show the review's full text
        // and its progress label.
        list.getChildAt(0).findViewById(R.id.ll_item).performClick();
        GameCommentDetailActivity detail = TestSupport.next(page, GameCommentDetailActivity.class);
        assertTrue(TestSupport.showsText(detail, "港口经营和剧情都很扎实，推荐。") && TestSupport.showsText(detail, "进度：通关"));

        // The Steam score row opens the store's reviews, and a review its detail.
        RecyclerView scores = page.findViewById(R.id.recyclerview_score);
        scores.getChildAt(0).performClick();
        SteamCommentActivity steam = TestSupport.next(page, SteamCommentActivity.class);
        TestSupport.waitUntil("steam reviews", () -> TestSupport.showsText(steam, "港口经营的节奏很舒服。") && TestSupport.showsText(steam, "后期有些重复。"));
        Games.tapText(steam, "港口经营的节奏很舒服。");
        SteamCommentDetailActivity one = TestSupport.next(steam, SteamCommentDetailActivity.class);
        // The detail page repeats the author, the verdict and the count of helpful marks.
        assertTrue(TestSupport.showsText(one, "dockhand") && TestSupport.showsText(one, "推荐") && TestSupport.showsText(one, "有价值 120"));
    }

    /** Whether the server, asked as the app asks, says this user likes the review. */
    private static boolean likedByMe(int reviewId) {
        // Mirrors the app's query: play_status 2 and the first page of game 101's reviews. A
        // review that is not on that page counts as not liked.
        Map<String, Object> map = new HashMap<>();
        map.put("play_status", 2);
        map.put("page", 1);
        // TestSupport.reply yields the call's reply as a list of reviews, and the first one with a
        // matching id decides the answer.
        for (GameDetailCommentBean bean : TestSupport.reply("reviews", ApiClient2.getInstance().listGameDetailComments(101, map))) if (bean.getId() == reviewId) return bean.getIs_like() == 1;
        return false;
    }
}
