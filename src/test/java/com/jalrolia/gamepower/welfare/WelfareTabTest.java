/*
 * Robolectric test of the home screen's welfare tab against a StubServer, with one account logged
 * in before each test. It waits for the tab's task progress, buyer feed and box texts, and checks
 * the claimable badge once the unread counts are stored. It then expects RewardPointDailyActivity
 * to open with +10 and a one-day streak and the balance to reach 270, and checks that a
 * pause/resume does not open it again.
 */
package com.jalrolia.gamepower.welfare;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.mine.RewardPointDailyActivity;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.gamepower.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WelfareTabTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Steps.backend();
        TestSupport.login(server, "13800000001");
    }

    @Test
    public void welfareTabShowsTasksBuyersBoxesAndGivesTheDailyReward() {
        ActivityController<HomeActivity> home = Steps.home(3);
        HomeActivity activity = home.get();
        TestSupport.waitUntil("welfare tab", () -> TestSupport.showsText(activity, "任务进度（已完成1/5）")
                && TestSupport.showsText(activity, "编辑小K 获得了") && TestSupport.showsText(activity, "独立游戏补给箱"));
        // the home screen's unread poll hands its task count to this tab: the welfare reply's stands
        TestSupport.waitUntil("unread counts", () -> !SpUtils.getInstance().getString("user_remind", "").isEmpty());
        // Posted only after user_remind is stored, so the tab's handler reads real counts; the
        // assertion below checks the badge without waiting.
        RxBus.get().post("update_user_remind", activity);
        assertTrue(TestSupport.showsText(activity, "1个可领取"));

        List<RewardPointDailyActivity> reward = new ArrayList<>();
        // Each poll appends whatever Steps.started returns, and ArrayList.add always returns true,
        // so the condition depends only on the latest entry being non-null.
        TestSupport.waitUntil("daily reward", () -> reward.add(Steps.started(RewardPointDailyActivity.class)) && reward.get(reward.size() - 1) != null);
        RewardPointDailyActivity shown = reward.get(reward.size() - 1);
        assertTrue(TestSupport.showsText(shown, "+10") && TestSupport.showsText(shown, "已连续签到1天"));
        List<Integer> points = new ArrayList<>();
        ApiClient2.getInstance().getMineIntegral().subscribe(m -> points.add(m.getIntegral()));
        TestSupport.waitUntil("points added", () -> points.contains(270));

        // Pause and resume must not start the reward screen a second time; idleFor gives such a
        // start a second to appear before the null check.
        home.pause().resume();
        TestSupport.idleFor(1000);
        assertNull(Steps.started(RewardPointDailyActivity.class));
        TestSupport.waitUntil("the next reward's countdown", () -> TestSupport.showsText(activity, "下次领取"));
    }
}
