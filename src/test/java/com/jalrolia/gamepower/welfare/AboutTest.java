/*
 * Covers the about screen and feedback. The about test reads the version label and long-presses
 * the logo to show the backend address. It then triggers the update check, which must offer a
 * newer version in a dialog, and reopens the screen. The feedback test submits three times, each
 * time adding one missing piece: a type, then text, then an attached image. The image is fed in
 * through PictureSelectionConfig's static result listener. Success is shown by the activity
 * finishing, a toast, and the backend's newest log line naming an uploaded file URL.
 */
package com.jalrolia.gamepower.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.about.AboutActivity;
import com.jalrolia.gamepower.module.about.FeedbackActitivy;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Backend setup here goes through Steps rather than TestSupport.
        server = Steps.backend();
    }

    @Test
    public void aboutShowsTheVersionAndOffersTheNewerOne() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();
        assertTrue(TestSupport.showsText(about, "当前版本"));
        // A long press on the logo toasts the API base address.
        about.findViewById(R.id.riv_logo).performLongClick();
        assertEquals("https://api.app.example/", TestSupport.lastToast());
        about.findViewById(R.id.rl_version).performClick();
        // The update check replies asynchronously, so the test polls for the dialog and then reads
        // its notes text.
        TestSupport.waitUntil("update offered", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("修复了一些问题", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        AboutActivity again = Robolectric.buildActivity(AboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();
        // After the check, a new About screen shows the version row.
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_version).getVisibility());
    }

    @Test
    public void feedbackNeedsATypeAndTextThenIsSent() throws Exception {
        TestSupport.login(server, "13800000001");
        FeedbackActitivy feedback = Robolectric.buildActivity(FeedbackActitivy.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackActitivy.class)).setup().get();
        // The type list is cached in SpUtils once fetched, so the test waits for that cache to
        // fill before submitting.
        TestSupport.waitUntil("types", () -> !com.jalrolia.gamepower.utils.SpUtils.getInstance().getString("feedback_type_list", "").isEmpty());
        // Submitting with no type chosen opens the type menu, whose names then appear on screen.
        feedback.findViewById(R.id.tv_commit).performClick();
        TestSupport.idleFor(300);
        assertTrue(TestSupport.showsText(feedback, "程序错误"));
        RecyclerView types = feedback.findViewById(R.id.rv_pop_menu);
        // Picks the second entry of the menu.
        types.getChildAt(1).performClick();
        TestSupport.idleFor(300);
        assertTrue(TestSupport.showsText(feedback, "程序错误"));
        feedback.findViewById(R.id.tv_commit).performClick();
        // With a type chosen but no text, the submit is refused with a toast.
        assertEquals("不能为空", TestSupport.lastToast());
        ((EditText) feedback.findViewById(R.id.editview)).setText("价格页打不开");
        // The image grid sits inside the lt_nine view, so the search starts there to avoid another
        // recyclerview.
        RecyclerView grid = feedback.findViewById(R.id.lt_nine).findViewById(R.id.recyclerview);
        grid.getChildAt(0).performClick();
        TestSupport.next(feedback, PictureSelectorActivity.class);
        // A real temporary file is created so the upload step has something to read.
        File picked = File.createTempFile("feedback", ".png");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        // Calls the selector's static listener directly, as a finished pick would, and the page
        // then counts one of nine images.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        assertEquals("1/9", ((TextView) feedback.findViewById(R.id.tv_img_num)).getText().toString());
        TestSupport.idleFor(300);
        feedback.findViewById(R.id.tv_commit).performClick();
        // The activity finishes only after the upload and the submit both succeed.
        TestSupport.waitUntil("sent", () -> feedback.isFinishing());
        assertEquals("提交成功", TestSupport.lastToast());
        String kept = server.log().get(server.log().size() - 1);
        // The newest backend log entry must name an uploaded file URL under files/, which shows
        // that the image was uploaded before the feedback was sent.
        assertTrue(kept, kept.startsWith("feedback kept: ") && kept.contains("\"img\":[\"" + TestSupport.backendUrl() + "files/"));
    }
}
