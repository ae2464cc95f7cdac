package com.jalrolia.gamepower.games;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.GameApiClient;
import com.jalrolia.gamepower.bean.GameProductBean;
import com.jalrolia.gamepower.module.gameproduct.GameProductActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


/** Shared steps of the games tests: the game as the server tells it, taps on texts, the game page. */
final class Games {
    private Games() {
    }

    /** The game as the server now tells the app. */
    static GameProductBean product(int productId) {
        return TestSupport.reply("game " + productId, GameApiClient.getInstance().getGameProduct(productId));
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
        return startGame(productId, name).get();
    }

    /** As openGame, keeping the page's controller so that a test can return to the page. */
    static ActivityController<GameProductActivity> startGame(int productId, String name) {
        Activity from = Robolectric.setupActivity(Activity.class);
        ActivityRouter.openGameProductById(from, productId);
        ActivityController<GameProductActivity> page = TestSupport.start(from, GameProductActivity.class);
        TestSupport.waitUntil("game page", () -> TestSupport.showsText(page.get(), name));
        return page;
    }
}
