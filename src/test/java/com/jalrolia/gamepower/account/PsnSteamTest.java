/*
 * Drives the PSN and Steam screens end to end under Robolectric against a stub backend, logged in
 * as the seeded user before each test. Each test binds an account on its binding screen and waits
 * for that screen to finish. It then passes the current account to UserManager.saveUserInfo and
 * opens the profile screen through ActivityRouter.openEncodedRoute, using the Base64 of the
 * activity class name. From the profile, clicks on rows and headers open the progress and detail
 * screens, and each one is taken with TestSupport.next from the screen that started it.
 */
package com.jalrolia.gamepower.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.bean.SteamGameAchievementBean;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.mine.BindPsnActivity;
import com.jalrolia.gamepower.module.mine.CupDetailActivity;
import com.jalrolia.gamepower.module.mine.MineFragment;
import com.jalrolia.gamepower.module.mine.PsnActivity;
import com.jalrolia.gamepower.module.mine.PsnAuthActivity;
import com.jalrolia.gamepower.module.mine.PsnCupDetailInfoActivity;
import com.jalrolia.gamepower.module.mine.PsnCupProgressActivity;
import com.jalrolia.gamepower.module.mine.PsnGameSyncActivity;
import com.jalrolia.gamepower.module.mine.SteamActivity;
import com.jalrolia.gamepower.module.mine.SteamBindActivity;
import com.jalrolia.gamepower.module.mine.SteamCupProgressActivity;
import com.jalrolia.gamepower.module.mine.SyncSetActivity;
import com.jalrolia.gamepower.module.web.JsBridge;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Binding PSN and Steam accounts and browsing their games and trophies or achievements. */
@RunWith(RobolectricTestRunner.class)
public class PsnSteamTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        Accounts.logout();
        TestSupport.login(server, "13800000001");
    }

    @Test
    public void bindAndVerifyAPsnIdThenBrowseItsTrophies() {
        BindPsnActivity bind = Robolectric.buildActivity(BindPsnActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindPsnActivity.class)).setup().get();
        ((EditText) bind.findViewById(R.id.edt_bind)).setText("alpha_psn");
        bind.findViewById(R.id.tv_save).performClick();
        TestSupport.waitUntil("bound", bind::isFinishing);
        // The verification screen is expected to be started by the bind screen once binding
        // succeeds.
        PsnAuthActivity auth = TestSupport.next(bind, PsnAuthActivity.class);
        // The auth button becomes enabled once the code has loaded, and the code from the stub is
        // then expected on screen.
        TestSupport.waitUntil("the verification code", () -> auth.findViewById(R.id.tv_auth).isEnabled());
        assertTrue(TestSupport.showsText(auth, "GP1001"));
        auth.findViewById(R.id.tv_auth).performClick();
        TestSupport.waitUntil("verified", auth::isFinishing);
        assertEquals("认证成功", TestSupport.lastToast());
        // Stores the updated account so that screens reading the saved user info see the bound and
        // verified PSN id.
        UserManager.saveUserInfo(Accounts.me());

        // NO_WRAP keeps the encoded class name on one line with no trailing newline, so it can be
        // used as a route string.
        ActivityRouter.openEncodedRoute(RuntimeEnvironment.getApplication(), Base64.encodeToString(
                PsnActivity.class.getName().getBytes(), Base64.NO_WRAP));
        // null is passed because the route was started from the application context, not from an
        // activity.
        PsnActivity psn = TestSupport.next(null, PsnActivity.class);
        RecyclerView games = psn.findViewById(R.id.recyclerview);
        TestSupport.idleFor(1000);
        // Idling lets the requests run; afterwards the adapter's data is expected to hold a single
        // game.
        TestSupport.waitUntil("the trophy profile and games", () -> ((BaseQuickAdapter<?, ?>) games.getAdapter()).getData().size() == 1);
        assertTrue(TestSupport.showsText(psn, "alpha_psn") && TestSupport.showsText(psn, "已认证 >"));
        // Scrolling first makes sure row 1 is laid out, since findViewHolderForAdapterPosition
        // returns null for rows that have no view.
        games.scrollToPosition(1);
        TestSupport.waitUntil("the game shown", () -> TestSupport.showsText(psn, "Star Harbor"));

        // Position 1 is clicked although the data holds one game, so the test relies on a row
        // being shown ahead of the data entries.
        games.findViewHolderForAdapterPosition(1).itemView.performClick();
        PsnCupProgressActivity progress = TestSupport.next(psn, PsnCupProgressActivity.class);
        TestSupport.idleFor(1000);
        TestSupport.waitUntil("the game's trophies", () -> TestSupport.showsText(progress, "港口大亨"));
        RecyclerView trophies = progress.findViewById(R.id.recyclerview);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) trophies.getAdapter()).getData().size());
        // The game header opens the overall progress screen, while a trophy row further down opens
        // that trophy's own detail screen.
        progress.findViewById(R.id.cl_game_progress).performClick();
        CupDetailActivity cup = TestSupport.next(progress, CupDetailActivity.class);
        assertTrue(TestSupport.showsText(cup, "120/600"));
        trophies.findViewHolderForAdapterPosition(0).itemView.performClick();
        PsnCupDetailInfoActivity trophy = TestSupport.next(progress, PsnCupDetailInfoActivity.class);
        TestSupport.idleFor(1000);
        TestSupport.waitUntil("the trophy and its comments", () -> TestSupport.showsText(trophy, "这个奖杯要注意第三章的收集品。"));
        assertTrue(TestSupport.showsText(trophy, "将港口升到五级"));

        // Built on its own rather than reached through the profile; its sync row is only checked
        // to open the PSN game sync picker.
        SyncSetActivity sync = Robolectric.buildActivity(SyncSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SyncSetActivity.class)).setup().get();
        sync.findViewById(R.id.rl_sync).performClick();
        PsnGameSyncActivity choose = TestSupport.next(sync, PsnGameSyncActivity.class);
        assertTrue(TestSupport.showsText(choose, "PSN 游戏同步"));
    }

    @Test
    public void aPrivateProfileAsksToOpenItsPrivacySettings() {
        BindPsnActivity bind = Robolectric.buildActivity(BindPsnActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindPsnActivity.class)).setup().get();
        ((EditText) bind.findViewById(R.id.edt_bind)).setText("hidden_psn");
        bind.findViewById(R.id.tv_save).performClick();
        TestSupport.waitUntil("bound", bind::isFinishing);
        // Saved right after binding, without the verification step; the profile screen for this id
        // is then expected to show the privacy notice instead of games.
        UserManager.saveUserInfo(Accounts.me());

        ActivityRouter.openEncodedRoute(RuntimeEnvironment.getApplication(), Base64.encodeToString(
                PsnActivity.class.getName().getBytes(), Base64.NO_WRAP));
        PsnActivity psn = TestSupport.next(null, PsnActivity.class);
        TestSupport.waitUntil("the privacy notice", () -> TestSupport.showsText(psn, "请在隐私设置中公开游戏与奖杯后再试"));
    }

    @Test
    public void bindThroughTheLoginPageBrowseAchievementsAndUnbind() {
        // Clearing the static config and the stored Steam info makes the home screen built next
        // fetch the app config again; the wait ends once MineFragment has set steamConfig.
        MineFragment.steamConfig = null;
        SpUtils.getInstance().put("user_info_steam", "");
        Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        TestSupport.waitUntil("the app config", () -> MineFragment.steamConfig != null);

        SteamBindActivity bind = Robolectric.buildActivity(SteamBindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SteamBindActivity.class)).setup().get();
        WebView page = bind.findViewById(R.id.wv_web);
        // The bind screen loads the login page address from that config into its WebView.
        assertEquals("https://steam-login.stub.invalid/", shadowOf(page).getLastLoadedUrl());
        ((JsBridge) shadowOf(page).getJavascriptInterface("WebViewJavascriptBridge"))
                .setSteamInfo("{\"steamid\":\"76561190000000002\",\"personaname\":\"kplayer\"}");
        // The setSteamInfo call above is made on the object registered as WebViewJavascriptBridge
        // and passes the account JSON the login page sends; binding it finishes the screen.
        TestSupport.waitUntil("bound", bind::isFinishing);
        assertEquals("绑定成功", TestSupport.lastToast());
        UserManager.saveUserInfo(Accounts.me());

        ActivityRouter.openEncodedRoute(RuntimeEnvironment.getApplication(), Base64.encodeToString(
                SteamActivity.class.getName().getBytes(), Base64.NO_WRAP));
        SteamActivity steam = TestSupport.next(null, SteamActivity.class);
        RecyclerView games = steam.findViewById(R.id.recyclerview);
        // Both conditions must hold together: two games in the adapter and the persona name shown
        // in the profile.
        TestSupport.waitUntil("the profile and games", () -> ((BaseQuickAdapter<?, ?>) games.getAdapter()).getData().size() == 2
                && TestSupport.showsText(steam, "kplayer"));
        games.scrollToPosition(1);
        TestSupport.waitUntil("a game shown", () -> TestSupport.showsText(steam, "Star Harbor"));
        games.findViewHolderForAdapterPosition(1).itemView.performClick();
        SteamCupProgressActivity achievements = TestSupport.next(steam, SteamCupProgressActivity.class);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) achievements.findViewById(R.id.recyclerview)).getAdapter();
        // The achievements are expected in this order, with their display names and the total play
        // time as the screen formats it.
        TestSupport.waitFor("the achievements", () -> rows.getData().size() == 2);
        assertEquals("启航", ((SteamGameAchievementBean) rows.getItem(0)).getDisplay_name());
        assertEquals("港口大亨", ((SteamGameAchievementBean) rows.getItem(1)).getDisplay_name());
        assertEquals("总时长 0.8h", ((TextView) achievements.findViewById(R.id.tv_time_duration_total)).getText().toString());

        // The unbind button opens a confirm pop; after idling, its right button is searched from
        // the activity window's decor view.
        steam.findViewById(R.id.iv_cut_psn).performClick();
        TestSupport.idleFor(500);
        steam.getWindow().getDecorView().findViewById(R.id.tv_btn_right).performClick();
        TestSupport.waitUntil("unbound", steam::isFinishing);
        // Unbinding is expected to leave the account's Steam id as an empty string, not null.
        assertEquals("", Accounts.me().getSteamid());
    }
}
