/*
 * Opens MinePageActivity for three page types, the way the mine tab's menu does, and waits for
 * backend data on each. The comments page is then used to delete its first comment. The list
 * shrinking by one row and the toast show the local effect. Reopening the page shows that the
 * server no longer returns the deleted comment.
 */
package com.jalrolia.gamepower.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.mine_page.MinePageActivity;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: my page (MinePageActivity) with my comments, favourites and history. */
@RunWith(RobolectricTestRunner.class)
public class MinePageTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    /** MinePageActivity opened as the mine tab's menu opens it. */
    private static MinePageActivity open(int type, String shows) {
        // The type extra selects which list the page loads; these tests use 1, 2 and 3.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinePageActivity.class).putExtra("mine_page_type", type);
        MinePageActivity page = Robolectric.buildActivity(MinePageActivity.class, intent).setup().get();
        // Returns only after the expected text has rendered, so callers can read the list right
        // away.
        TestSupport.waitFor(shows, () -> TestSupport.showsText(page, shows));
        return page;
    }

    @Test
    public void favouritesHistoryAndCommentsWhereDeletingOneRemovesItOnTheServer() {
        TestSupport.login(server, "13800000001");
        open(1, "星港物语迎来首个大型更新");
        open(3, "雾林猎人评测：迷雾中的狩猎");

        // Type 2 is the list whose rows carry the comment delete button.
        MinePageActivity comments = open(2, "谢谢！");
        RecyclerView list = comments.findViewById(R.id.rv_mine_page_list);
        // The count is taken before the click, so the wait can expect exactly one fewer item.
        int before = list.getAdapter().getItemCount();
        View row = list.getChildAt(0);
        assertEquals("回复编辑小K: 谢谢！", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        row.findViewById(R.id.tv_mine_comment_delete).performClick();
        TestSupport.waitFor("deleted", () -> list.getAdapter().getItemCount() == before - 1);
        assertEquals("已删除评论", TestSupport.lastToast());

        // A new page reloads from the server. Waiting for another of the user's comments first
        // makes sure the list has loaded before the deleted text is checked as absent.
        MinePageActivity again = open(2, "这个价格值了。");
        assertFalse(TestSupport.showsText(again, "谢谢！"));
    }
}
