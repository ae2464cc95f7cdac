/*
 * Drives game 101's page through its config, play-time, introduction and gallery entries, and
 * checks each against what the backend serves. Games.openGame returns only once the page shows the
 * game's name, so every click below acts on a page that is already bound.
 */
package com.jalrolia.gamepower.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.game_detail.GameGalleryActivity;
import com.jalrolia.gamepower.module.game_detail.GameIntroduceActivity;
import com.jalrolia.gamepower.module.gameproduct.GameProductActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameDetailsTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test, since the game page loads everything it shows from this
        // backend.
        TestSupport.startBackend();
    }

    @Test
    public void detailsShowConfigDifficultyIntroductionAndGallery() {
        GameProductActivity page = Games.openGame(101, "星港物语");
        page.findViewById(R.id.ll_game_set).performClick();
        // The config texts are waited for rather than asserted at once, because they can appear
        // only after the click has been handled.
        TestSupport.waitUntil("config", () -> TestSupport.showsText(page, "i5-6600") && TestSupport.showsText(page, "RTX 2060"));
        page.findViewById(R.id.ll_playtime).performClick();
        TestSupport.waitUntil("play times", () -> TestSupport.showsText(page, "30～60个小时") && TestSupport.showsText(page, "50.0%"));

        page.findViewById(R.id.rl_content).performClick();
        // TestSupport.next takes the activity that the click on rl_content started; the visible
        // texts serve as the failure message if the intro lacks a string.
        GameIntroduceActivity intro = TestSupport.next(page, GameIntroduceActivity.class);
        assertTrue(TestSupport.visibleTexts(intro).toString(), TestSupport.showsText(intro, "Harbor Works") && TestSupport.showsText(intro, "在星际港口"));

        page.findViewById(R.id.tv_pic).performClick();
        GameGalleryActivity gallery = TestSupport.next(page, GameGalleryActivity.class);
        // The adapter is checked only once it exists: before that, getAdapter returns null and the
        // count below would throw.
        TestSupport.waitUntil("gallery", () -> ((RecyclerView) gallery.findViewById(R.id.recyclerview)).getAdapter() != null);
        assertEquals(2, ((RecyclerView) gallery.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
