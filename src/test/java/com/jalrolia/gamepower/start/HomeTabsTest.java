/*
 * Switches HomeActivity's pager first by tapping a bottom tab and then by delivering a new intent
 * with a tab extra. After each switch, it waits until backend text is actually on screen. The
 * on-screen check walks the view tree and skips any subtree that is hidden or outside the visible
 * rectangle, so text on neighbouring pager pages does not count. A fixed screen size is set, so
 * that rectangle has definite bounds.
 */
package com.jalrolia.gamepower.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A 360x780 dp screen keeps the visible-rectangle checks independent of the default device size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class HomeTabsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    @Test
    public void tabsSwitchByTapAndByTheTabExtraShowingServerData() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        ViewPager pager = home.findViewById(R.id.vp_home_menu_pager);
        View tabs = home.findViewById(R.id.htl_menu);

        // Tapping the mall tab must move the pager to page 2 and mark that tab as selected.
        tabs.findViewById(R.id.ll_special_sale).performClick();
        TestSupport.waitUntil("the mall's products on screen", () -> shownAfterAWhile(pager, "星港物语船员徽章"));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(true, tabs.findViewById(R.id.ll_special_sale).isSelected());

        // newIntent delivers the extra to the running instance. Tab 3 must select the ll_game tab.
        controller.newIntent(new Intent(home, HomeActivity.class).putExtra("tab", 3));
        TestSupport.waitUntil("the welfare boxes on screen", () -> shownAfterAWhile(pager, "主机游戏补给箱"));
        assertEquals(3, pager.getCurrentItem());
        assertEquals(true, tabs.findViewById(R.id.ll_game).isSelected());
    }

    /** Lets the app's timers (page scroll, delays) run on, then looks. */
    private static boolean shownAfterAWhile(View view, String text) {
        // Each poll runs the main looper 100 ms forward, so page-scroll animations and posted
        // delays finish before the tree is checked.
        TestSupport.idleFor(100);
        return onScreen(view, text);
    }

    /** Whether a shown text lies within the screen (pages beside the current one are off it). */
    private static boolean onScreen(View view, String text) {
        // Pages beside the current one are laid out off screen, so getGlobalVisibleRect returns
        // false for them and their whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return false;
        }
        // The match is a substring, so the text can sit inside a longer label.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (onScreen(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
