/*
 * Opens article 2 through the router as a user who has not liked it and waits until the title and
 * a comment are both in the list, then checks the like count of 2. A like tap must raise the shown
 * count to 3, and a collect tap must set is_collection on the server. detail() then reads the
 * article from the API again to confirm the flags and the count. Share followed by report must end
 * in the success toast.
 */
package com.jalrolia.gamepower.feeds;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.bean.ArticleDetailBean;
import com.jalrolia.gamepower.module.game_article.GameArticleActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReadArticleTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    /** Article 2 as user 2 (who has not liked it): page and comments show; like, collect and report reach the server. */
    @Test
    public void readLikeCollectAndReport() {
        TestSupport.login(server, "13800000002");
        Application app = RuntimeEnvironment.getApplication();
        ActivityRouter.openGameArticle(app, 2, 2);
        GameArticleActivity a = TestSupport.next(null, GameArticleActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_game_article_page);
        // The comments follow the article body, so each poll scrolls to the end to lay them out.
        TestSupport.waitFor("article and its comments", () -> {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return TestSupport.showsText(a, "雾林猎人评测：迷雾中的狩猎") && TestSupport.showsText(a, "欢迎一起狩猎！");
        });
        TextView likeNum = a.findViewById(R.id.tv_game_article_like_num);
        assertEquals("2", likeNum.getText().toString());

        a.findViewById(R.id.iv_game_article_like).performClick();
        TestSupport.waitFor("like shown", () -> "3".equals(likeNum.getText().toString()));
        a.findViewById(R.id.ll_star).performClick();
        // Polls the server's detail until the collect is stored; the like made above is checked
        // there too.
        TestSupport.waitFor("collected", () -> detail().getOperate().getIs_collection() == 1);
        assertEquals(1, detail().getOperate().getIs_operation());
        assertEquals(3, detail().getOperate().getLike_count());

        a.findViewById(R.id.ll_share).performClick();
        a.findViewById(R.id.ll_share_report).performClick();
        TestSupport.waitFor("report toast", () -> "举报成功，我们将尽快处理".equals(TestSupport.lastToast()));
    }

    /**
     * Fetches article 2 with blockingFirst, so each call returns the server's current state.
     */
    private static ArticleDetailBean detail() {
        return ApiClient2.getInstance().getArticleDetail(2).blockingFirst();
    }
}
