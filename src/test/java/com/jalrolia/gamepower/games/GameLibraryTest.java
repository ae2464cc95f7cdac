package com.jalrolia.gamepower.games;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.game_library.GameLibraryFragment;
import com.jalrolia.gamepower.widget.other.HorizontalBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * No screen of the app hosts GameLibraryFragment (its class-name route resolves no activity), so
 * it is hosted here in a bare activity, as a tab host would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class GameLibraryTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    @Test
    public void libraryShowsBannersGamesAndFiltersThem() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GameLibraryFragment()).commitNow();
        TestSupport.waitFor("games", () -> TestSupport.showsText(activity, "雾林猎人"));
        assertEquals(7, games(activity).getData().size());
        TestSupport.waitFor("banner", () -> activity.findViewById(R.id.banner_game_library_page) != null);
        assertEquals(1, ((HorizontalBanner) activity.findViewById(R.id.banner_game_library_page)).getRealCount());

        activity.findViewById(R.id.ll_game_filter_filter).performClick();
        TestSupport.waitFor("filters", () -> TestSupport.showsText(activity, "竞速"));
        Games.tapText(activity, "竞速");
        activity.findViewById(R.id.ll_confirm).performClick();
        TestSupport.waitFor("filtered", () -> TestSupport.showsText(activity, "像素赛道") && !TestSupport.showsText(activity, "雾林猎人"));
        assertEquals(1, games(activity).getData().size());
        assertEquals("1", ((android.widget.TextView) activity.findViewById(R.id.tv_game_filter_num)).getText().toString());
    }

    /** The list of the first tab. */
    private static BaseBinderAdapter games(FragmentActivity activity) {
        return (BaseBinderAdapter) ((RecyclerView) activity.findViewById(R.id.rv_game_library_page_list)).getAdapter();
    }
}
