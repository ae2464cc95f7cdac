/*
 * Drives the first-run platform picker. The test taps two grid rows in reverse list order and
 * checks the selection counter. It then presses the done button and reads back the saved platform
 * list. The save must follow list order, not tap order, and the picker must start HomeActivity and
 * finish itself.
 */
package com.jalrolia.gamepower.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.splash.GuidePlatformActivity;
import com.jalrolia.gamepower.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuidePlatformTest {

    @Test
    public void chosenPlatformsAreSavedInListOrderThenHomeOpens() {
        GuidePlatformActivity guide = Robolectric.buildActivity(GuidePlatformActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuidePlatformActivity.class)).setup().get();
        RecyclerView list = guide.findViewById(R.id.recyclerview);
        // the bottom button (the grid's cells hold a tv_select too)
        android.view.ViewGroup screen = (android.view.ViewGroup) list.getParent();
        TextView done = (TextView) screen.getChildAt(screen.indexOfChild(list) + 1);
        // The button stays disabled until at least one platform is chosen.
        assertTrue(!done.isEnabled());

        // PC (fourth) before Switch (first): saved in list order, header at position 0
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Lets queued view updates run before the counter text is read.
        TestSupport.idleFor(100);
        assertTrue(TestSupport.showsText(guide, "请选择关注的平台（2/5）"));
        done.performClick();

        // Positions 4 and then 1 were tapped, yet the first platform's id is saved first, joined
        // by commas.
        assertEquals("1,3", SpUtils.getInstance().getString("user_platforms", ""));
        assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
