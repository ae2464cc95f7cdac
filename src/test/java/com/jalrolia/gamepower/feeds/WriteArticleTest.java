/*
 * Writes and publishes an article from start to finish. The test logs in, grants camera and
 * storage permissions and builds WriteArticleActivity; publishing with no title gives the title
 * prompt. It then fills in the title and body, feeds a generated PNG to the image picker's result
 * listener, picks the review type and the author, and finds the related game in
 * SearchGameActivity, whose result it hands back. It also visits the draft box. After publishing
 * it reads the author's publications to check the title, type, cover URL and stored HTML. It opens
 * the article the way the feed does and checks that the game's article list includes it.
 */
package com.jalrolia.gamepower.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.bean.MinePublishListBean;
import com.jalrolia.gamepower.module.draft_box.DraftBoxActivity;
import com.jalrolia.gamepower.module.game_article.GameArticleActivity;
import com.jalrolia.gamepower.module.search_game.SearchGameActivity;
import com.jalrolia.gamepower.module.write_article.WriteArticleActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WriteArticleTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    /** A review with an inline image and a related game found by search is published: it lands in the author's publications and the game's articles. */
    @Test
    public void writeAndPublish() throws Exception {
        TestSupport.login(server, "13800000002");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        WriteArticleActivity write = Robolectric.buildActivity(WriteArticleActivity.class, new Intent(app, WriteArticleActivity.class)).setup().get();

        write.findViewById(R.id.tv_write_article_publish).performClick();
        assertEquals("请输入标题", TestSupport.lastToast());
        ((EditText) write.findViewById(R.id.et_write_article_title)).setText("雾林猎人二周目配装");
        EditText body = write.findViewById(R.id.et_write_article_content);
        body.setText("先刷雾林长弓。");
        // The cursor is moved to the end so the image goes after the typed text, which the stored
        // HTML checked below depends on.
        body.setSelection(body.length());
        // The picker's result comes back through PictureSelectionConfig.listener, which the test
        // calls itself after the tap instead of choosing a file.
        write.findViewById(R.id.iv_write_article_img_select).performClick();
        // A real 40x20 PNG is written so the picked file has content to upload; only its compress
        // path is set on the media.
        File picked = File.createTempFile("shot", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picked.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // In the editor the image is a placeholder tag; after publishing, the stored content holds
        // the uploaded URL in its place.
        TestSupport.waitFor("the image in the text", () -> body.getText().toString().contains("<img src=\"[@img::src]\"/>"));

        write.findViewById(R.id.rl_write_article_type).performClick();
        RecyclerView types = write.findViewById(R.id.rv_select_data);
        // Exactly three article types must be listed before one is picked.
        TestSupport.waitFor("article types", () -> types.getChildCount() == 3);
        TestSupport.clickItem(types, "评测");
        assertEquals("评测", ((TextView) write.findViewById(R.id.tv_write_article_type)).getText().toString());
        ((EditText) write.findViewById(R.id.et_write_article_author)).setText("小K");

        write.findViewById(R.id.ll_write_article_related_game).performClick();
        // Robolectric records the search request, and the search activity is built by hand from
        // its intent.
        Intent searchIntent = shadowOf(write).getNextStartedActivityForResult().intent;
        SearchGameActivity search = Robolectric.buildActivity(SearchGameActivity.class, searchIntent).setup().get();
        EditText term = search.findViewById(R.id.at_search_term);
        term.setText("雾林");
        // Sending IME_ACTION_SEARCH runs the search as the keyboard's search key would.
        term.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rv_search_game_result);
        TestSupport.waitFor("search results", () -> results.getChildCount() > 0);
        TestSupport.clickItem(results, "雾林猎人");
        search.findViewById(R.id.tv_search_cancel).performClick();
        // The search screen's result intent, carrying the picked game, is handed back to the
        // writer with result code 101.
        shadowOf(write).receiveResult(searchIntent, 101, shadowOf(search).getResultIntent());
        TestSupport.idleFor(100);
        assertTrue(TestSupport.showsText(write, "雾林猎人"));

        write.findViewById(R.id.tv_write_article_draft_box).performClick();
        Intent drafts = shadowOf(write).getNextStartedActivityForResult().intent;
        assertEquals(DraftBoxActivity.class.getName(), drafts.getComponent().getClassName());
        // Returning from the draft box with result code 0 and no data produces the toast checked
        // next.
        shadowOf(write).receiveResult(drafts, 0, null);
        assertEquals("GET_DRAFT（草稿）", TestSupport.lastToast());

        write.findViewById(R.id.tv_write_article_publish).performClick();
        // The activity finishes once the publish succeeds, so waiting on isFinishing waits for the
        // server's reply.
        TestSupport.waitFor("published", write::isFinishing);
        assertEquals("发布成功", TestSupport.lastToast());
        Map<String, Object> query = new HashMap<>();
        query.put("page", 1);
        List<MinePublishListBean> mine = ApiClient2.getInstance().listMinePublishes(query).blockingFirst();
        // The newest publication is expected first on page 1.
        MinePublishListBean published = mine.get(0);
        assertEquals("雾林猎人二周目配装", published.getTitle());
        // Type 2 is the type stored for the 评测 pick.
        assertEquals(2, published.getType());
        // The uploaded image becomes the cover under the backend's files path. The same URL
        // replaces the placeholder in the stored content, where the text and the image are each
        // wrapped in a paragraph.
        assertTrue(published.getCover().startsWith(server.baseUrl() + "files/"));
        assertEquals("<p>先刷雾林长弓。</p><p><img src=\"" + published.getCover() + "\"/></p>",
                ApiClient2.getInstance().getArticleDetail(published.getId()).blockingFirst().getContent());
        ActivityRouter.openArticleDetail(app, published.getId(), published.getType());    // opened as the feed opens it: the typed author, the related game
        GameArticleActivity article = TestSupport.next(null, GameArticleActivity.class);
        TestSupport.waitUntil("the article", () -> TestSupport.visibleTexts(article).containsAll(Arrays.asList("小K", "相关游戏", "雾林猎人")));
        // The query still carries page 1. product_id 104 is expected to be the game picked in
        // search, so the new article must be among that game's articles.
        query.put("product_id", 104);
        assertTrue(ApiClient2.getInstance().listArticlesByFilter(query).blockingFirst().stream().anyMatch(x -> x.getId() == published.getId()));
    }
}
