package com.jalrolia.gamepower;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.bean.DiscoverCommentBean;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.bean.GameDetailCommentBean;
import com.jalrolia.gamepower.bean.GameIntoduceBean;
import com.jalrolia.gamepower.bean.SubData;
import com.jalrolia.gamepower.bean.VideoHeadersBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every activity of the manifest is created from the Intent ActivityRouter builds for it (or a plain one). */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    /**
     * Started only with a bean or an account state that their callers hold (a list item, a bound PSN or Steam
     * account): their jobs' tests open them the way their callers do.
     */
    private static final List<String> NEEDS_CALLER_STATE = java.util.Arrays.asList(
            "module.game_detail.SteamCommentDetailActivity", "module.gamecircle.CommentDetailActivity",
            "module.gamecircle.DisclosureListActivity", "module.integral.IntegralActivity",
            "module.login.EditNicknameActivity", "module.mine.CupDetailActivity", "module.mine.MineOwnGameActivity",
            "module.mine.MineSupplyActivity", "module.mine.OrderDetailActivity", "module.mine.PsnActivity",
            "module.mine.PsnCupProgressActivity", "module.mine.RewardPointDailyActivity", "module.mine.SteamActivity",
            "module.mine.SteamCupProgressActivity", "module.mine.TargetCardDetailActivity",
            "pulish.ImagePreviewActivity");

    @Test
    public void everyActivityIsCreatedFromItsRouterIntent() throws Exception {
        TestSupport.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Runnable> routes = new ArrayList<>();
        routes.add(() -> ActivityRouter.openCircleArticle(host, new CircleBean()));
        routes.add(() -> ActivityRouter.openCircleDetail(host, 1));
        routes.add(() -> ActivityRouter.openCirclePublish(host, new CircleBean(), 1));
        routes.add(() -> ActivityRouter.openCommentDetail(host, new GameCommentBean(), 1, 1, 1));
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
        Map<String, Intent> intents = new HashMap<>();
        for (Runnable route : routes) {
            route.run();
            Intent intent = shadowOf(host).getNextStartedActivity();
            intents.put(intent.getComponent().getClassName(), intent);
        }

        PackageManager pm = app.getPackageManager();
        ActivityInfo[] activities = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : activities) {
            if (!info.name.startsWith("com.jalrolia.gamepower.") || NEEDS_CALLER_STATE.contains(info.name.substring(23))) {
                continue;
            }
            Intent intent = intents.get(info.name);
            if (intent == null) {
                intent = new Intent().setClassName(app, info.name);
            }
            try {
                Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                TestSupport.idleFor(100);
                ViewGroup content = activity.findViewById(android.R.id.content);
                if (!activity.isFinishing() && content.getChildCount() == 0) {
                    failures.add(info.name + ": no content");
                }
            } catch (Throwable t) {
                failures.add(info.name + ": " + t);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
