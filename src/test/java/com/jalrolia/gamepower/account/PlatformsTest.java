/*
 * Checks, under Robolectric against a stub backend, that choosing platforms on the selection
 * screen updates the logged-in account, the stored "user_platforms" preference, the discount
 * filter on the second home tab and the platform icons on the mine tab. setUp starts the backend,
 * logs out, logs in the seeded number and seeds the preference with "1", so the test always starts
 * from the same stored choice.
 */
package com.jalrolia.gamepower.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.mine.MineFragment;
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
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlatformsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        // Logging out before logging in keeps an account from an earlier test from carrying into
        // this one.
        Accounts.logout();
        TestSupport.login(server, "13800000001");
        SpUtils.getInstance().put("user_platforms", "1"); // as SplashActivity stores it before the home screen
    }

    @Test
    public void chosenPlatformsAreSavedAndUsedByTheMineTabAndTheDiscountFilter() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        HomeActivity home = controller.get();
        ViewPager tabs = home.findViewById(R.id.vp_home_menu_pager);
        // Tab 1 is shown and idled first so the discount filter's view exists to be found; that
        // same reference is polled later, after the platforms change.
        tabs.setCurrentItem(1);
        TestSupport.idleFor(1000);
        SlidingMenuPop discountFilter = home.findViewById(R.id.pop_discount_filter_filter);
        tabs.setCurrentItem(4);
        View mine = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView();
        LinearLayout icons = mine.findViewById(R.id.ll_platforms);
        // With the seeded value the mine tab is expected to show three platform icons before any
        // change.
        TestSupport.waitUntil("the user's platforms", () -> icons.getChildCount() == 3);

        mine.findViewById(R.id.rl_platform).performClick();
        SelectPlatformActivity select = TestSupport.next(home, SelectPlatformActivity.class);
        RecyclerView grid = select.findViewById(R.id.hrl_follow);
        // The items at positions 0 and 2 are clicked; with the seeded choice the test expects "3"
        // to be saved both on the account and in the preference.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        select.findViewById(R.id.tv_confirm).performClick();
        // Confirming saves through the backend, and the screen finishing marks the save as done,
        // so the asserts below only run after it.
        TestSupport.waitUntil("saved", select::isFinishing);
        assertEquals("3", Accounts.me().getPlatform());
        assertEquals("3", SpUtils.getInstance().getString("user_platforms", ""));

        TestSupport.idleFor(1000);
        // The filter held from tab 1 is polled rather than found again, so that same instance must
        // pick up the new platform value.
        TestSupport.waitUntil("the discount filter on the chosen platform", () -> "3".equals(discountFilter.getPlatforms()));
        // The icons are expected to drop from three to one only after the home screen is paused
        // and resumed.
        controller.pause().resume();
        TestSupport.waitUntil("the chosen platform on the mine tab", () -> icons.getChildCount() == 1);
    }
}
