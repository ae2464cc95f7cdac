/*
 * Runs phone-code login end to end from a guest state against a fresh stub backend. The first test
 * starts from the mine tab: it tries social logins and a wrong code, logs in, checks the tab shows
 * the user, then logs out from the account page. The second test signs up a number not in the seed
 * data: LoginActivity hands over to EditNicknameActivity, and the login counts only once a
 * nickname and avatar are saved there. setUp clears any leftover login and stores the platform
 * choice the home screen expects.
 */
package com.jalrolia.gamepower.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.account.AccountActivity;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.login.EditNicknameActivity;
import com.jalrolia.gamepower.module.login.LoginActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        Accounts.logout();
        SpUtils.getInstance().put("user_platforms", "1"); // as SplashActivity stores it before the home screen
    }

    @Test
    public void phoneCodeLoginShowsTheUserOnTheMineTabUntilLogout() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        ((ViewPager) home.findViewById(R.id.vp_home_menu_pager)).setCurrentItem(4);
        // Page 4 of the home pager is the mine tab, and it shows the guest prompt until someone
        // logs in.
        TestSupport.waitUntil("the mine tab", () -> TestSupport.showsText(home, "点此登录"));
        home.findViewById(R.id.cl_mine_user_info).performClick();
        // next(null, …) falls back to activities started from the application, which is where a
        // guest's tap starts the login screen.
        LoginActivity login = TestSupport.next(null, LoginActivity.class);

        login.findViewById(R.id.iv_agree).performClick();
        login.findViewById(R.id.iv_login_wechat).performClick();
        login.findViewById(R.id.iv_login_qq).performClick();
        // Ticks the agreement, then taps WeChat and QQ; neither may log the user in.
        assertFalse("WeChat / QQ are not installed", UserManager.isLoggedIn());

        ((EditText) login.findViewById(R.id.et_login_phone_num)).setText("1380000000");
        // The get-code button needs eleven digits, so one digit short keeps it disabled.
        assertFalse("ten digits are no phone number", login.findViewById(R.id.tv_login_get_code).isEnabled());
        ((EditText) login.findViewById(R.id.et_login_phone_num)).setText("13800000001");
        assertTrue(login.findViewById(R.id.tv_login_get_code).isEnabled());
        login.findViewById(R.id.tv_login_get_code).performClick();
        Accounts.passCaptcha(login);
        // The backend's log starts empty, so its first entry is this code.
        TestSupport.waitUntil("the code sent", () -> server.log().size() == 1);
        String code = Accounts.lastCode(server);
        ((EditText) login.findViewById(R.id.et_login_code)).setText(code.equals("0000") ? "1111" : "0000");
        login.findViewById(R.id.tv_login_btn).performClick();
        TestSupport.waitUntil("a wrong code refused", () -> "验证码错误".equals(TestSupport.lastToast()));
        assertFalse(UserManager.isLoggedIn());

        ((EditText) login.findViewById(R.id.et_login_code)).setText(code);
        login.findViewById(R.id.tv_login_btn).performClick();
        // The login screen finishing is the sign the code was accepted.
        TestSupport.waitUntil("logged in", login::isFinishing);
        TestSupport.waitUntil("the name on the mine tab", () -> TestSupport.showsText(home, "阿尔法玩家"));

        RecyclerView menu = home.findViewById(R.id.rv_mine_menu);
        ((BaseQuickAdapter<?, ?>) menu.getAdapter()).getFooterLayout().findViewById(R.id.rl_set).performClick();
        AccountActivity account = TestSupport.next(home, AccountActivity.class);
        account.findViewById(R.id.tv_user_logout).performClick();
        // Logout clears the state at once, while the mine tab updates later.
        assertFalse(UserManager.isLoggedIn());
        TestSupport.waitUntil("logged out on the mine tab", () -> TestSupport.showsText(home, "点此登录"));
    }

    @Test
    public void aNewUserSetsNicknameAndAvatarBeforeTheLoginIsKept() throws Exception {
        // Starts the login screen the way any guest-only action does.
        UserManager.requireLogin(RuntimeEnvironment.getApplication());
        LoginActivity login = TestSupport.next(null, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_phone_num)).setText("13900000001");
        login.findViewById(R.id.tv_login_get_code).performClick();
        Accounts.passCaptcha(login);
        TestSupport.waitUntil("the code sent", () -> server.log().size() == 1);
        ((EditText) login.findViewById(R.id.et_login_code)).setText(Accounts.lastCode(server));
        login.findViewById(R.id.iv_agree).performClick();
        // The agreement is ticked only now, just before the login tap.
        login.findViewById(R.id.tv_login_btn).performClick();
        TestSupport.waitUntil("signed up", login::isFinishing);
        // A number absent from the seed data signs up, so finishing leads to the nickname screen.
        EditNicknameActivity profile = TestSupport.next(login, EditNicknameActivity.class);
        // The new account comes with a default nickname, which the screen fills in.
        assertEquals("玩家0001", ((EditText) profile.findViewById(R.id.et_name)).getText().toString());

        profile.findViewById(R.id.iv_head).performClick();
        // Peeks rather than consumes, so next() can still take this intent; it must resolve to an
        // activity in the app's own package.
        Intent toPicker = shadowOf(profile).peekNextStartedActivity();
        assertEquals(profile.getPackageName(), profile.getPackageManager().resolveActivity(toPicker, 0).activityInfo.packageName);
        PictureSelectorActivity picker = TestSupport.next(profile, PictureSelectorActivity.class);
        assertTrue(picker.findViewById(com.luck.picture.lib.R.id.picture_recycler).isShown());
        File picked = File.createTempFile("avatar", ".jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picked.getPath());
        // Hands one picked image to the selector's result listener, as in the account test.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        ((EditText) profile.findViewById(R.id.et_name)).setText("新船员");
        TestSupport.idleFor(100);
        // Waits 100 ms of looper time first, then taps complete.
        profile.findViewById(R.id.tv_complete).performClick();
        TestSupport.waitUntil("the profile saved", profile::isFinishing);
        assertTrue(UserManager.isLoggedIn());
        assertEquals("新船员", Accounts.me().getMember_nickname());
        // The avatar must have been uploaded under the backend's files/ path.
        assertTrue(Accounts.me().getMember_img().startsWith(TestSupport.backendUrl() + "files/"));
    }
}
