/*
 * Checks the home screen's mall tab for a logged-in user: tab 2 shows a sale banner, a category
 * tab and a product. Moving its pager to the second page shows that page's products, and tapping
 * the first of them opens checkout with its price.
 */
package com.jalrolia.gamepower.welfare;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.home.HomeMallFragment;
import com.jalrolia.gamepower.module.mine.ConfirmOrderActivity;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MallTabTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Steps.backend();
        TestSupport.login(server, "13800000001");
    }

    @Test
    public void mallTabShowsSalesTabsAndProductsAndChecksOut() {
        // Tab index 2 is the mall, as the texts awaited next confirm.
        HomeActivity activity = Steps.home(2).get();
        TestSupport.idleFor(1000);
        TestSupport.waitUntil("mall", () -> TestSupport.showsText(activity, "限时特卖：雾林猎人设定集")
                && TestSupport.showsText(activity, "点卡") && TestSupport.showsText(activity, "星港物语船员徽章"));
        ((ViewPager) activity.findViewById(R.id.vp_page)).setCurrentItem(1);
        TestSupport.waitUntil("second tab", () -> TestSupport.showsText(activity, "港服点卡 100港币"));

        HomeMallFragment mall = null;
        // The mall fragment is picked out by type from the activity's fragments; if several
        // matched, the last one would be kept.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof HomeMallFragment) mall = (HomeMallFragment) f;
        // Child fragment 1 backs the second pager page selected above, and its first row opens
        // ConfirmOrderActivity.
        Fragment page = mall.getChildFragmentManager().getFragments().get(1);
        ((RecyclerView) page.getView().findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        ConfirmOrderActivity confirm = TestSupport.next(activity, ConfirmOrderActivity.class);
        TestSupport.waitUntil("checkout", () -> TestSupport.showsText(confirm, "¥88.00"));
    }
}
