/*
 * Drives the account screens against a stub backend that is started fresh for each test, with
 * setUp logging in as the seeded phone user. The first test covers three edits: the nickname goes
 * through EditActivity and its result is handed back to AccountActivity, the avatar goes through
 * the picture selector's result listener, and the introduction goes through
 * EditPersonalInfoActivity. Each edit is then confirmed by asking the server, not just the screen.
 * The second test binds a new phone number behind the captcha and a verify code, then walks from
 * account-and-safety to cancellation until the app is logged out.
 */
package com.jalrolia.gamepower.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.bean.PersonalBean;
import com.jalrolia.gamepower.module.account.AccountActivity;
import com.jalrolia.gamepower.module.account.AccountAndSafetyActivity;
import com.jalrolia.gamepower.module.account.AccountCancelActivity;
import com.jalrolia.gamepower.module.bind_phone.BindPhoneActivity;
import com.jalrolia.gamepower.module.mine.EditActivity;
import com.jalrolia.gamepower.module.mine.EditPersonalInfoActivity;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.gamepower.utils.UserManager;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Must come before logout and login: startBackend drops the SpUtils singleton so that
        // preferences belong to this test's application.
        server = TestSupport.startBackend();
        // Clears any token and cached user first, so login writes onto an empty state.
        Accounts.logout();
        TestSupport.login(server, "13800000001");
    }

    /**
     * An explicit intent on the application context, for activities built directly rather than
     * started by another screen.
     */
    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void avatarNicknameAndProfileEditsAreSavedOnTheServer() throws Exception {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, intent(AccountActivity.class)).setup().get();
        assertTrue(TestSupport.showsText(account, "阿尔法玩家"));
        // The page masks the phone number: 13800000001 shows its first three digits "138", six
        // stars, then its last two digits "01".
        assertTrue(TestSupport.showsText(account, "138******01"));
        account.findViewById(R.id.ll_user_bind_qq).performClick();
        // Tapping bind QQ cannot succeed in this environment, so the toast the app shows for a
        // failed authorization is expected.
        assertEquals("QQ is not installed", "授权失败", TestSupport.lastToast());

        account.findViewById(R.id.ll_user_nickname).performClick();
        // Builds the editor from the very intent the account page started for a result, so it gets
        // the extras that page put in.
        Intent toEditName = shadowOf(account).getNextStartedActivityForResult().intent;
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, toEditName).setup().get();
        ((EditText) edit.findViewById(R.id.at_auto_complete_text)).setText("港口船长");
        edit.findViewById(R.id.tv_right_btn).performClick();
        // Activities built separately never receive results from each other, so the editor's
        // result code and intent are delivered by hand.
        shadowOf(account).receiveResult(toEditName, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        TestSupport.waitUntil("the new nickname shown", () -> TestSupport.showsText(account, "港口船长"));
        // Asks the server again rather than the screen, which proves the nickname was stored.
        assertEquals("港口船长", Accounts.me().getMember_nickname());

        account.findViewById(R.id.ll_user_head).performClick();
        File picked = File.createTempFile("avatar", ".jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picked.getPath());
        // Skips the picker UI: the selector's static result listener is called directly with one
        // picked image, whose compress path is a three-byte temporary file.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        TestSupport.waitUntil("the avatar changed", () -> "更改头像成功".equals(TestSupport.lastToast()));
        String avatar = Accounts.me().getMember_img();
        // An upload must come back as a URL under the backend's files/ path.
        assertTrue(avatar, avatar.startsWith(TestSupport.backendUrl() + "files/"));

        Intent toEdit = intent(EditPersonalInfoActivity.class);
        toEdit.putExtra("name", "港口船长");
        toEdit.putExtra("image", avatar);
        toEdit.putExtra("introduction", "主机和PC都玩");
        EditPersonalInfoActivity info = Robolectric.buildActivity(EditPersonalInfoActivity.class, toEdit).setup().get();
        ((EditText) info.findViewById(R.id.et_desc)).setText("只玩角色扮演");
        info.findViewById(R.id.tv_right_btn).performClick();
        // The editor finishing is the sign that the save reply came back.
        TestSupport.waitUntil("the profile saved", info::isFinishing);
        Map<String, String> query = new HashMap<>();
        query.put("user_id", "1");
        AtomicReference<PersonalBean> page = new AtomicReference<>();
        // Reads user 1's personal page the way the app subscribes; waitUntil then runs the main
        // looper until the reply is set.
        ApiClient2.getInstance().getPersonalInfo(query).subscribe(page::set);
        TestSupport.waitUntil("the personal page", () -> page.get() != null);
        assertEquals("只玩角色扮演", page.get().getIntroduction());
    }

    @Test
    public void bindPhoneByCodeThenCancelTheAccount() {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, intent(AccountActivity.class)).setup().get();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent(BindPhoneActivity.class)).setup().get();
        ((EditText) bind.findViewById(R.id.et_bind_phone_num)).setText("13900000009");
        bind.findViewById(R.id.tv_bind_get_code).performClick();
        // The code request goes out only after the captcha result comes back to the bind page.
        Accounts.passCaptcha(bind);
        // Checks the last log line rather than the log's size, because the log already holds the
        // code sent during setUp's login.
        TestSupport.waitUntil("the code sent", () -> server.log().get(server.log().size() - 1).contains("13900000009"));
        ((EditText) bind.findViewById(R.id.et_bind_code)).setText(Accounts.lastCode(server));
        bind.findViewById(R.id.tv_bind_btn).performClick();
        TestSupport.waitUntil("bound", bind::isFinishing);
        // The account page stayed open during binding and must now show 13900000009 masked as
        // "139", six stars, "09".
        assertEquals("139******09", ((TextView) account.findViewById(R.id.tv_user_phone)).getText().toString());
        assertEquals("13900000009", Accounts.me().getMember_phone());

        account.findViewById(R.id.ll_safety).performClick();
        AccountAndSafetyActivity safety = TestSupport.next(account, AccountAndSafetyActivity.class);
        safety.findViewById(R.id.rl_cancellation).performClick();
        AccountCancelActivity cancel = TestSupport.next(safety, AccountCancelActivity.class);
        // Confirm stays disabled until the check box is tapped.
        assertFalse("confirm waits for the box", cancel.findViewById(R.id.tv_confirm).isEnabled());
        cancel.findViewById(R.id.iv_check).performClick();
        assertTrue(cancel.findViewById(R.id.tv_confirm).isEnabled());
        // Lets main-looper work due within 100 ms run before the confirm tap.
        TestSupport.idleFor(100);
        cancel.findViewById(R.id.tv_confirm).performClick();
        // Cancellation ends with a logout that happens asynchronously, so the test waits on the
        // login state.
        TestSupport.waitUntil("logged out", () -> !UserManager.isLoggedIn());
        assertEquals("注销成功", TestSupport.lastToast());
    }
}
