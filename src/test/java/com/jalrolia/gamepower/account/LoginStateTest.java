/*
 * Checks that UserManager's saved token alone decides whether the user is logged in. A guest is
 * redirected to LoginActivity, while a logged-in user is not redirected.
 */
package com.jalrolia.gamepower.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.jalrolia.gamepower.bean.LoginBean;
import com.jalrolia.gamepower.module.login.LoginActivity;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** utils/UserManager: the token decides the login state; a guest is sent to log in. */
@RunWith(RobolectricTestRunner.class)
public class LoginStateTest {

    @Test
    public void aGuestIsSentToLoginUntilATokenIsSavedAndLogoutClearsIt() {
        Application app = RuntimeEnvironment.getApplication();
        UserManager.updateLoginState(null);
        assertFalse(UserManager.isLoggedIn());
        // A guest gets true, and LoginActivity is started from the application context.
        assertTrue(UserManager.requireLogin(app));
        Intent toLogin = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // Compared exactly, so any extra flag also fails.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, toLogin.getFlags());

        LoginBean bean = new LoginBean();
        bean.setToken("t-123");
        bean.setAlias("user_1");
        UserManager.updateLoginState(bean);
        assertTrue(UserManager.isLoggedIn());
        assertEquals("t-123", UserManager.getLoginInfo());
        // Logging in also stores the alias under push_alias.
        assertEquals("user_1", SpUtils.getInstance().getString("push_alias", ""));
        assertFalse(UserManager.requireLogin(app));
        assertNull(shadowOf(app).getNextStartedActivity());

        // A null token leaves the stored one in place.
        UserManager.saveLoginToken(null);
        assertTrue("null keeps the token", UserManager.isLoggedIn());
        UserManager.updateLoginState(null);
        assertFalse(UserManager.isLoggedIn());
        // The default "x" would come back if the key were missing, so getting "" shows logout
        // wrote an empty alias.
        assertEquals("", SpUtils.getInstance().getString("push_alias", "x"));
    }
}
