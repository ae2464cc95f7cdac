package com.jalrolia.gamepower.welfare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Base64;
import android.view.View;

import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.gamepower.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** Shared steps: a fresh backend, routes, the home screen on a tab, taps and the started screen. */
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

    /** Opens "class?args" the way server, push and JS routes are opened. */
    static void route(String target) {
        ActivityRouter.openEncodedRoute(RuntimeEnvironment.getApplication(), Base64.encodeToString(target.getBytes(), Base64.NO_WRAP));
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
}
