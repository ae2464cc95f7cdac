package com.jalrolia.gamepower.welfare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.gamepower.utils.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

/** Shared steps: user 1 logged in as LoginActivity does it, routes, the started screen, the last toast. */
final class Steps {
    private Steps() {
    }

    static void login(StubServer server) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", "13800000001");
        ApiClient2.getInstance().sendVerifyCode(params).blockingFirst();
        List<String> log = server.log();
        params.put("auth_code", log.get(log.size() - 1).replaceAll(".*verify code ", ""));
        UserManager.updateLoginState(ApiClient2.getInstance().loginByPhone(params).blockingFirst());
        UserManager.saveUserInfo(ApiClient2.getInstance().getUserInfo().blockingFirst());
    }

    /** Opens "class?args" the way server, push and JS routes are opened. */
    static void route(String target) {
        ActivityRouter.openEncodedRoute(RuntimeEnvironment.getApplication(), Base64.encodeToString(target.getBytes(), Base64.NO_WRAP));
    }

    /** Builds the activity that `from` (null: the application) started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of the last toast (ToastUtil shows its own view). */
    static String toast() {
        StringBuilder out = new StringBuilder();
        texts(ShadowToast.getLatestToast().getView(), out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) texts(((ViewGroup) v).getChildAt(k), out);
    }
}
