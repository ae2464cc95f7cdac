package com.jalrolia.gamepower.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared steps of the mine tests. */
final class Mine {
    private Mine() {
    }

    /**
     * A fresh preferences file for the test: SpUtils keeps the SharedPreferences of the first
     * application it saw, which Robolectric replaces for every test.
     */
    static void freshPrefs() throws Exception {
        java.lang.reflect.Field instance = SpUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Logs a seeded user in as LoginPresenterImpl and LoginActivity do (code sent, phone login,
     * UserManager.updateLoginState); with cacheProfile, also caches the profile as the mine tab
     * does when it shows it.
     */
    static void login(StubServer server, String phone, boolean cacheProfile) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        ApiClient2.getInstance().sendVerifyCode(params).blockingFirst();
        List<String> log = server.log();
        String line = log.get(log.size() - 1);
        params.put("auth_code", line.substring(line.lastIndexOf(' ') + 1));
        UserManager.updateLoginState(ApiClient2.getInstance().loginByPhone(params).blockingFirst());
        if (cacheProfile) {
            UserManager.saveUserInfo(ApiClient2.getInstance().getUserInfo().blockingFirst());
        }
    }

    /** Like TestSupport.waitUntil, letting the app's clock run meanwhile (layout, refresh animations). */
    static void waitFor(String what, BooleanSupplier condition) {
        TestSupport.waitUntil(what, () -> {
            TestSupport.idleFor(100);
            return condition.getAsBoolean();
        });
    }

    /** Builds the activity the given one started last, from the Intent it started it with. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Taps the shown item of the list that holds the text. */
    static void clickItem(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no item shows " + text);
    }

    /** The text of the last toast (ToastUtil shows its own view). */
    static String lastToast() {
        if (ShadowToast.getLatestToast() == null) return null;
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString();
    }

    /** The shown TextView under root whose text contains the text, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
