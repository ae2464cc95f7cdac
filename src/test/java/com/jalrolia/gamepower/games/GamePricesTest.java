/*
 * Starts game 102's page and checks its price head, the history chart over four regions, the
 * buy-channel list with its browser link, and the editions page. The test keeps the
 * ActivityController from Games.startGame so that, after visiting the channel list, it can pause
 * and resume the page. That makes the page bind again, and the region tags must not be duplicated
 * as a result.
 */
package com.jalrolia.gamepower.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.game_detail.BuyChannelActivity;
import com.jalrolia.gamepower.module.gameproduct.GameProductActivity;
import com.jalrolia.gamepower.module.gameproduct.MoreProductActivity;
import com.jalrolia.gamepower.widget.other.LineChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GamePricesTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    @Test
    public void pricesByRegionHistoryChartBuyLinksAndEditions() {
        // startGame is used rather than openGame because the controller is needed for the pause
        // and resume further down.
        ActivityController<GameProductActivity> controller = Games.startGame(102, "星港物语");
        GameProductActivity page = controller.get();
        // The lowest price of the first region (HK$280.80) in yuan, and three of four regions.
        assertTrue(TestSupport.visibleTexts(page).toString(), TestSupport.showsText(page, "历史最低：¥258.34"));
        // Only three region names are checked here; the fourth, 欧区, is used later in the channel
        // list.
        assertTrue(TestSupport.showsText(page, "港区") && TestSupport.showsText(page, "日区") && TestSupport.showsText(page, "美区"));
        assertTrue(TestSupport.showsText(page, "PSN会员"));

        // The history: the first region draws its member and its discount line, the other three one line each.
        LineChart chart = page.findViewById(R.id.lc_game_detail_history_price);
        assertEquals(5, chart.getLineData().getDataSets().size());
        // A touch at the centre and a draw into an off-screen bitmap run the chart's touch and
        // drawing code. Nothing is asserted about them, so only an exception there fails the test.
        touch(chart);
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));

        Games.tapText(page, "查看全部价格");
        BuyChannelActivity channels = TestSupport.next(page, BuyChannelActivity.class);
        // The channel list holds one row per region, four in all, matching the four tags in
        // ll_area below.
        assertEquals(4, ((RecyclerView) channels.findViewById(R.id.rv_game_price_list)).getAdapter().getItemCount());
        Games.tapText(channels, "欧区");
        // Tapping a region opens its store link with an ACTION_VIEW intent.
        // peekNextStartedActivity checks for it without consuming it, and getNextStartedActivity
        // then takes it.
        TestSupport.waitUntil("browser", () -> shadowOf(channels).peekNextStartedActivity() != null);
        Intent browser = shadowOf(channels).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://store.stub.invalid/eur/102", browser.getDataString());

        // Back on the page, which binds again: each history region shows once, and its tags turn lines off and on.
        controller.pause().resume();
        LinearLayout areas = page.findViewById(R.id.ll_area);
        // Four children after the rebind shows that the tags were not added a second time;
        // duplicates would give eight.
        assertEquals(4, areas.getChildCount());
        // Clicking the fourth region's tag drops its one line, so the count goes from 5 to 4; a
        // second click restores it.
        areas.getChildAt(3).performClick();
        assertEquals(4, chart.getLineData().getDataSets().size());
        areas.getChildAt(3).performClick();
        assertEquals(5, chart.getLineData().getDataSets().size());

        // The label carries the edition count, 3, which the MoreProductActivity list must then
        // hold.
        Games.tapText(page, "更多商品·3");
        MoreProductActivity more = TestSupport.next(page, MoreProductActivity.class);
        // idleFor lets the new page's startup work run before the adapter's data size is checked.
        TestSupport.idleFor(1000);
        TestSupport.waitUntil("editions", () -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) more.findViewById(R.id.recyclerview)).getAdapter()).getData().size() == 3);
    }

    private static void touch(LineChart chart) {
        // The current uptime serves as both down time and event time; only an ACTION_DOWN is sent,
        // with no matching up.
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, chart.getWidth() / 2f, chart.getHeight() / 2f, 0));
    }
}
