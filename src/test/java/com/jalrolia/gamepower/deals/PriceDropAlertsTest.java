/*
 * Drives a logged-in user's wishlist screen and the followed and exclusive discount pages against
 * the stub server. Each UI step is followed by a read of the server's state through the app's own
 * API clients, so a check covers what was sent and not only what is shown. wishlist() turns each
 * wish into name/notice type/owned status in server order and polls until the reply arrives.
 */
package com.jalrolia.gamepower.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.mine.DepreciateManagerActivity;
import com.jalrolia.gamepower.module.mine.MineDiscountActivity;
import com.jalrolia.gamepower.module.mine_page.MinePageActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PriceDropAlertsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        // The wishlist and follows read below belong to this user.
        TestSupport.login(server, "13800000001");
    }

    /** User 1's wishlist as the server now tells it: name, notice type and whether owned. */
    private static List<String> wishlist() {
        AtomicReference<List<String>> got = new AtomicReference<>();
        GameApi.getInstance().getWishProductList(new HashMap<>()).subscribe(list -> {
            List<String> out = new ArrayList<>();
            for (DiscountGameBean g : list) out.add(g.getGame_china_name() + "/" + g.getNotice_type() + "/" + g.getHave_status());
            got.set(out);
        });
        TestSupport.waitUntil("the wishlist", () -> got.get() != null);
        return got.get();
    }

    @Test
    public void wishlistCountNoticeOwnFilterAndRemove() {
        // A second wish is added through the API before the screen opens, so both the list and its
        // count show two games.
        HashMap<String, Object> wish = new HashMap<>();
        wish.put("product_id", 106);
        AtomicReference<Boolean> added = new AtomicReference<>();
        GameApi.getInstance().addWish(wish).subscribe(added::set);
        TestSupport.waitUntil("a second wish", () -> added.get() != null);
        HomeActivity home = GamesTab.open();
        ActivityRouter.openDepreciateManager(home, 0);
        DepreciateManagerActivity wishes = TestSupport.next(home, DepreciateManagerActivity.class);
        View root = wishes.getWindow().getDecorView();
        RecyclerView list = wishes.findViewById(R.id.rlv_content);
        TestSupport.waitUntil("the wishlist", () -> TestSupport.showsText(wishes, "共有 2 款游戏")
                && List.of("像素赛道", "星港物语").equals(GamesTab.rows(list, DiscountGameBean::getGame_china_name)));

        assertEquals("拥有", GamesTab.rowText(list, 0, R.id.tv_own));
        // The row's switch opens the composite filter popup, where a notice option is picked. The
        // toast shows that the server accepted it.
        GamesTab.tapRow(list, 0, R.id.ll_depreciate_switch);
        GamesTab.tap(wishes.findViewById(R.id.pop_filter_composite), "当新史低");
        TestSupport.waitUntil("notice set", () -> "设置成功".equals(TestSupport.lastToast()));
        // ll_add marks the game as owned, which turns the row's label from 拥有 to 已拥有.
        GamesTab.tapRow(list, 0, R.id.ll_add);
        TestSupport.waitUntil("owned", () -> "已拥有".equals(GamesTab.rowText(list, 0, R.id.tv_own)));
        // The first game now has notice type 3 and is owned, while the second keeps type 0.
        assertEquals(List.of("像素赛道/3/1", "星港物语/0/1"), wishlist());    // user 1 owns another edition of the second

        // The on-sale filter leaves only the first game, and the count follows the filtered list.
        GamesTab.tap(root, "正在降价");
        TestSupport.waitUntil("on sale only", () -> TestSupport.showsText(wishes, "共有 1 款游戏")
                && List.of("像素赛道").equals(GamesTab.rows(list, DiscountGameBean::getGame_china_name)));
        GamesTab.tapRow(list, 0, R.id.ll_remove);
        // Removal is checked both in the adapter and on screen before the server is asked again.
        TestSupport.waitUntil("removed", () -> list.getAdapter().getItemCount() <= 1 && !TestSupport.showsText(wishes, "像素赛道"));
        assertEquals(List.of("星港物语/0/1"), wishlist());
    }

    @Test
    public void followedDiscountsAndExclusiveDiscounts() {
        HomeActivity home = GamesTab.open();
        // The route is the Base64 of a class name with its query. NO_WRAP keeps line breaks out of
        // the encoding.
        ActivityRouter.openEncodedRoute(home, Base64.encodeToString(
                "com.jalrolia.gamepower.module.mine_page.MinePageActivity?mine_page_type=0".getBytes(), Base64.NO_WRAP));
        MinePageActivity follows = TestSupport.next(home, MinePageActivity.class);
        TestSupport.waitUntil("followed discounts", () -> TestSupport.showsText(follows, "雾林猎人"));
        GamesTab.tap(follows.getWindow().getDecorView(), "取消关注");
        TestSupport.waitUntil("unfollowed", () -> !TestSupport.showsText(follows, "雾林猎人"));
        AtomicReference<List<DiscountGameBean>> left = new AtomicReference<>();
        // An empty reply to an empty parameter map shows that the unfollow reached the server and
        // that no followed discount is left.
        ApiClient2.getInstance().listDiscountGamesBySale(new HashMap<>()).subscribe(left::set);
        TestSupport.waitUntil("followed, read back", () -> left.get() != null);
        assertTrue(left.get().isEmpty());

        // Opened the same way, the exclusive-discounts screen must show the stub's coupon text.
        ActivityRouter.openEncodedRoute(home, Base64.encodeToString(
                "com.jalrolia.gamepower.module.mine.MineDiscountActivity".getBytes(), Base64.NO_WRAP));
        MineDiscountActivity mine = TestSupport.next(home, MineDiscountActivity.class);
        TestSupport.waitUntil("exclusive discounts", () -> TestSupport.showsText(mine, "商城满100减10"));
    }
}
