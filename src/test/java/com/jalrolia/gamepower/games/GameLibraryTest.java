/*
 * Opens the game library through ActivityRouter.openFindGame from a bare host activity, then
 * checks the first tab's list and its banner. It applies a genre filter and follows the search bar
 * and the publish button. The 400 by 1600 dp window on the class gives the page a tall screen, so
 * RecyclerView lays out more rows and more game names can be found by their text.
 */
package com.jalrolia.gamepower.games;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.discover.FindGameActivity;
import com.jalrolia.gamepower.module.search.SearchActivity;
import com.jalrolia.gamepower.module.write_article.WriteArticleActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.widget.other.HorizontalBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game library as 找游戏 on the recommended page opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class GameLibraryTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    @Test
    public void libraryShowsBannersGamesAndFiltersThem() {
        // A plain activity acts as the launching context: the router starts FindGameActivity from
        // it, and TestSupport.next takes the started page.
        Activity host = Robolectric.setupActivity(Activity.class);
        ActivityRouter.openFindGame(host);
        FindGameActivity activity = TestSupport.next(host, FindGameActivity.class);
        // Waiting for one known game name first means the list reply is bound before its size of 8
        // is read.
        TestSupport.waitFor("games", () -> TestSupport.showsText(activity, "雾林猎人"));
        assertEquals(8, games(activity).getData().size());
        // The banner view is waited for because it may appear after the list; getRealCount then
        // counts its banners, of which there is one here.
        TestSupport.waitFor("banner", () -> activity.findViewById(R.id.banner_game_library_page) != null);
        assertEquals(1, ((HorizontalBanner) activity.findViewById(R.id.banner_game_library_page)).getRealCount());

        // Open the filter panel, pick 竞速 and confirm: the list should narrow to its single game,
        // and the number beside the filter should read 1.
        activity.findViewById(R.id.ll_game_filter_filter).performClick();
        TestSupport.waitFor("filters", () -> TestSupport.showsText(activity, "竞速"));
        Games.tapText(activity, "竞速");
        activity.findViewById(R.id.ll_confirm).performClick();
        TestSupport.waitFor("filtered", () -> TestSupport.showsText(activity, "像素赛道") && !TestSupport.showsText(activity, "雾林猎人"));
        assertEquals(1, games(activity).getData().size());
        assertEquals("1", ((android.widget.TextView) activity.findViewById(R.id.tv_game_filter_num)).getText().toString());

        // For each entry the test only checks the activity it starts, which TestSupport.next takes
        // from the click.
        activity.findViewById(R.id.ll_search_bar).performClick();
        TestSupport.next(activity, SearchActivity.class);
        activity.findViewById(R.id.iv_publish).performClick();
        TestSupport.next(activity, WriteArticleActivity.class);
    }

    /** The list of the first tab. */
    private static BaseBinderAdapter games(Activity activity) {
        // Assumes the first tab's RecyclerView holds a BaseBinderAdapter; the cast fails if it
        // does not.
        return (BaseBinderAdapter) ((RecyclerView) activity.findViewById(R.id.rv_game_library_page_list)).getAdapter();
    }
}
