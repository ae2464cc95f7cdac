package com.jalrolia.gamepower.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.bean.LoginBean;
import com.jalrolia.gamepower.module.mine.*;
import com.jalrolia.gamepower.module.mine_page.MinePageActivity;
import com.jalrolia.gamepower.module.account.PersonalActivity;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.gamepower.utils.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MineProbeTest {
    StubServer server;
    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        Mine.freshPrefs();
        Mine.login(server, "13800000001", true);
        com.jalrolia.gamepower.utils.SpUtils.getInstance().put("user_platforms", "1");
    }

    static void dump(android.view.View v, String ind) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " " + id + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
    void show(String name, Activity a) {
        TestSupport.idleFor(1000);
        try { TestSupport.waitUntil("x", () -> false); } catch (AssertionError e) {}
        System.out.println("TEXTS " + name + " " + TestSupport.visibleTexts(a));
        Intent next = shadowOf(a).getNextStartedActivity();
        while (next != null) { System.out.println("STARTED " + next); next = shadowOf(a).getNextStartedActivity(); }
    }

    @org.junit.Ignore @Test public void hub() {
        com.jalrolia.gamepower.module.home.HomeActivity a = Robolectric.buildActivity(com.jalrolia.gamepower.module.home.HomeActivity.class).setup().get();
        a.findViewById(com.jalrolia.gamepower.R.id.ll_mine).performClick();
        show("hub", a);
        dump(a.findViewById(com.jalrolia.gamepower.R.id.rv_mine_menu).getRootView(), "");
    }
    void open(String name, Intent i) {
        Activity a = Robolectric.buildActivity((Class<? extends Activity>) (Object) classOf(i), i).setup().get();
        show(name, a);
    }
    Class<?> classOf(Intent i) { try { return Class.forName(i.getComponent().getClassName()); } catch (Exception e) { throw new RuntimeException(e); } }
    Intent in(Class<?> c) { return new Intent(RuntimeEnvironment.getApplication(), c); }
    @org.junit.Ignore @Test public void personal() { open("personal", in(PersonalActivity.class).putExtra("id", 1)); }
    @org.junit.Ignore @Test public void personalOther() { open("personal2", in(PersonalActivity.class).putExtra("id", 2)); }
    @org.junit.Ignore @Test public void badge() { open("badge", in(BadgeActivity.class)); }
    @org.junit.Ignore @Test public void page0() { open("page0", in(MinePageActivity.class).putExtra("mine_page_type", 0)); }
    @org.junit.Ignore @Test public void page1() { open("page1", in(MinePageActivity.class).putExtra("mine_page_type", 1)); }
    @org.junit.Ignore @Test public void page2() { open("page2", in(MinePageActivity.class).putExtra("mine_page_type", 2)); }
    @org.junit.Ignore @Test public void page3() { open("page3", in(MinePageActivity.class).putExtra("mine_page_type", 3)); }
    @org.junit.Ignore @Test public void page4() { open("page4", in(MinePageActivity.class).putExtra("mine_page_type", 4)); }
    @org.junit.Ignore @Test public void page5() { open("page5", in(MinePageActivity.class).putExtra("mine_page_type", 5)); }
    @org.junit.Ignore @Test public void page6() { open("page6", in(MinePageActivity.class).putExtra("mine_page_type", 6)); }
    @org.junit.Ignore @Test public void msg() { open("msg", in(MessageCenterActivity.class)); }
    @org.junit.Ignore @Test public void games() { open("games", in(MineGameActivity.class)); }
    @org.junit.Ignore @Test public void own() {
        MineOwnGameActivity a = Robolectric.buildActivity(MineOwnGameActivity.class, in(MineOwnGameActivity.class)).setup().get();
        show("own", a);
        androidx.recyclerview.widget.RecyclerView rv = a.findViewById(com.jalrolia.gamepower.R.id.recyclerview);
        System.out.println("OWN rv=" + rv + " h=" + (rv == null ? -1 : rv.getHeight()) + " items=" + (rv == null ? -1 : rv.getAdapter().getItemCount()) + " children=" + (rv == null ? -1 : rv.getChildCount()));

        System.out.println("OWN frags=" + a.getSupportFragmentManager().getFragments());
    }
    @Test public void personalTabs() {
        Activity a = Robolectric.buildActivity(PersonalActivity.class, in(PersonalActivity.class).putExtra("id", 2)).setup().get();
        show("ptab0", a);
        androidx.viewpager.widget.ViewPager vp = a.findViewById(com.jalrolia.gamepower.R.id.vp_circle_pager);
        System.out.println("PVP h=" + vp.getHeight());
        dump(vp, "");
        vp.setCurrentItem(1); show("ptab1", a);
        vp.setCurrentItem(2); show("ptab2", a);
    }
    @org.junit.Ignore @Test public void eval() { open("eval", in(GameEvaluateActivity.class)); }
}
