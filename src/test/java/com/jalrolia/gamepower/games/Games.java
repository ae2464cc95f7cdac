package com.jalrolia.gamepower.games;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.api2.GameApiClient;
import com.jalrolia.gamepower.bean.GameProductBean;
import com.jalrolia.gamepower.bean.LoginBean;
import com.jalrolia.gamepower.module.gameproduct.GameProductActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.gamepower.utils.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Shared steps of the games tests: a user logged in the way LoginPresenterImpl does it. */
final class Games {
    private Games() {
    }

    static void login(StubServer server, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        ApiClient2.getInstance().sendVerifyCode(map).blockingFirst();
        List<String> log = server.log();
        String line = log.get(log.size() - 1);
        map.put("auth_code", line.replaceAll(".*verify code ", ""));
        LoginBean bean = ApiClient2.getInstance().loginByPhone(map).blockingFirst();
        UserManager.updateLoginState(bean);
        UserManager.saveUserInfo(ApiClient2.getInstance().getUserInfo().blockingFirst());
    }

    /** The game as the server now tells the app. */
    static GameProductBean product(int productId) {
        AtomicReference<GameProductBean> got = new AtomicReference<>();
        GameApiClient.getInstance().getGameProduct(productId).subscribe(got::set);
        TestSupport.waitUntil("game " + productId, () -> got.get() != null);
        return got.get();
    }

    /** Clicks the nearest clickable view holding this text, as a tap on it would. */
    static void tapText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no view shows " + text + ": " + TestSupport.visibleTexts(activity));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the game page the way a game item does, and waits for it to show the game. */
    static GameProductActivity openGame(int productId, String name) {
        Activity from = Robolectric.setupActivity(Activity.class);
        ActivityRouter.openGameProductById(from, productId);
        GameProductActivity page = Robolectric.buildActivity(GameProductActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TestSupport.waitUntil("game page", () -> TestSupport.showsText(page, name));
        return page;
    }

    /** Starts the screen the given one has just asked for. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
