package com.jalrolia.gamepower.welfare;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.module.home.WelfareFragment;
import com.jalrolia.gamepower.module.mine.RewardPointDailyActivity;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WelfareTabTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        Steps.login(server);
    }

    @Test
    public void welfareTabShowsTasksBuyersBoxesAndGivesTheDailyReward() {
        ActivityController<FragmentActivity> home = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = home.get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, WelfareFragment.newInstance()).commitNow();
        TestSupport.waitUntil("welfare tab", () -> TestSupport.showsText(activity, "任务进度（已完成1/5）")
                && TestSupport.showsText(activity, "编辑小K 获得了") && TestSupport.showsText(activity, "独立游戏补给箱"));

        TestSupport.waitUntil("daily reward", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        RewardPointDailyActivity reward = Steps.next(null, RewardPointDailyActivity.class);
        assertTrue(TestSupport.showsText(reward, "+10") && TestSupport.showsText(reward, "已连续签到1天"));
        TestSupport.waitUntil("points added", () -> ApiClient2.getInstance().getMineIntegral().blockingFirst().getIntegral() == 270);

        home.pause().resume();
        TestSupport.idleFor(1000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
