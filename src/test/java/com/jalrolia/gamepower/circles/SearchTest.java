/*
 * Runs the search flow under Robolectric against the stub backend, from a home tab's search bar to
 * the search screen and on to the result screen. The searched term is checked in two places, the
 * "search_history" preference and the history flow layout, and the clear button must empty both.
 * setUp removes that key before each test so that the exact one-term expectations hold.
 */
package com.jalrolia.gamepower.circles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.home.GameHomeFragment;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.home.HomePageFragment;
import com.jalrolia.gamepower.module.search.SearchActivity;
import com.jalrolia.gamepower.module.search_result.SearchResultActivity;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;
import com.jalrolia.gamepower.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Search from the home tabs' search bars: hot words, results by tab, history, and the empty keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        // Without this, a term kept by an earlier test would leave more than the one expected
        // entry in the history.
        SpUtils.getInstance().remove("search_history");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void hotWordShowsServerResultsByTabAndIsKeptInHistory() {
        Steps.fragmentView(home, HomePageFragment.class).findViewById(R.id.ll_search_bar).performClick();
        // Under Robolectric the bar's click only records an intent. The search screen is built
        // here, and its controller is kept so the screen can later be paused and resumed.
        ActivityController<SearchActivity> controller = TestSupport.start(home, SearchActivity.class);
        SearchActivity search = controller.get();
        RecyclerView hot = search.findViewById(R.id.rv_search_hot);
        // Hot words arrive asynchronously from the stub server, so the test polls until the list
        // holds all three.
        TestSupport.waitFor("hot words", () -> hot.getAdapter().getItemCount() == 3);
        Steps.click(hot, "雾林猎人");

        SearchResultActivity results = TestSupport.next(search, SearchResultActivity.class);
        // The price prefix stands for a game result and the review title for an article result, so
        // both result kinds must load.
        TestSupport.waitFor("games and articles found", () -> TestSupport.showsText(results, "HK$")
                && TestSupport.showsText(results, "雾林猎人评测：迷雾中的狩猎"));
        // After a single search the stored history is just the term itself.
        assertEquals("雾林猎人", SpUtils.getInstance().getString("search_history", ""));

        // Back on the search screen the term is offered again, and a tap on it searches again.
        controller.pause().resume();
        ZFlowLayout history = search.findViewById(R.id.fl_search_history);
        // Steps.texts gathers every visible non-empty text in tree order, so this string means
        // exactly one chip is shown.
        assertEquals("[雾林猎人]", Steps.texts(history).toString());
        Steps.click(history, "雾林猎人");
        assertEquals("雾林猎人", shadowOf(search).getNextStartedActivity().getStringExtra("search_term"));

        search.findViewById(R.id.iv_search_clear_history).performClick();
        assertEquals(0, history.getChildCount());
        assertEquals("", SpUtils.getInstance().getString("search_history", ""));
    }

    @Test
    public void emptyKeywordIsRefused() {
        Steps.fragmentView(home, GameHomeFragment.class).findViewById(R.id.ll_search_bar).performClick();
        SearchActivity search = TestSupport.next(home, SearchActivity.class);
        EditText term = search.findViewById(R.id.at_search_term);
        term.setText("   ");
        term.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertEquals("请输入搜索内容", TestSupport.lastToast());
        // A blank term sent with the keyboard's search action must be refused: a toast appears, no
        // screen is started, and nothing is stored.
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals("", SpUtils.getInstance().getString("search_history", ""));
    }
}
