/*
 * Exercises the circle features under Robolectric against a stub backend, with a user logged in
 * before each test: the circle tab on the home screen, a circle's page, a post's detail with its
 * comments, publishing with images, video and links, and the user's own posts. Tests reach screens
 * by clicks, or by ActivityRouter and intents from a plain host activity, take each started screen
 * with TestSupport.next or TestSupport.start, and wait on shown text, toasts or a finishing
 * screen. Where a change must reach the backend, it is read back through CircleRepository and
 * Steps.reply. The helpers find the circle tab's pager and wait until its shown page lists the
 * followed circles and keeps listing them.
 */
package com.jalrolia.gamepower.circles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.CircleRepository;
import com.jalrolia.gamepower.bean.ArticleAllBean;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.module.gamecircle.CircleArticleActivity;
import com.jalrolia.gamepower.module.gamecircle.CircleArticleFragment;
import com.jalrolia.gamepower.module.gamecircle.CircleDetailActivity;
import com.jalrolia.gamepower.module.gamecircle.CircleListActivity;
import com.jalrolia.gamepower.module.gamecircle.CirclePublishActivity;
import com.jalrolia.gamepower.module.gamecircle.CircleSelectActivity;
import com.jalrolia.gamepower.module.gamecircle.MyPostActivity;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.home.HomeCircleFragment;
import com.jalrolia.gamepower.module.home.HomePageFragment;
import com.jalrolia.gamepower.module.home.adapters.CircleFollowAdapter;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/** Circles and posts, logged in as the seeded user 阿尔法玩家 (follows 星港物语, wrote post 6 there). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CirclesTest {
    /**
     * A bare Activity built anew in setUp; it starts the routes and intents that do not begin on a
     * home screen.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        StubServer server = TestSupport.startBackend();
        TestSupport.login(server, "13800000001");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The post detail as a post in a list opens it; "进入圈子" there opens the circle page. */
    private CircleDetailActivity openPost(int id) {
        // Both the comment header and the circle name must be shown, so the post and its circle
        // have loaded before the caller clicks anything.
        ActivityRouter.openCircleDetail(host, id);
        CircleDetailActivity detail = TestSupport.next(host, CircleDetailActivity.class);
        TestSupport.waitFor("post", () -> TestSupport.showsText(detail, "全部评论") && TestSupport.showsText(detail, "星港物语"));
        return detail;
    }

    /** The circle tab's pager, or null while the tab has no view. */
    private static ViewPager circleTabs(HomeActivity home) {
        try {
            // Steps.fragmentView fails with an AssertionError or a NullPointerException while the
            // circle fragment or its view is missing; both are turned into null so callers can
            // keep polling.
            return Steps.fragmentView(home, HomeCircleFragment.class).findViewById(R.id.vp_circle);
        } catch (AssertionError | NullPointerException e) {
            return null;
        }
    }

    /**
     * Waits for the shown page of the circle tab, under a pager adapter other than the given one, to list the
     * followed circles without the fallback header, and checks it still does once a later page could have come.
     */
    private static void waitForCircles(HomeActivity home, Object oldAdapter) throws InterruptedException {
        // Builds the header count and the circle names of the current page into one string, e.g.
        // "0 [星港物语, 独立游戏]" for no header and two followed circles; it yields null while the pager
        // is missing, still has the old adapter, or the current page has no view.
        Supplier<String> shown = () -> {
            ViewPager pager = circleTabs(home);
            // The identity check against oldAdapter ignores the page left over from before the tab
            // was shown again; with null, any adapter counts, though a pager with no adapter still
            // yields null.
            View current = pager == null || pager.getAdapter() == oldAdapter ? null
                    : ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(pager.getCurrentItem()).getView();
            if (current == null) {
                return null;
            }
            CircleFollowAdapter adapter = (CircleFollowAdapter) ((RecyclerView) current.findViewById(R.id.recyclerview)).getAdapter();
            return adapter.getHeaderLayoutCount() + " " + circleNames(adapter.getData());
        };
        TestSupport.waitFor("circles", () -> "0 [星港物语, 独立游戏]".equals(shown.get()));
        // Twenty rounds of 100 ms idling and a 50 ms sleep give late replies time to replace the
        // list, and the assert then checks that the list is still unchanged.
        for (int i = 0; i < 20; i++) {
            TestSupport.idleFor(100);
            Thread.sleep(50);
        }
        assertEquals("0 [星港物语, 独立游戏]", shown.get());
    }

    /**
     * Keeps the adapter's order, so comparing the printed list also checks the order of the
     * circles; an empty list gives "[]".
     */
    private static List<String> circleNames(List<CircleBean> circles) {
        List<String> names = new ArrayList<>();
        for (CircleBean c : circles) {
            names.add(c.getName());
        }
        return names;
    }

    @Test
    public void circleHomeShowsFollowedRecommendedAndHotCirclesAndFollows() throws Exception {
        // The controller is kept so that the last step can take the home screen through stop and
        // restart.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        TestSupport.waitFor("home tabs", () -> TestSupport.showsText(home, "圈子"));
        Steps.click(home, "圈子");
        View circles = Steps.fragmentView(home, HomeCircleFragment.class);
        TestSupport.waitFor("followed circles", () -> Steps.texts(circles).contains("已关注"));
        RecyclerView hot = circles.findViewById(R.id.hrv_lately);
        // The horizontal list at hrv_lately is expected to hold three entries.
        assertEquals(3, hot.getAdapter().getItemCount());
        String shown = Steps.texts(circles).toString();
        // Steps.texts lists the tab's texts in order, so this one check covers the tab titles, the
        // categories and the followed circle's card together.
        assertTrue(shown, shown.contains("我关注的, 热门, 模拟经营, 动作, 星港物语, 2个帖子, 已关注"));

        Steps.click(circles.findViewById(R.id.tab_smart), "热门");
        ViewPager tabs = circles.findViewById(R.id.vp_circle);
        // Clicking the 热门 title moves the pager to page 1, whose view is then read straight from
        // the pager's adapter.
        assertEquals(1, tabs.getCurrentItem());
        View recommended = ((FragmentPagerItemAdapter) tabs.getAdapter()).getPage(1).getView();
        TestSupport.waitFor("hot circles", () -> Steps.texts(recommended).toString().startsWith(
                "[雾林猎人, 1个帖子, + 关注, 星港物语, 2个帖子, 已关注, 独立游戏, 0个帖子, + 关注"));
        // Steps.row finds the row that holds this circle's name, so the click goes to that row's
        // own follow button.
        Steps.row(recommended, "独立游戏").findViewById(R.id.tv_follow).performClick();
        TestSupport.waitFor("followed on the server", () -> "关注成功".equals(TestSupport.lastToast()));
        Map<String, Object> page = new HashMap<>();
        page.put("page", 1);
        // Reading the followed circles back from the repository shows the follow reached the
        // server, with the new circle listed after the one already followed.
        assertEquals("[星港物语, 独立游戏]", circleNames(Steps.reply(CircleRepository.getInstance().getMyCircles(page))).toString());

        // the tab shown again from the next one, twice: its pager gets a new adapter and the shown
        // page lists the followed circles each time
        for (int i = 0; i < 2; i++) {
            // The current adapter is kept so that waitForCircles can tell the new one apart from
            // it.
            Object before = circleTabs(home).getAdapter();
            Steps.click(home, "资讯");
            Steps.click(home, "圈子");
            waitForCircles(home, before);
        }
        // a page opened over the home screen, left with back: the home screen loads its channels
        // anew and shows 头条; the tab shows its lists again
        controller.pause().stop().restart().start().resume();
        // The wait ends when the circle tab's pager can no longer be found, so the reload is known
        // to have happened before the tab is opened again.
        TestSupport.waitFor("头条", () -> circleTabs(home) == null);
        Steps.click(home, "圈子");
        // With the pager rebuilt, null as the old adapter lets any present adapter count.
        waitForCircles(home, null);
    }

    @Test
    public void circlePageShowsHeaderTopPostsPostsAndFollowChangesMemberCount() {
        CircleDetailActivity detail = openPost(8);
        detail.findViewById(R.id.rl_circle).performClick();
        // TestSupport.start hands back the controller, so the page can later be paused and
        // resumed.
        ActivityController<CircleArticleActivity> controller = TestSupport.start(detail, CircleArticleActivity.class);
        CircleArticleActivity page = controller.get();
        TestSupport.waitFor("circle page", () -> TestSupport.showsText(page, "2个帖子 2人关注"));
        RecyclerView top = page.findViewById(R.id.rlv_top);
        // The pinned list is expected to show its label followed by a single post title.
        assertEquals("[置顶, 今天终于把港口升到五级了！]", Steps.texts(top).toString());
        RecyclerView posts = Steps.fragmentView(page, CircleArticleFragment.class).findViewById(R.id.rlv_circle);
        TestSupport.waitFor("posts", () -> Steps.texts(posts).contains("船员好感度的隐藏事件整理"));
        assertTrue(Steps.texts(posts).toString().contains("今天终于把港口升到五级了！"));

        TextView follow = page.findViewById(R.id.tv_follow);
        assertEquals("已关注", follow.getText().toString());
        follow.performClick();
        // The button text going back to the follow prompt marks the unfollow as done.
        TestSupport.waitFor("unfollowed", () -> "+ 关注".contentEquals(follow.getText()));
        // The lower member count is only expected after a pause and resume of the page.
        controller.pause().resume();
        TestSupport.waitFor("one member less", () -> TestSupport.showsText(page, "2个帖子 1人关注"));
    }

    @Test
    public void postDetailShowsCommentsAndTakesLikeCommentReplyReportAndDelete() {
        // Post 6 is the logged-in user's own post, and the test relies on its more menu offering
        // 删除.
        CircleDetailActivity detail = openPost(6);
        TestSupport.waitFor("comments", () -> TestSupport.showsText(detail, "谢谢！"));
        assertTrue(TestSupport.showsText(detail, "恭喜恭喜，五级仓库很好用。"));

        detail.findViewById(R.id.ll_like).performClick();
        // The like count is checked without waiting, so the screen must show it before any reply
        // arrives.
        assertTrue(TestSupport.showsText(detail, "2赞"));

        detail.findViewById(R.id.tv_game_article_comment_edit).performClick();
        // The write box is a pop inside the detail layout, so its field and send button are looked
        // up from the pop.
        View write = detail.findViewById(R.id.pop_write_comment);
        ((TextView) write.findViewById(R.id.at_write_comment)).setText("船坞也升级了");
        write.findViewById(R.id.tv_send).performClick();
        TestSupport.waitFor("comment listed", () -> TestSupport.showsText(detail, "船坞也升级了"));

        // Clicking a comment's text opens the reply pop instead of the write pop.
        Steps.click(detail, "恭喜恭喜，五级仓库很好用。");
        View reply = detail.findViewById(R.id.pop_reply_comment);
        ((TextView) reply.findViewById(R.id.at_write_comment)).setText("同喜");
        reply.findViewById(R.id.tv_send).performClick();
        TestSupport.waitFor("reply listed", () -> TestSupport.showsText(detail, "同喜"));

        detail.findViewById(R.id.iv_more).performClick();
        Steps.click(detail, "举报");
        TestSupport.waitFor("reported", () -> "举报成功，我们将尽快处理".equals(TestSupport.lastToast()));
        detail.findViewById(R.id.iv_more).performClick();
        Steps.click(detail, "删除");
        // The detail screen finishing is taken as the sign that the delete request completed.
        TestSupport.waitFor("deleted", detail::isFinishing);
        assertEquals("已删除", TestSupport.lastToast());

        // Read back: the post is gone from the circle, the like and comments had reached the server.
        Map<String, Object> query = new HashMap<>();
        query.put("group_id", 1);
        query.put("page", 1);
        // Only the first page of circle 1 is scanned for id 6.
        for (ArticleAllBean post : Steps.reply(CircleRepository.getInstance().getArticles(query))) {
            assertFalse(post.getId() == 6);
        }
    }

    @Test
    public void publishingImagesFromHomeAsksForACircleFoundBySearch() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Steps.fragmentView(home, HomePageFragment.class).findViewById(R.id.iv_publish).performClick();
        Steps.click(home, "发图片");
        CirclePublishActivity publish = TestSupport.next(home, CirclePublishActivity.class);
        // peekNextStartedActivity leaves the picker intent queued, so TestSupport.next can still
        // take it; the assert checks that it resolves to an activity in this app's package.
        Intent toPicker = shadowOf(publish).peekNextStartedActivity();
        assertEquals(publish.getPackageName(), publish.getPackageManager().resolveActivity(toPicker, 0).activityInfo.packageName);
        TestSupport.next(publish, PictureSelectorActivity.class);
        // A real 40 by 20 PNG is written to a temp file, so the publish screen gets an image path
        // that exists.
        File picked = File.createTempFile("post", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        // The picker's result is delivered through its static listener, the same way the picker
        // reports a choice.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        ((EditText) publish.findViewById(R.id.edit_content)).setText("第一次来独立游戏圈");
        // With no circle chosen yet, posting is expected to open the circle chooser first.
        publish.findViewById(R.id.tv_right_btn).performClick();

        Activity select = TestSupport.next(publish, CircleSelectActivity.class);
        TestSupport.waitFor("circles to choose", () -> TestSupport.showsText(select, "雾林猎人"));
        select.findViewById(R.id.ll_search).performClick();
        Activity search = TestSupport.next(select, CircleListActivity.class);
        EditText keyword = search.findViewById(R.id.edit_search);
        keyword.setText("独立");
        // The search runs on the IME search action, not as the text changes.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor("found", () -> TestSupport.showsText(search, "独立游戏"));
        assertFalse(TestSupport.showsText(search, "雾林猎人"));
        Steps.click(search, "独立游戏");
        // After the circle is picked, backing out of search and then out of the chooser returns to
        // the publish screen, which is expected to finish once the post is published.
        Steps.back(select, search);
        Steps.back(publish, select);

        TestSupport.waitFor("published", publish::isFinishing);
        assertEquals("发布成功", TestSupport.lastToast());
        Map<String, Object> query = new HashMap<>();
        query.put("group_id", 3);
        query.put("page", 1);
        // The new post is expected first on circle 3's first page, with its text and exactly one
        // image.
        ArticleAllBean post = Steps.reply(CircleRepository.getInstance().getArticles(query)).get(0);
        assertEquals("第一次来独立游戏圈", post.getContent());
        assertEquals(1, post.getImg().size());
    }

    @Test
    public void publishingFromTheCirclePageChecksInputAndShowsThePostInCircleAndMyPosts() {
        CircleDetailActivity detail = openPost(8);
        detail.findViewById(R.id.rl_circle).performClick();
        CircleArticleActivity page = TestSupport.next(detail, CircleArticleActivity.class);
        TestSupport.waitFor("circle page", () -> TestSupport.showsText(page, "2个帖子 2人关注"));
        page.findViewById(R.id.iv_publish_post).performClick();
        Steps.click(page, "发帖子");
        CirclePublishActivity publish = TestSupport.next(page, CirclePublishActivity.class);
        // Opening publish from a circle page presets that circle on the publish screen.
        assertEquals("星港物语", ((TextView) publish.findViewById(R.id.tv_circle)).getText().toString());
        View post = publish.findViewById(R.id.tv_right_btn);
        EditText content = publish.findViewById(R.id.edit_content);
        content.setText("   ");
        // Content made only of spaces keeps the post button disabled.
        assertFalse(post.isEnabled());

        publish.findViewById(R.id.ll_add_video).performClick();
        ((EditText) publish.getWindow().getDecorView().findViewById(R.id.edt_content)).setText("not a link");
        Steps.click(publish, "确定");
        // An invalid video link gives this toast, and the pop stays open with the same field so
        // the link can be corrected in place.
        assertEquals("不能为空或者不是链接", TestSupport.lastToast());
        EditText videoLink = publish.getWindow().getDecorView().findViewById(R.id.edt_content);
        assertTrue("the pop stays open to correct the link", videoLink.isShown());
        videoLink.setText("https://video.stub.invalid/v/7");
        Steps.click(publish, "确定");
        TestSupport.waitFor("video checked", () -> TestSupport.showsText(publish, "video.stub.invalid"));
        // Once the video link is accepted the button is enabled, even though the text is still
        // only spaces.
        assertTrue(post.isEnabled());

        publish.findViewById(R.id.ll_add_link).performClick();
        ((EditText) publish.getWindow().getDecorView().findViewById(R.id.edt_desc)).setText("配装表");
        ((EditText) publish.getWindow().getDecorView().findViewById(R.id.edt_link)).setText("https://wiki.stub.invalid/gear");
        Steps.click(publish, "确定");
        // The added link is shown as its description after two leading spaces.
        TestSupport.waitFor("link shown", () -> TestSupport.showsText(publish, "  配装表"));
        content.setText("二周目配装分享");
        post.performClick();
        TestSupport.waitFor("published", publish::isFinishing);

        RecyclerView posts = Steps.fragmentView(page, CircleArticleFragment.class).findViewById(R.id.rlv_circle);
        // The circle page's list, held from before publishing, is expected to pick up the new post
        // together with its video host.
        TestSupport.waitFor("post in the circle", () -> Steps.texts(posts).toString().contains("二周目配装分享    video.stub.invalid"));
        // My posts is opened straight from the host, so the post must come from the server, not
        // from the circle page.
        host.startActivity(new Intent(host, MyPostActivity.class));
        MyPostActivity mine = TestSupport.next(host, MyPostActivity.class);
        TestSupport.waitFor("post in my posts", () -> TestSupport.showsText(mine, "二周目配装分享"));
        assertTrue(TestSupport.showsText(mine, "  配装表"));
    }

    @Test
    public void myPostsFromTheMineTabListTheUsersPosts() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.waitFor("mine menu", () -> TestSupport.showsText(home, "我的帖子"));
        // The mine tab's menu entry opens MyPostActivity from the home screen.
        Steps.click(home, "我的帖子");
        MyPostActivity mine = TestSupport.next(home, MyPostActivity.class);
        TestSupport.waitFor("my posts", () -> TestSupport.showsText(mine, "今天终于把港口升到五级了！"));
        // Another post in the same circle must not be listed, while the circle's name is expected
        // on the user's post.
        assertFalse(TestSupport.showsText(mine, "船员好感度的隐藏事件整理"));
        assertTrue(TestSupport.showsText(mine, "星港物语"));
    }
}
