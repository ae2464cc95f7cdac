package com.jalrolia.gamepower.deals;

import android.content.Intent;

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
@org.robolectric.annotation.Config(instrumentedPackages = {"com.umeng"})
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
        TestSupport.idleFor(1000);
        TestSupport.waitUntil("x", () -> true);
        TestSupport.idleFor(3000);
        System.out.println("TEXTS " + TestSupport.visibleTexts(a));
    }
}
