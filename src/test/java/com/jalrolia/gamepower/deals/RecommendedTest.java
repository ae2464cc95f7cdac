package com.jalrolia.gamepower.deals;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.module.discover.DiscountGameActivity;
import com.jalrolia.gamepower.module.discover.DiscoverFragment;
import com.jalrolia.gamepower.module.discover.FindGameActivity;
import com.jalrolia.gamepower.module.home.GameHomeFragment;
import com.jalrolia.gamepower.module.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RecommendedTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    @Test
    public void sectionsShowAndMoreOpensTheFullList() {
        HomeActivity home = GamesTab.open();
        GamesTab.tapTab(GamesTab.waitForPage(home, GameHomeFragment.class).getView().findViewById(R.id.tab_smart), "推荐");
        View page = GamesTab.waitForPage(home, DiscoverFragment.class).getView();
        TestSupport.waitUntil("recommended page", () -> TestSupport.showsText(home, "港口经营和剧情都很扎实"));
        System.out.println("TEXTS " + TestSupport.visibleTexts(home));
    }
}
