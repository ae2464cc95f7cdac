/*
 * Composes owned supplies into a target, starting from home tab 4. The user's supply list leads to
 * the target card screen, where the composable filter narrows the targets to those the owned
 * supplies can make. The chosen target's detail states a cost of two supplies, lets the user pick
 * supplies and fill them with one key, and composing ends in a success toast. The supply API is
 * then queried directly to see the composed target among the user's supplies.
 */
package com.jalrolia.gamepower.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.bean.MineSupplyBean;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.mine.MineSupplyListActivity;
import com.jalrolia.gamepower.module.mine.TargetCardActivity;
import com.jalrolia.gamepower.module.mine.TargetCardDetailActivity;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.gamepower.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SupplyTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Steps.backend();
        TestSupport.login(server, "13800000001");
    }

    @Test
    public void suppliesComposeIntoTheChosenTarget() {
        HomeActivity home = Steps.home(4).get();
        // Waits for both the tab label and a non-empty stored character_type, so the config fetch
        // has landed before navigating.
        TestSupport.waitUntil("mine tab and config", () -> TestSupport.showsText(home, "我的补给")
                && !SpUtils.getInstance().getString("character_type", "").isEmpty());
        Steps.tapRow(home, "我的补给");
        MineSupplyListActivity list = TestSupport.next(home, MineSupplyListActivity.class);
        TestSupport.idleFor(1000);
        TestSupport.waitUntil("my supplies", () -> TestSupport.showsText(list, "星港物语 兑换券") && TestSupport.showsText(list, "深海回声 兑换券"));

        // ll_btn is tapped before cl_compound, and together they lead to TargetCardActivity.
        list.findViewById(R.id.ll_btn).performClick();
        list.findViewById(R.id.cl_compound).performClick();
        TargetCardActivity targets = TestSupport.next(list, TargetCardActivity.class);
        ((ViewPager) targets.findViewById(R.id.vp_card)).setCurrentItem(2);
        // Page index 2 has been selected; idling lets its list load before polling.
        TestSupport.idleFor(1000);
        TestSupport.waitUntil("targets", () -> TestSupport.showsText(targets, "雾林猎人 兑换券") && TestSupport.showsText(targets, "星港物语 豪华版兑换券"));
        targets.findViewById(R.id.lin_tab).performClick();    // 可合成: only the targets my supplies make (not the one needing two 稀有)
        // After the filter tap, the list must keep the reachable target and drop the deluxe one
        // that was shown before.
        TestSupport.waitFor("target", () -> TestSupport.showsText(targets, "雾林猎人 兑换券") && !TestSupport.showsText(targets, "星港物语 豪华版兑换券"));

        // Fragment index 2 matches the page selected above, and its first row is the target that
        // remains.
        RecyclerView cards = targets.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.recyclerview);
        cards.getChildAt(0).performClick();
        TargetCardDetailActivity detail = TestSupport.next(targets, TargetCardDetailActivity.class);
        TestSupport.waitUntil("detail", () -> TestSupport.showsText(detail, "（消耗2个补给兑换）"));
        detail.findViewById(R.id.ll_confirm).performClick();
        TestSupport.waitUntil("my supplies to pick", () -> TestSupport.showsText(detail, "深海回声 兑换券"));
        // One-key filling completes the picks, after which the screen offers to start composing.
        detail.findViewById(R.id.tv_one_key).performClick();
        assertTrue(TestSupport.showsText(detail, "开始合成"));
        // tv_target_num submits the compose, and success is known only from the toast.
        detail.findViewById(R.id.tv_target_num).performClick();
        TestSupport.waitUntil("composed", () -> "合成成功！请前往我的补给查看".equals(TestSupport.lastToast()));

        // The reply must hold two supplies, one of them the composed target. Its position is not
        // fixed, so either entry may match.
        List<MineSupplyBean> mine = TestSupport.reply("supplies", GameApi.getInstance().getMineSupplies(new HashMap<>()));
        assertEquals(2, mine.size());
        assertTrue(mine.get(0).getTitle().equals("雾林猎人 兑换券") || mine.get(1).getTitle().equals("雾林猎人 兑换券"));
    }
}
