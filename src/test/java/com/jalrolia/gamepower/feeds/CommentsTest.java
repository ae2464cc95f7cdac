/*
 * Walks from an article's comment to the comment's detail screen and posts a reply with a video
 * link. The article is opened through the router, scrolled until the comment shows, and tapped.
 * The intent it starts goes through delivered(), so the detail activity is built from a parcelled
 * copy. In the detail screen the test first sends an empty reply to get the empty-content toast,
 * then fills in the text, attaches a video link and sends it. Last, it reads comment 201's replies
 * from the API to check that the text and the video URL were stored.
 */
package com.jalrolia.gamepower.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.module.game_article.GameArticleActivity;
import com.jalrolia.gamepower.module.gamecircle.CommentDetailActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    /** A comment of article 2 opened from the article: its replies show; a reply with a video link is posted and shows. */
    @Test
    public void replyInCommentDetail() {
        TestSupport.login(server, "13800000001");
        Application app = RuntimeEnvironment.getApplication();
        ActivityRouter.openGameArticle(app, 2, 2);
        GameArticleActivity article = TestSupport.next(null, GameArticleActivity.class);
        RecyclerView articleList = article.findViewById(R.id.rv_game_article_page);
        // The comments sit below the article body, so each poll scrolls to the last item to lay
        // them out as children.
        TestSupport.waitFor("the article's comments", () -> {
            articleList.scrollToPosition(articleList.getAdapter().getItemCount() - 1);
            return TestSupport.showsText(article, "写得很详细");
        });
        TestSupport.clickItem(articleList, "写得很详细");
        // Robolectric only records the started intent; the detail activity is then built by hand
        // from the delivered copy.
        Intent intent = delivered(shadowOf(article).getNextStartedActivity());
        CommentDetailActivity detail = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
        TestSupport.waitFor("comment and its reply", () -> TestSupport.showsText(detail, "写得很详细") && TestSupport.showsText(detail, "欢迎一起狩猎！"));

        detail.findViewById(R.id.tv_comment_detail_write_comment).performClick();
        View pop = detail.findViewById(R.id.pop_write_comment);
        pop.findViewById(R.id.tv_send).performClick();
        // An empty send is rejected with a toast, checked right after the click.
        assertEquals("评论内容不能为空", TestSupport.lastToast());

        ((TextView) pop.findViewById(R.id.at_write_comment)).setText("一起去雾林");
        // The link is typed into edt_content and confirmed; the video box in the pop becomes
        // visible once the link has been checked.
        pop.findViewById(R.id.iv_select_video).performClick();
        ((EditText) detail.findViewById(R.id.edt_content)).setText("https://video.stub.invalid/hunt.mp4");
        detail.findViewById(R.id.tv_btn_confirm).performClick();
        TestSupport.waitFor("video link checked", () -> pop.findViewById(R.id.rl_video).getVisibility() == View.VISIBLE);
        pop.findViewById(R.id.tv_send).performClick();
        TestSupport.waitFor("the reply in the list", () -> TestSupport.find(detail.findViewById(R.id.rv_comment_detail_list), "一起去雾林") != null);

        Map<String, Object> query = new HashMap<>();
        // p_id 201 selects the replies to the opened comment; two are expected, the one shown
        // earlier and the new one.
        query.put("p_id", 201);
        List<GameCommentBean> replies = ApiClient2.getInstance().listGameCommentsPaged(1, 2, query).blockingFirst();
        // The reply must carry both the typed text and the external video URL.
        assertEquals(2, replies.size());
        assertTrue(replies.stream().anyMatch(c -> "一起去雾林".equals(c.getContent())
                && "https://video.stub.invalid/hunt.mp4".equals(c.getExternal_video().getUrl())));
    }

    /**
     * The intent as the started activity receives it: the system hands over a parcelled copy, so
     * the extras are new objects rather than the caller's.
     */
    private static Intent delivered(Intent intent) {
        // Writes the intent into a parcel and rewinds to position 0 before reading it back; the
        // parcel is recycled in finally even if reading throws.
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            // The class loader is set so that parcelable extras of the app's own classes can be
            // read from the copy.
            copy.setExtrasClassLoader(CommentsTest.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }
}
