package com.jalrolia.gamepower.circles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.home.HomePageFragment;
import com.jalrolia.gamepower.module.search.SearchActivity;
import com.jalrolia.gamepower.module.search_result.SearchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    @Test
    public void searchFromHomeShowsServerResults() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchActivity.class);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView hot = search.findViewById(R.id.rv_search_hot);
        TestSupport.waitUntil("hot words", () -> hot.getAdapter().getItemCount() == 3);
        System.out.println(TestSupport.visibleTexts(search));
        hot.measure(0, 0); hot.layout(0, 0, 1000, 2000);
        hot.getChildAt(0).performClick();
        Intent result = shadowOf(search).getNextStartedActivity();
        System.out.println(result);
        SearchResultActivity res = Robolectric.buildActivity(SearchResultActivity.class, result).setup().get();
        TestSupport.idleFor(3000);
        TestSupport.waitUntil("results", () -> { TestSupport.idleFor(100); return false; });
        System.out.println(TestSupport.visibleTexts(res));
    }
}
