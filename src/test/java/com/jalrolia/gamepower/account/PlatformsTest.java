package com.jalrolia.gamepower.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.mine.SelectPlatformActivity;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.widget.pop.SlidingMenuPop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlatformsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        Accounts.login(server, "13800000001");
        SpUtils.getInstance().put("user_platforms", Accounts.me().getPlatform());
    }

    @Test
    public void chosenPlatformsAreSavedAndFilterTheDiscounts() {
        Intent toHome = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        toHome.putExtra("tab", 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        SlidingMenuPop discountFilter = home.findViewById(R.id.pop_discount_filter_filter);
        TestSupport.idleFor(1000);
        TestSupport.waitUntil("the discount filters", () -> "1,2,3".equals(discountFilter.getPlatforms()));

        SelectPlatformActivity select = Robolectric.buildActivity(SelectPlatformActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectPlatformActivity.class)).setup().get();
        RecyclerView grid = select.findViewById(R.id.hrl_follow);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        select.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitUntil("saved", select::isFinishing);
        assertEquals("3", Accounts.me().getPlatform());
        assertEquals("3", SpUtils.getInstance().getString("user_platforms", ""));
        assertEquals("3", discountFilter.getPlatforms());
    }
}
