package com.jalrolia.gamepower.mine;

import android.content.Intent;

import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.bean.LoginBean;
import com.jalrolia.gamepower.module.home.HomeActivity;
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
    }

    @Test
    public void probe() {
        Map<String, String> m = new HashMap<>();
        m.put("phone", "13800000001");
        ApiClient2.getInstance().sendVerifyCode(m).blockingFirst();
        String log = server.log().get(server.log().size() - 1);
        m.put("auth_code", log.replaceAll(".*verify code ", ""));
        LoginBean bean = ApiClient2.getInstance().loginByPhone(m).blockingFirst();
        UserManager.updateLoginState(bean);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ((androidx.viewpager.widget.ViewPager) a.findViewById(com.jalrolia.gamepower.R.id.vp_home_menu_pager)).setCurrentItem(4);
        TestSupport.idleFor(3000);
        TestSupport.waitUntil("x", () -> true);
        TestSupport.idleFor(3000);
        System.out.println("TEXTS " + TestSupport.visibleTexts(a));
    }
}
