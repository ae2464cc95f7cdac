package com.jalrolia.gamepower.deals;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.home.GameHomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    @Test
    public void probe() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.setTheme(R.style.AppTheme);
        android.widget.FrameLayout f = new android.widget.FrameLayout(a);
        f.setId(android.R.id.custom);
        a.setContentView(f);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, GameHomeFragment.newInstance()).commitNow();
        for (int k = 0; k < 15; k++) {
            TestSupport.idleFor(1000);
            try { Thread.sleep(300); } catch (InterruptedException e) { } TestSupport.waitUntil("x", () -> true);
        }
        System.out.println("TEXTS " + TestSupport.visibleTexts(a));
    }
}
