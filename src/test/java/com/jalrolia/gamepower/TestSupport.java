package com.jalrolia.gamepower;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrolia.gamepower.api.ApiConfig;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.gamepower.utils.SpUtils;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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

    public static String backendUrl() {
        return server.baseUrl();
    }

    /** Runs the main looper until the condition holds, failing after thirty seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
