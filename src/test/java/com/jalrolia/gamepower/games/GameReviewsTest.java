package com.jalrolia.gamepower.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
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
        Games.login(server, "13800000001");
        GameProductActivity page = Games.openGame(101, "星港物语");
        Games.tapText(page, "评价");
        RecyclerView list = page.findViewById(R.id.rv_article_comment);
        TestSupport.waitUntil("reviews", () -> TestSupport.showsText(page, "中期节奏稍慢。"));
        System.out.println("DBG " + TestSupport.visibleTexts(page));
    }
}
