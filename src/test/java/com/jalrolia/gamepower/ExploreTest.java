package com.jalrolia.gamepower;

import android.content.Intent;
import android.os.Looper;
import com.jalrolia.gamepower.module.splash.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test
    public void launch() {
        Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("STARTED " + a);
    }
}
