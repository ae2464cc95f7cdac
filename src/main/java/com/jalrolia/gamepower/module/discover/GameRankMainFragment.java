/*
 * Hosts the ranking screen. It has a row of sort tabs in llHead, a time-filter toggle, and a pager
 * with one GameRankFragment for each entry of platformIds; each page gets a platform id, a sort
 * and a time in its arguments. initView takes the initial page from the "user_platforms"
 * preference when it holds exactly one id, registers with RxBus, and wires up the tabs and the
 * toggle. onVisible rebuilds the pager. Tapping a head tab stores its 1-based index as the sort
 * and rebuilds the pager. The toggle flips timeFilter and passes it to the ranking fragments that
 * already exist.
 */
package com.jalrolia.gamepower.module.discover;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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

import java.util.List;

/**
 * 游戏排行榜
 */
public class GameRankMainFragment extends BaseFragment {

    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.stl_tab_leaderboard)
    SmartTabLayout stlTab;
    @BindView(R.id.vp_leaderboard)
    ViewPager vpLeaderboard;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tv_year_half)
    TextView tvYearHalf;
    @BindView(R.id.tv_all)
    TextView tvAll;

    /**
     * platformIds and platformNames are parallel arrays. setupViewPager reads both at the same
     * index, so they must stay the same length.
     */
    private int[] platformIds = {1};
    private String[] platformNames = { "Switch"};
    /**
     * The 1-based index of the selected head tab, which each page receives as "sort". It starts at
     * the first tab.
     */
    private int selectedPlatformTab = 1;
    /**
     * The index into platformIds to show the next time the pager is built; setupViewPager resets
     * it to 0 after use.
     */
    private int initialPage; //初始页
    private FragmentStatePagerItemAdapter pagerAdapter;
    private int timeFilter = 1; //1:一年内半年内，0:全部

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_rank;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void onVisible() {
        setupViewPager();
    }

    @Override
    protected void initView() {


        // A comma-separated list of platform ids. Only a list with exactly one id moves the
        // initial page: for example, "1" selects index 0. A non-numeric entry makes
        // Integer.parseInt throw.
        String SP_USER_PLATFORMS = SpUtils.getInstance().getString("user_platforms", "");

        if (!TextUtils.isEmpty(SP_USER_PLATFORMS)) {

            String[] split = SP_USER_PLATFORMS.split(",");
            if (split.length == 1) {
                //只选了一个平台
                int pid = Integer.parseInt(split[0]);
                // If no id matches, initialPage stays at 0.
                for (int i = 0, length = platformIds.length; i < length; i++) {
                    if (platformIds[i] == pid) {
                        //定位选中页
                        initialPage = i;
                        break;
                    }
                }
            }
        }

        // This registration is paired with the unregister call in onDestroy.
        RxBus.get().register(this);


        bindPlatformTabs();

        llTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches between 1 and 0 and swaps the highlight. The chosen label gets black
                // text and the btn_comment_screen background; the other gets grey text and no
                // background.
                if (timeFilter == 1) {
                    timeFilter = 0;
                    tvYearHalf.setTextColor(getResources().getColor(R.color.font_light_gray));
                    tvAll.setTextColor(getResources().getColor(R.color.black));
                    tvAll.setBackgroundResource(R.drawable.btn_comment_screen);
                    tvYearHalf.setBackground(null);
                } else {
                    timeFilter = 1;
                    tvYearHalf.setTextColor(getResources().getColor(R.color.black));
                    tvAll.setTextColor(getResources().getColor(R.color.font_light_gray));
                    tvYearHalf.setBackgroundResource(R.drawable.btn_comment_screen);
                    tvAll.setBackground(null);
                }
                // Only fragments the child manager holds right now are updated. Pages built later
                // read timeFilter from their arguments in setupViewPager.
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                if (fragments != null) {
                    for (int i = 0; i < fragments.size(); i++) {
                        if(fragments.get(i) instanceof GameRankFragment){
                            ((GameRankFragment) fragments.get(i)).setReleaseTime(timeFilter);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    private void bindPlatformTabs() {
        // Every child of llHead must be a TextView for this cast to work. Each call redraws the
        // selection from selectedPlatformTab and attaches fresh listeners.
        for (int i = 0, size = llHead.getChildCount(); i < size; i++) {
            TextView tabSwitch = (TextView) llHead.getChildAt(i);
            final int tabIndex = i;
            if (selectedPlatformTab == (i + 1)) {
                tabSwitch.setSelected(true);
            } else {
                tabSwitch.setSelected(false);
            }
            tabSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The pager is moved to page 0 before it is rebuilt.
                    vpLeaderboard.setCurrentItem(0);
                    selectedPlatformTab = tabIndex + 1;
                    // The third tab hides the time toggle with INVISIBLE, so the toggle keeps its
                    // space in the layout. Every other tab shows it.
                    if (selectedPlatformTab == 3) {
                        llTab.setVisibility(View.INVISIBLE);
                    } else {
                        llTab.setVisibility(View.VISIBLE);
                    }
                    // Running the binding again updates the selected state of all tabs, and
                    // setupViewPager then builds the pages with the new sort.
                    bindPlatformTabs();
                    setupViewPager();
                    onPageChanged();
                }
            });
        }
    }

    private void onPageChanged() {
    }

    private void setupViewPager() {
        // Each call builds a fresh set of page items, so every page gets the current sort and time
        // filter.
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());

        for (int i = 0; i < platformIds.length; i++) {
            String platform = platformNames[i];

            Bundler bundler = new Bundler();

            bundler.putInt("platform_id", platformIds[i]);
            bundler.putInt("sort", selectedPlatformTab);
            bundler.putInt("time", timeFilter);
            creator.add(platform, GameRankFragment.class, bundler.get());
        }
        // Old listeners are cleared first, because this method runs on every visibility change and
        // every tab tap; without this, each rebuild would add another listener.
        vpLeaderboard.clearOnPageChangeListeners();
        vpLeaderboard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                onPageChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // Each call builds a new adapter on the child manager, sets it on the pager and attaches
        // the tab strip to the pager again.
        pagerAdapter = new FragmentStatePagerItemAdapter(getChildFragmentManager(), creator.create());
        vpLeaderboard.setAdapter(pagerAdapter);
        stlTab.setViewPager(vpLeaderboard);
        vpLeaderboard.setCurrentItem(initialPage);

        onPageChanged();
        // initialPage only affects the first build, so later rebuilds start at page 0.
        initialPage = 0;
    }

}
