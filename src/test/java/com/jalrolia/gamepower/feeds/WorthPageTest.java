/*
 * Opens disclosure 5 as a user with no vote yet, in a two-page pager: page 0 holds the body and
 * the vote bars, page 1 the comments. The votes first read 100% worth and 0% not worth. Tapping
 * worth and then not worth must give the submit toast and 50% not worth, and the server, read
 * through detail(), must hold one vote of each kind. On the comments page an empty send gives the
 * empty-content toast. A filled one must appear in the list and raise the server's comment count
 * to 2.
 */
package com.jalrolia.gamepower.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.bean.ArticleDetailBean;
import com.jalrolia.gamepower.module.gamecircle.GameWorthActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class WorthPageTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    /** Disclosure 5 as user 2: the votes show; a "not worth" vote changes the counts; a comment is posted and shows. */
    @Test
    public void voteAndComment() {
        TestSupport.login(server, "13800000002");
        Application app = RuntimeEnvironment.getApplication();
        ActivityRouter.openGameWorth(app, 5, 4);
        GameWorthActivity a = TestSupport.next(null, GameWorthActivity.class);
        FragmentStatePagerItemAdapter pages = (FragmentStatePagerItemAdapter) ((ViewPager) a.findViewById(R.id.vp_game_article_pager)).getAdapter();
        View body = pages.getPage(0).getView();
        TestSupport.waitFor("the disclosure and its votes", () -> TestSupport.find(body, "雾林猎人港服史低，值不值得入？") != null
                && TestSupport.find(body, "值 100%") != null && TestSupport.find(body, "不值 0%") != null);

        // With one worth vote and one not-worth vote after these taps, the not-worth share reads
        // 50%.
        body.findViewById(R.id.ll_worth).performClick();
        body.findViewById(R.id.ll_no_wotrh).performClick();
        // The toast and the new percentage are checked right after the clicks, with no wait; the
        // server is polled separately below.
        assertEquals("提交成功！", TestSupport.lastToast());
        assertNotNull(TestSupport.find(body, "不值 50%"));
        TestSupport.waitFor("the vote on the server", () -> detail().getSubData().getIs_nsub() == 1);
        assertEquals(1, detail().getSubData().getNsub_num());
        assertEquals(1, detail().getSubData().getSub_num());

        ((ViewPager) a.findViewById(R.id.vp_game_article_pager)).setCurrentItem(1);
        // getPage reads the comments fragment the adapter holds for position 1.
        View comments = pages.getPage(1).getView();
        TestSupport.waitFor("the comments", () -> TestSupport.find(comments, "这个价格值了。") != null);
        TestSupport.idleFor(1000);
        comments.findViewById(R.id.tv_write_comment).performClick();
        View pop = comments.findViewById(R.id.pop_write_comment);
        pop.findViewById(R.id.tv_send).performClick();
        assertEquals("评论内容不能为空", TestSupport.lastToast());
        ((TextView) pop.findViewById(R.id.at_write_comment)).setText("港服太贵了");
        pop.findViewById(R.id.tv_send).performClick();
        TestSupport.waitFor("the new comment", () -> TestSupport.find(comments.findViewById(R.id.recyclerview), "港服太贵了") != null);
        // The count of 2 is the comment shown before plus the new one.
        assertEquals(2, detail().getComment());
    }

    /**
     * Fetches disclosure 5 with blockingFirst, so each call returns the server's current state.
     */
    private static ArticleDetailBean detail() {
        return ApiClient2.getInstance().getArticleDetail(5).blockingFirst();
    }
}
