/*
 * Checks that each activity of the app's package in the manifest can be created and shows some
 * view. First a bare host activity runs every known way of starting a screen. The intent each
 * start leaves on a Robolectric shadow is kept by its target class, and list screens get an item
 * fetched from the backend after a user logs in. Then each manifest activity is built from its
 * kept intent, or from an empty explicit one, and run through setup. It counts as a failure if it
 * throws, or if it stays open with an empty content view, and all failures go into one assertion.
 */
package com.jalrolia.gamepower;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.api2.GameApiClient;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.bean.DiscoverCommentBean;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.bean.GameDetailCommentBean;
import com.jalrolia.gamepower.bean.GameIntoduceBean;
import com.jalrolia.gamepower.bean.LoginBean;
import com.jalrolia.gamepower.bean.PreviewBean;
import com.jalrolia.gamepower.bean.PsnCupProgressBean;
import com.jalrolia.gamepower.bean.RewardPointDailyBean;
import com.jalrolia.gamepower.bean.SteamGameBean;
import com.jalrolia.gamepower.bean.SteamReview;
import com.jalrolia.gamepower.bean.TargetBean;
import com.jalrolia.gamepower.bean.SubData;
import com.jalrolia.gamepower.bean.VideoHeadersBean;
import com.jalrolia.gamepower.module.game_detail.SteamCommentDetailActivity;
import com.jalrolia.gamepower.module.integral.IntegralActivity;
import com.jalrolia.gamepower.module.login.EditNicknameActivity;
import com.jalrolia.gamepower.module.mine.CupDetailActivity;
import com.jalrolia.gamepower.module.mine.OrderDetailActivity;
import com.jalrolia.gamepower.module.mine.PsnCupProgressActivity;
import com.jalrolia.gamepower.module.mine.RewardPointDailyActivity;
import com.jalrolia.gamepower.module.mine.SteamCupProgressActivity;
import com.jalrolia.gamepower.module.mine.TargetCardDetailActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.pulish.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every activity of the manifest is created from the Intent its callers build (ActivityRouter, the adapters that hand
 * on a list item, the static starters), or a plain one where they build that.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    /** Nothing starts it, and its getLayoutId() gives 0 in the first commit: an empty shell. */
    private static final String UNUSED = "com.jalrolia.gamepower.module.mine.MineSupplyActivity";

    @Test
    public void everyActivityIsCreatedFromItsRouterIntent() throws Exception {
        // The PSN and Steam screens need the bound accounts of this user, cached as the mine tab does.
        LoginBean login = TestSupport.login(TestSupport.startBackend(), "13800000002");
        // The application's shadow is the second place the route loop looks for a start that did
        // not go through the host.
        Application app = RuntimeEnvironment.getApplication();
        // A plain Activity driven through setup is resumed, so its startActivity calls are
        // recorded by its shadow instead of launching anything; every route below uses it as the
        // caller.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Each route is expected to start exactly one activity, since the loop below reads one
        // intent per route.
        List<Runnable> routes = new ArrayList<>();
        routes.add(() -> ActivityRouter.openCircleArticle(host, new CircleBean()));
        routes.add(() -> ActivityRouter.openCircleDetail(host, 1));
        routes.add(() -> ActivityRouter.openCirclePublish(host, new CircleBean(), 1));
        routes.add(() -> ActivityRouter.openCommentList(host, 1, 1, 0, new SubData()));
        routes.add(() -> ActivityRouter.openDepreciateManager(host, 1));
        routes.add(() -> ActivityRouter.openDisclosureList(host));
        routes.add(() -> ActivityRouter.openDiscountGame(host, 1, "1"));
        routes.add(() -> ActivityRouter.openDiscoverCommentDetail(host, new DiscoverCommentBean()));
        routes.add(() -> ActivityRouter.openFindGame(host));
        routes.add(() -> ActivityRouter.toCircleSearch(host));
        routes.add(() -> ActivityRouter.openEditPage(host, "text"));
        routes.add(() -> ActivityRouter.toCircleSelect(host));
        routes.add(() -> ActivityRouter.openGameArticle(host, 1, 1));
        routes.add(() -> ActivityRouter.startArticleList(host, 1, "1", "title"));
        routes.add(() -> ActivityRouter.openCommentDetail(host, new GameDetailCommentBean(), "title"));
        routes.add(() -> ActivityRouter.openGameGallery(host, new ArrayList<>()));
        routes.add(() -> ActivityRouter.openGameIntroduce(host, "name", new GameIntoduceBean()));
        routes.add(() -> ActivityRouter.openGameWorth(host, 1, 1));
        routes.add(() -> ActivityRouter.openLogisticsDetail(host, 1));
        routes.add(() -> ActivityRouter.openPersonalPage(host, 1));
        routes.add(() -> ActivityRouter.openGameProductById(host, 1));
        routes.add(() -> ActivityRouter.openMoreProduct(host, 1, 1));
        routes.add(() -> ActivityRouter.openTrophyDetail(host, 1));
        routes.add(() -> ActivityRouter.openVideoPlayer(host, "title", "http://127.0.0.1/v.mp4", new VideoHeadersBean()));
        routes.add(() -> ActivityRouter.openWebPage(host, "title", TestSupport.backendUrl()));
        // The list screens hand on one item of the server's list whole, as their adapters do.
        Map<String, Object> reviews = new HashMap<>();
        // Query for the Steam reviews of product 101; the first SteamReview in the answer becomes
        // the extra of its detail screen.
        reviews.put("product_id", 101);
        // Each of these replies takes element 0, so the backend must answer every request with at
        // least one item, or the test stops here with an exception before any activity is built.
        SteamReview review = TestSupport.reply("steam reviews", GameApiClient.getInstance().getSteamReviews(reviews)).get(0);
        GameCommentBean comment = TestSupport.reply("comments", ApiClient2.getInstance().listGameCommentsPaged(1, 2, new HashMap<>())).get(0);
        PsnCupProgressBean title = TestSupport.reply("psn titles", GameApi.getInstance().getPsnCupProgressList(new HashMap<>())).get(0);
        SteamGameBean game = TestSupport.reply("steam games", GameApi.getInstance().getSteamGames(new HashMap<>())).get(0);
        TargetBean target = TestSupport.reply("targets", GameApi.getInstance().getTargets(new HashMap<>())).get(0);
        // claimDailyPoints yields a single bean rather than a list, so no element is picked.
        RewardPointDailyBean reward = TestSupport.reply("the daily task", GameApi.getInstance().claimDailyPoints());
        routes.add(() -> ActivityRouter.openCommentDetail(host, comment, 2, 1, 1));
        routes.add(() -> host.startActivity(new Intent(host, SteamCommentDetailActivity.class).putExtra("data", review)));
        routes.add(() -> host.startActivity(new Intent(host, IntegralActivity.class).putExtra("integral_type", 1)));
        routes.add(() -> host.startActivity(new Intent(host, EditNicknameActivity.class).putExtra("data", login)));
        // CupDetailActivity and PsnCupProgressActivity both receive the same PSN title bean.
        routes.add(() -> host.startActivity(new Intent(host, CupDetailActivity.class).putExtra("data", title)));
        routes.add(() -> host.startActivity(new Intent(host, PsnCupProgressActivity.class).putExtra("data", title)));
        routes.add(() -> host.startActivity(new Intent(host, SteamCupProgressActivity.class).putExtra("data", game)));
        routes.add(() -> host.startActivity(new Intent(host, TargetCardDetailActivity.class).putExtra("data", target)));
        routes.add(() -> OrderDetailActivity.startByOrderNo(host, "GP20231220001"));
        routes.add(() -> ImagePreviewActivity.start(host, java.util.Collections.singletonList("https://img.stub.invalid/1.jpg"), 0,
                new PreviewBean(1, "name", "", "text", 0, 0, 0, 0, "title", "text", "", "")));
        // RewardPointDailyActivity.start gets no host, so its intent is not expected on the host's
        // shadow; the loop then reads the application's queue.
        routes.add(() -> RewardPointDailyActivity.start(reward));
        // Keyed by the target's class name, so a later route to the same class replaces the
        // earlier intent.
        Map<String, Intent> intents = new HashMap<>();
        for (Runnable route : routes) {
            route.run();
            // getNextStartedActivity takes the intent off the queue, so each route's start is read
            // once and does not leak into the next route's check.
            Intent intent = shadowOf(host).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(app).getNextStartedActivity();
            }
            // If neither shadow recorded a start, the intent is null and this throws, which fails
            // the whole test at the route that started nothing.
            intents.put(intent.getComponent().getClassName(), intent);
        }

        PackageManager pm = app.getPackageManager();
        // With GET_ACTIVITIES the package info lists the activities the package's manifest
        // declares, including those of libraries.
        ActivityInfo[] activities = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : activities) {
            // Activities of other packages and the unused screen are not checked.
            if (!info.name.startsWith("com.jalrolia.gamepower.") || info.name.equals(UNUSED)) {
                continue;
            }
            Intent intent = intents.get(info.name);
            if (intent == null) {
                // A screen no route reached gets an explicit intent with no action and no extras.
                intent = new Intent().setClassName(app, info.name);
            }
            try {
                // asSubclass throws ClassCastException for a manifest entry that is not an
                // Activity, and the catch below records that as a failure.
                Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
                // setup drives create, start, post-create and resume and makes the window visible,
                // so the layout set in onCreate is in place.
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // Gives work the activity posted during setup 100 ms to run before its views are
                // inspected.
                TestSupport.idleFor(100);
                ViewGroup content = activity.findViewById(android.R.id.content);
                // A screen that finished itself during setup passes even with no content; one
                // still open must have put at least one child into android.R.id.content.
                if (!activity.isFinishing() && content.getChildCount() == 0) {
                    failures.add(info.name + ": no content");
                }
            } catch (Throwable t) {
                failures.add(info.name + ": " + t);
            }
        }
        // The message lists each failing activity with its reason, one per line.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
