package com.jalrolia.gamepower.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.integral.IntegralActivity;
import com.jalrolia.gamepower.module.mine_page.MinePageActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        Login.asUser1(server);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void balanceGiftsExchangeAndRecords() {
        String route = "com.jalrolia.gamepower.module.mine_page.MinePageActivity?mine_page_type=6";
        ActivityRouter.openEncodedRoute(RuntimeEnvironment.getApplication(), Base64.encodeToString(route.getBytes(), Base64.NO_WRAP));
        MinePageActivity page = next(null, MinePageActivity.class);
        TestSupport.waitUntil("balance and gifts", () -> TestSupport.showsText(page, "260") && TestSupport.showsText(page, "补给箱抽取券"));
        System.out.println(TestSupport.visibleTexts(page));

        RecyclerView gifts = page.findViewById(R.id.rv_mine_integral_list);
        gifts.getChildAt(0).performClick();
        IntegralActivity exchange = next(page, IntegralActivity.class);
        System.out.println(TestSupport.visibleTexts(exchange));
        exchange.findViewById(R.id.ll_integral_exchange).performClick();
        TestSupport.waitUntil("balance drops", () -> TestSupport.showsText(page, "160"));

        page.findViewById(R.id.tv_right_btn).performClick();
        IntegralActivity records = next(page, IntegralActivity.class);
        TestSupport.idleFor(2000);
        TestSupport.waitUntil("record", () -> TestSupport.showsText(records, "深海回声 兑换码"));
        System.out.println(TestSupport.visibleTexts(records));

        page.findViewById(R.id.cl_mine_integral).performClick();
        IntegralActivity bill = next(page, IntegralActivity.class);
        TestSupport.idleFor(2000);
        TestSupport.waitUntil("bill", () -> TestSupport.showsText(bill, "注册奖励"));
        System.out.println(TestSupport.visibleTexts(bill));
    }
}
