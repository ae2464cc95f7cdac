/*
 * Follows an order from checkout to cancellation against the stub backend. A route opens checkout
 * for item 301, and paying with WeChat Pay selected creates an order. The order API is polled
 * until it returns two orders. The order list screen then shows an unpaid order beside a completed
 * one. The unpaid order's detail cancels it, and the third pager tab then lists a cancelled order.
 */
package com.jalrolia.gamepower.welfare;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.bean.OrderBean;
import com.jalrolia.gamepower.module.mine.ConfirmOrderActivity;
import com.jalrolia.gamepower.module.mine.MyOrderActivity;
import com.jalrolia.gamepower.module.mine.OrderDetailActivity;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Steps.backend();
        TestSupport.login(server, "13800000001");
    }

    @Test
    public void checkOutLeavesTheOrderUnpaidUntilCancelled() {
        // Opened through the encoded-route path, so no caller activity exists and next is given
        // null.
        Steps.route("com.jalrolia.gamepower.module.mine.ConfirmOrderActivity?id=301");
        ConfirmOrderActivity confirm = TestSupport.next(null, ConfirmOrderActivity.class);
        TestSupport.waitUntil("checkout", () -> TestSupport.showsText(confirm, "星港物语船员徽章")
                && TestSupport.showsText(confirm, "广东省深圳市南山区科技园一路1号"));
        // Checkout shows the item's price before any payment is attempted.
        assertTrue(TestSupport.showsText(confirm, "¥39.00"));
        confirm.findViewById(R.id.ll_wxpay).performClick();
        confirm.findViewById(R.id.tv_pay).performClick();
        List<List<OrderBean>> got = new ArrayList<>();
        TestSupport.waitUntil("order created", () -> {
            HashMap<String, Object> all = new HashMap<>();
            // With type 0, the reply must grow to two orders: the new one plus the completed order
            // shown later in the list.
            all.put("type", 0);
            GameApi.getInstance().getOrders(all).subscribe(got::add);
            // Each poll appends a new reply, and only the latest is checked.
            return got.size() > 0 && got.get(got.size() - 1).size() == 2;
        });

        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)).setup().get();
        TestSupport.idleFor(1000);
        TestSupport.waitUntil("my orders", () -> TestSupport.showsText(orders, "待支付") && TestSupport.showsText(orders, "已完成"));
        // Rows come from the first fragment of the order pager; its first child is expected to be
        // the new, unpaid order.
        RecyclerView all = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        all.getChildAt(0).performClick();
        OrderDetailActivity detail = TestSupport.next(orders, OrderDetailActivity.class);
        assertTrue(TestSupport.showsText(detail, "待支付") && TestSupport.showsText(detail, "微信支付"));
        detail.findViewById(R.id.tv_delete).performClick();
        // Cancelling closes the detail screen, and that is what the wait detects.
        TestSupport.waitUntil("cancelled", () -> detail.isFinishing());

        ((ViewPager) orders.findViewById(R.id.vp_order)).setCurrentItem(2);
        // Tab index 2 has just been selected; idling lets that page load before polling for the
        // cancelled status.
        TestSupport.idleFor(1000);
        TestSupport.waitUntil("failed orders", () -> TestSupport.showsText(orders, "已取消"));
    }
}
