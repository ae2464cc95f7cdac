package com.jalrolia.gamepower.deals;

import android.content.Intent;

import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    @Test
    public void probe() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab", 1);
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        TestSupport.idleFor(3000);
        TestSupport.waitUntil("x", () -> true);
        TestSupport.idleFor(3000);
        System.out.println("TEXTS " + TestSupport.visibleTexts(a));
    }
}
