package com.jalrolia.gamepower;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrolia.gamepower.api.ApiConfig;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.bean.LoginBean;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.UserManager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared by the tests and the start: the backend stand-in on loopback with ApiConfig pointed at
 * it, and waits that run the main looper while replies come in on the network threads.
 */
public final class TestSupport {
    private static StubServer server;
    private static int port;

    private TestSupport() {
    }

    /**
     * A fresh backend (state seeded again from its data file) on the same port for every test, so
     * clients that keep their Retrofit instance go on reaching it.
     */
    public static synchronized StubServer startBackend() throws Exception {
        // SpUtils keeps the preferences of the first application it saw; Robolectric makes a new one every test.
        java.lang.reflect.Field prefs = SpUtils.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
        if (server != null) {
            server.stop();
        }
        server = new StubServer(new File(System.getProperty("stub.server.data", "stubs/server/data.json")), port);
        server.start();
        port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
        ApiConfig.baseUrl = server.baseUrl();
        ApiConfig.pointsUrl = server.pointsUrl();
        return server;
    }

    /**
     * Logs in by phone code as LoginPresenterImpl calls it (the stand-in's log is the SMS), and
     * caches the user as the mine tab does.
     */
    public static LoginBean login(StubServer server, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        ApiClient2.getInstance().sendVerifyCode(params).blockingFirst();
        List<String> log = server.log();
        params.put("auth_code", log.get(log.size() - 1).replaceAll(".*verify code ", ""));
        LoginBean bean = ApiClient2.getInstance().loginByPhone(params).blockingFirst();
        UserManager.updateLoginState(bean);
        UserManager.saveUserInfo(ApiClient2.getInstance().getUserInfo().blockingFirst());
        return bean;
    }

    /** The reply to a call the app makes, as its observer gets it (replies come on the main looper). */
    public static <T> T reply(String what, Observable<T> call) {
        AtomicReference<T> got = new AtomicReference<>();
        call.subscribe(got::set);
        waitUntil(what, () -> got.get() != null);
        return got.get();
    }

    /** Creates the activity the caller (or, failing that, the application) last started; fails if it is another. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return start(from, type).get();
    }

    /** As next, keeping the activity's controller so that a test can leave it and return. */
    public static <T extends Activity> ActivityController<T> start(Activity from, Class<T> type) {
        Intent intent = from == null ? null : shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The text of the app's last toast (ToastUtils' own layout), or null. */
    public static String lastToast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString();
    }

    public static String backendUrl() {
        return server.baseUrl();
    }

    /**
     * Runs the main looper, its clock keeping pace with the wait (so frames and short delays come),
     * until the condition holds, failing after thirty seconds.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            idleFor(20);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's own delays (postDelayed, timers) pass. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts of the shown TextViews in the activity's window, popups included, in tree order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    public static boolean showsText(Activity activity, String text) {
        for (String t : visibleTexts(activity)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Like waitUntil, letting the app's clock run meanwhile (layout, refresh animations, delays). */
    public static void waitFor(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            idleFor(100);
            return condition.getAsBoolean();
        });
    }

    /** Taps the shown child of the list (an item view) that holds the text; fails if none does. */
    public static void clickItem(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no item shows " + text);
    }

    /** The shown TextView under root whose text contains the given text, or null. */
    public static TextView find(View root, String text) {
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

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
