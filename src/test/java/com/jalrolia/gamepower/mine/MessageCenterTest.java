/*
 * Logs in and reads the unread counts straight from the API. It then opens the home screen's mine
 * tab and the message centre, and checks that each tab's count matches those numbers and that each
 * list shows its seeded item. Destroying the message centre should clear the unread badge on the
 * home screen, which the test waits for last. Home stays alive throughout, so its badge view can
 * be checked again after the centre is gone.
 */
package com.jalrolia.gamepower.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.bean.MessageNumberBean;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.mine.MessageCenterActivity;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.UserManager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job: the message centre (replies, likes, notices) with the unread counts the home screen polls. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        // Written before the test builds any activity, so the value is already stored when
        // HomeActivity is set up.
        SpUtils.getInstance().put("user_platforms", "1");
    }

    /**
     * A hidden count view counts as zero, so a tab with nothing unread compares equal to "0" from
     * the API.
     */
    private static String tabCount(SmartTabLayout tabs, int position) {
        TextView num = tabs.getTabAt(position).findViewById(R.id.tv_num);
        return num.isShown() ? num.getText().toString() : "0";
    }

    @Test
    public void repliesLikesNoticesWithUnreadCountsClearedOnLeaving() {
        TestSupport.login(server, "13800000001");
        UserManager.saveUserInfoJson(""); // no cached profile: the mine tab fetches it
        MessageNumberBean[] unread = new MessageNumberBean[1];
        // The counts are fetched apart from any page and become the expected values for the badge
        // and the tabs; the one-slot array lets the lambda store its result.
        GameApi.getInstance().getMessageNumber().subscribe(n -> unread[0] = n);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_mine).performClick();
        View badge = home.findViewById(R.id.tv_remind_msg);
        // Both the API reply and the shown badge are waited for before anything is compared with
        // them.
        TestSupport.waitFor("unread badge", () -> unread[0] != null && badge.isShown());

        home.findViewById(R.id.rl_msg).performClick();
        ActivityController<MessageCenterActivity> centre = TestSupport.start(home, MessageCenterActivity.class);
        MessageCenterActivity messages = centre.get();
        SmartTabLayout tabs = messages.findViewById(R.id.tab_smart);
        // Tabs 0, 1 and 2 are replies, likes and notices, matched in turn to the comment, like and
        // notice counts.
        assertEquals(String.valueOf(unread[0].getCommentNum()), tabCount(tabs, 0));
        assertEquals(String.valueOf(unread[0].getLikeNum()), tabCount(tabs, 1));
        assertEquals(String.valueOf(unread[0].getNoticeNum()), tabCount(tabs, 2));
        TestSupport.waitFor("a reply", () -> TestSupport.showsText(messages, "欢迎一起狩猎！"));
        ViewPager pager = messages.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        // The likes page is reached through the pager adapter, and TestSupport.find searches only
        // that page's view for the like text.
        View likes = ((FragmentStatePagerItemAdapter) pager.getAdapter()).getPage(1).getView();
        TestSupport.waitFor("a like", () -> TestSupport.find(likes, "编辑小K 赞了你的评论") != null);
        pager.setCurrentItem(2);
        TestSupport.waitFor("a notice", () -> TestSupport.showsText(messages, "社区公约更新"));
        RecyclerView notices = ((FragmentStatePagerItemAdapter) pager.getAdapter()).getPage(2).getView().findViewById(R.id.recyclerview);
        // The notice list's size must equal the unread notice count, so the test expects every
        // notice in it to be unread.
        assertEquals(unread[0].getNoticeNum(), ((BaseQuickAdapter<?, ?>) notices.getAdapter()).getData().size());

        // Pausing, stopping and destroying the centre in this order runs its leave-time callbacks,
        // after which the home badge should hide.
        centre.pause().stop().destroy();
        TestSupport.waitFor("badge cleared", () -> !badge.isShown());
    }
}
