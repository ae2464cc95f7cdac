/*
 * Hosts the leaderboard tabs, one LeaderBoardPagerFragment per entry in platformIds, each titled
 * by the tabTitles entry at the same index. setupTabs runs on every onVisible and builds a new
 * pager adapter each time. When exactly one saved platform matches a listed id, that tab is
 * opened; otherwise the first tab is opened. There is no presenter.
 */
package com.jalrolia.gamepower.module.discover;

import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.utils.SpUtils;

public class LeaderboardFragment extends BaseFragment {
    @BindView(R.id.stl_tab_leaderboard)
    SmartTabLayout stlTab;
    @BindView(R.id.vp_leaderboard)
    ViewPager vpLeaderboard;
    private FragmentStatePagerItemAdapter pagerAdapter;
    /**
     * Parallel arrays: index i gives the platform id and tab title i, so an added platform needs
     * an entry in both.
     */
    private int[] platformIds = {1};
    private String[] tabTitles = {"Switch"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leaderboard;
    }

    private void setupTabs() {
        // Preselect the tab only when the user has exactly one platform saved
        int selectPlatformIndex = 0;
        // Example: a stored "1" splits to one id, parses to 1, and matches index 0. A stored "1,2"
        // has two ids and leaves index 0. An id not in platformIds also leaves index 0. A single
        // non-integer value makes Integer.parseInt throw NumberFormatException.
        String userPlatforms = SpUtils.getInstance().getString("user_platforms", "");
        if (!TextUtils.isEmpty(userPlatforms)) {
            String[] ids = userPlatforms.split(",");
            if (ids.length == 1) {
                int userPlatformId = Integer.parseInt(ids[0]);
                for (int k = 0; k < platformIds.length; k++) {
                    if (platformIds[k] == userPlatformId) {
                        selectPlatformIndex = k;
                        break;
                    }
                }
            }
        }
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
        for (int i = 0; i < platformIds.length; i++) {
            Bundler bundler = new Bundler();
            // The id is stored as a string because LeaderBoardPagerFragment reads it with
            // getString.
            bundler.putString("bundle_platform", platformIds[i] + "");
            creator.add(tabTitles[i], LeaderBoardPagerFragment.class, bundler.get());
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        pagerAdapter = new FragmentStatePagerItemAdapter(getChildFragmentManager(), creator.create());
        vpLeaderboard.setAdapter(pagerAdapter);
        stlTab.setViewPager(vpLeaderboard);
        // The tab is selected after the adapter and tab layout are attached, so the selection
        // applies to the newly built pages.
        vpLeaderboard.setCurrentItem(selectPlatformIndex);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onVisible() {
        setupTabs();
    }

    @Override
    protected Presenter createPresenter() {
        // Returns no presenter; this screen only builds the tabs and makes no requests itself.
        return null;
    }

    @Override
    protected void initView() {
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}
