/*
 * Exercises the video player and the image preview for one circle post, which post6 builds and a
 * bare host activity opens. The video test reads the title and post text and toggles the
 * play/pause control through its content description. It then walks the share panel: WeChat and
 * Weibo end in toasts, copy link puts the post's share URL on the clipboard, and report waits for
 * the server's toast. The image test checks paging and the like and comment bar. It then shows
 * that a like from the popup variant reaches the backend.
 */
package com.jalrolia.gamepower.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.CircleRepository;
import com.jalrolia.gamepower.bean.CircleArticleBean;
import com.jalrolia.gamepower.bean.PreviewBean;
import com.jalrolia.gamepower.widget.pop.ImagePreviewPopup;
import com.lxj.xpopup.XPopup;
import com.jalrolia.gamepower.module.gamecircle.CircleDetailActivity;
import com.jalrolia.gamepower.module.video_player.VideoPlayerActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.pulish.ImagePreviewActivity;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    private StubServer server;
    /**
     * Application context, used here to reach the clipboard service.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Plain activity that serves as the caller for routes; screens it starts are fetched back from
     * it with TestSupport.next.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = Steps.backend();
        TestSupport.login(server, "13800000001");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A post's preview as the circle and feed adapters build it. */
    private PreviewBean post6() {
        // Id 6 matches the article whose like count the image test later reads from the server.
        // The last argument is the share URL that copy link must put on the clipboard.
        return new PreviewBean(6, "阿尔法玩家", "", "今天终于把港口升到五级了！", 0, 1, 0, 0, "星港物语的帖子",
                "今天终于把港口升到五级了！", "", TestSupport.backendUrl() + "share/6");
    }

    @Test
    public void videoShowsTitleAndPlayControlAndSharesOrReports() {
        ActivityRouter.openVideoPlayer(host, "星港物语 预告片", TestSupport.backendUrl() + "files/trailer.mp4", post6(), null);
        VideoPlayerActivity video = TestSupport.next(host, VideoPlayerActivity.class);
        assertTrue(TestSupport.showsText(video, "星港物语 预告片") && TestSupport.showsText(video, "今天终于把港口升到五级了！"));
        ArrayList<View> found = new ArrayList<>();
        // The player exposes its toggle only through content description. Exactly one view
        // described as pause means the video is playing once the screen opens.
        video.findViewById(R.id.svp_video_player).findViewsWithText(found, "pause", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        found.get(0).performClick();
        found.clear();
        // After the click, the same control must be described as play.
        video.findViewById(R.id.svp_video_player).findViewsWithText(found, "play", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());

        // Steps.click idles after the tap so the next ButterKnife-bound click is not swallowed by
        // the debounce.
        Steps.click(video.findViewById(R.id.ll_share));
        video.findViewById(R.id.ll_share_wx_wechat).performClick();
        // The WeChat share is expected to fail here and to report that by toast.
        assertEquals("分享失败", TestSupport.lastToast());
        Steps.click(video.findViewById(R.id.ll_share));
        video.findViewById(R.id.ll_share_weibo).performClick();
        assertEquals("您尚未安装微博客户端", TestSupport.lastToast());
        video.findViewById(R.id.ll_share_copy_link).performClick();
        // Copy link must place the post's share URL on the clipboard, not the video file URL.
        assertEquals(TestSupport.backendUrl() + "share/6", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        Steps.click(video.findViewById(R.id.ll_share));
        video.findViewById(R.id.ll_share_report).performClick();
        // Reporting goes through the backend, so the toast is polled for rather than asserted at
        // once.
        TestSupport.waitUntil("reported", () -> "举报成功，我们将尽快处理".equals(TestSupport.lastToast()));
    }

    @Test
    public void imagesPageFullScreenWithLikeAndCommentBar() {
        // Two images opened at index 1, so the pager must have two pages and show the second.
        ImagePreviewActivity.start(host, new ArrayList<>(Arrays.asList(TestSupport.backendUrl() + "files/6a.jpg",
                TestSupport.backendUrl() + "files/6b.jpg")), 1, post6());
        ImagePreviewActivity preview = TestSupport.next(host, ImagePreviewActivity.class);
        ViewPager pager = preview.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Before any like, the bar shows the empty-comment label and a count of 1; one like raises
        // the count to 2.
        assertTrue(TestSupport.showsText(preview, "抢沙发") && TestSupport.visibleTexts(preview).contains("1"));
        Steps.click(preview.findViewById(R.id.ll_like));
        assertTrue(TestSupport.visibleTexts(preview).contains("2"));
        Steps.click(preview.findViewById(R.id.ll_comment));
        // The comment button routes to the post's circle detail screen.
        TestSupport.next(preview, CircleDetailActivity.class);

        // The popup form of the preview is built by hand and shown through XPopup so that its own
        // like button can be tapped.
        ImagePreviewPopup popup = new ImagePreviewPopup(preview, post6());
        popup.setImageUrls(new ArrayList<>(Arrays.asList(TestSupport.backendUrl() + "files/6a.jpg")));
        new XPopup.Builder(preview).asCustom(popup);
        popup.show();
        TestSupport.idleFor(500);
        Steps.click(popup.findViewById(R.id.ll_like));
        List<CircleArticleBean> got = new ArrayList<>();
        // Each poll subscribes to a new fetch of article 6 and appends the result. Only the newest
        // result is checked against a server like count of 2.
        TestSupport.waitUntil("liked on the server", () -> {
            CircleRepository.getInstance().getCircleArticle(6).subscribe(got::add);
            return !got.isEmpty() && got.get(got.size() - 1).getLike_num() == 2;
        });
    }
}
