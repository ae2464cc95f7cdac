package com.jalrolia.gamepower.welfare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Shared steps: user 1 logged in as LoginActivity does it, routes, the started screen, the last toast. */
final class Steps {
    private Steps() {
    }

    /**
     * A fresh backend. ButterKnife's click debounce is a static flag re-enabled by a post to the
     * main looper, which a previous test's looper reset may have dropped: enable it again.
     */
    static StubServer backend() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        return TestSupport.startBackend();
    }

    /** A click on a ButterKnife-bound view, then the looper runs so the next click is not debounced. */
    static void click(View view) {
        view.performClick();
        TestSupport.idleFor(10);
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

    /** HomeActivity from the launcher's start, switched to a tab the way the "tab" extra does it. */
    static ActivityController<HomeActivity> home(int tab) {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity.taskUrl = null; // a static an earlier test in this JVM may have set: the config is fetched again
        if (SpUtils.getInstance().getString("user_platforms", "").isEmpty()) SpUtils.getInstance().put("user_platforms", "1"); // as SplashActivity stores it
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        home.newIntent(new Intent(app, HomeActivity.class).putExtra("tab", tab));
        return home;
    }

    /** Taps the nearest clickable view or list row around this text in the activity. */
    static void tapRow(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The first activity the application was asked to start that is of this type, built. */
    static <T extends Activity> T started(Class<T> type) {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(intent.getComponent().getClassName())) return Robolectric.buildActivity(type, intent).setup().get();
        }
        return null;
    }

    /** The text of the last toast (ToastUtil shows its own view). */
    static String toast() {
        StringBuilder out = new StringBuilder();
        if (ShadowToast.getLatestToast() != null) texts(ShadowToast.getLatestToast().getView(), out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) texts(((ViewGroup) v).getChildAt(k), out);
    }
}
