package com.jalrolia.gamepower.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.bean.SteamGameAchievementBean;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.mine.MineFragment;
import com.jalrolia.gamepower.module.mine.SteamActivity;
import com.jalrolia.gamepower.module.mine.SteamBindActivity;
import com.jalrolia.gamepower.module.mine.SteamCupProgressActivity;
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

@RunWith(RobolectricTestRunner.class)
public class SteamTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        Accounts.logout();
        TestSupport.login(server, "13800000001");
    }

    @Test
    public void bindThroughTheLoginPageBrowseAchievementsAndUnbind() {
        MineFragment.steamConfig = null;
        SpUtils.getInstance().put("user_info_steam", "");
        Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        TestSupport.waitUntil("the app config", () -> MineFragment.steamConfig != null);

        SteamBindActivity bind = Robolectric.buildActivity(SteamBindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SteamBindActivity.class)).setup().get();
        WebView page = bind.findViewById(R.id.wv_web);
        assertEquals("https://steam-login.stub.invalid/", shadowOf(page).getLastLoadedUrl());
        ((JsBridge) shadowOf(page).getJavascriptInterface("WebViewJavascriptBridge"))
                .setSteamInfo("{\"steamid\":\"76561190000000002\",\"personaname\":\"kplayer\"}");
        TestSupport.waitUntil("bound", bind::isFinishing);
        assertEquals("绑定成功", TestSupport.lastToast());
        UserManager.saveUserInfo(Accounts.me());

        ActivityRouter.openEncodedRoute(RuntimeEnvironment.getApplication(), Base64.encodeToString(
                SteamActivity.class.getName().getBytes(), Base64.NO_WRAP));
        SteamActivity steam = TestSupport.next(null, SteamActivity.class);
        RecyclerView games = steam.findViewById(R.id.recyclerview);
        TestSupport.waitUntil("the profile and games", () -> ((BaseQuickAdapter<?, ?>) games.getAdapter()).getData().size() == 2
                && TestSupport.showsText(steam, "kplayer"));
        games.scrollToPosition(1);
        TestSupport.waitUntil("a game shown", () -> TestSupport.showsText(steam, "Star Harbor"));
        games.findViewHolderForAdapterPosition(1).itemView.performClick();
        SteamCupProgressActivity achievements = TestSupport.next(steam, SteamCupProgressActivity.class);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) achievements.findViewById(R.id.recyclerview)).getAdapter();
        TestSupport.waitFor("the achievements", () -> rows.getData().size() == 2);
        assertEquals("启航", ((SteamGameAchievementBean) rows.getItem(0)).getDisplay_name());
        assertEquals("港口大亨", ((SteamGameAchievementBean) rows.getItem(1)).getDisplay_name());

        steam.findViewById(R.id.iv_cut_psn).performClick();
        TestSupport.idleFor(500);
        steam.getWindow().getDecorView().findViewById(R.id.tv_btn_right).performClick();
        TestSupport.waitUntil("unbound", steam::isFinishing);
        assertEquals("", Accounts.me().getSteamid());
    }
}
