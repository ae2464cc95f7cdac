/*
 * Checks the points centre reached from the home welfare tab. Opening that tab first claims a
 * daily reward, after which the centre shows a balance of 270 and its gift list. Exchanging the
 * first gift twice lowers the balance by 100 each time, to 170 and then 70, and a third attempt is
 * refused by an insufficient-points toast. The records and bill screens, opened from the same
 * page, then show the pending exchanges and the gains.
 */
package com.jalrolia.gamepower.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.integral.IntegralActivity;
import com.jalrolia.gamepower.module.mine.RewardPointDailyActivity;
import com.jalrolia.gamepower.module.mine_page.MinePageActivity;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Steps.backend();
        TestSupport.login(server, "13800000001");
    }

    @Test
    public void balanceGiftsExchangeRecordsAndBill() {
        HomeActivity home = Steps.home(3).get();
        // Opening the welfare tab claims the daily reward (+10) first.
        TestSupport.waitUntil("welfare tab", () -> TestSupport.showsText(home, "积分中心") && Steps.started(RewardPointDailyActivity.class) != null);
        // Taps the row holding the centre's label by climbing to its nearest clickable ancestor.
        Steps.tapRow(home, "积分中心");
        MinePageActivity page = TestSupport.next(home, MinePageActivity.class);
        TestSupport.waitUntil("balance and gifts", () -> TestSupport.showsText(page, "270") && TestSupport.showsText(page, "补给箱抽取券"));

        ((RecyclerView) page.findViewById(R.id.rv_mine_integral_list)).getChildAt(0).performClick();
        // The first gift row opens its exchange screen, which must name that gift.
        IntegralActivity exchange = TestSupport.next(page, IntegralActivity.class);
        assertTrue(TestSupport.showsText(exchange, "深海回声 兑换码"));
        // Each exchange costs 100 points, taking 270 to 170 and then 170 to 70. The balance is
        // read on the page that stays open underneath, so that page must refresh after each
        // exchange.
        for (String balance : new String[]{"170", "70"}) {
            exchange.findViewById(R.id.ll_integral_exchange).performClick();
            TestSupport.waitUntil("balance " + balance, () -> TestSupport.visibleTexts(page).contains(balance));
        }
        // With 70 left, a third exchange of the same 100-point gift is refused.
        exchange.findViewById(R.id.ll_integral_exchange).performClick();
        assertEquals("积分不足", TestSupport.lastToast());

        // The title bar's right button opens the exchange records, where the exchanges appear as
        // pending review.
        page.findViewById(R.id.tv_right_btn).performClick();
        IntegralActivity records = TestSupport.next(page, IntegralActivity.class);
        TestSupport.idleFor(2000);
        TestSupport.waitUntil("exchange records", () -> TestSupport.showsText(records, "待审核"));

        page.findViewById(R.id.cl_mine_integral).performClick();
        IntegralActivity bill = TestSupport.next(page, IntegralActivity.class);
        TestSupport.idleFor(2000);
        // The bill must list the daily check-in gain and a 200-point entry.
        TestSupport.waitUntil("bill", () -> TestSupport.showsText(bill, "每日签到") && TestSupport.showsText(bill, "+200"));
        assertFalse(TestSupport.showsText(bill, "+-"));    // the bill lists gains; spending is in the exchange records
    }
}
