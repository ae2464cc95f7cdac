/*
 * Hosts the release-list screen: a pager with one GameSellFragment per platform, a two-way head
 * switch that chooses the sort, and a hot filter toggle. Each time the fragment becomes visible or
 * the head changes, setupPager rebuilds the pager, so newly created child fragments receive
 * platform_id and the current sort in their arguments. The hot toggle rebuilds nothing; it calls
 * setHot on each GameSellFragment currently attached to the child fragment manager.
 */
package com.jalrolia.gamepower.module.discover;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class GameSellMainFragment extends BaseFragment {
    @BindView(R.id.stl_tab_leaderboard)
    SmartTabLayout stlTab;
    @BindView(R.id.vp_leaderboard)
    ViewPager vpLeaderboard;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_hot_desc)
    TextView tvHotDesc;

    /**
     * Index of the selected head child, either 0 or 1. It is passed to the children as "sort", and
     * the value 0 also shows rlTab.
     */
    private int selectedHead;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_sell;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onVisible() {
        setupPager();
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    /**
     * platformIds and platformNames are parallel arrays read with the same index in setupPager, so
     * they must stay the same length.
     */
    private int[] platformIds = {1};
    private String[] platformNames = {"Switch"};
    private FragmentStatePagerItemAdapter pagerAdapter;
    /**
     * The pager page to open on the next setupPager call. It is reset to 0 after use, so only the
     * first build honours the saved platform.
     */
    private int initialPage;

    @Override
    protected void initView() {
        // "user_platforms" is a comma-separated list of platform ids. It picks the starting page
        // only when it holds exactly one id that also appears in platformIds; for example, "1"
        // gives initialPage 0. A non-numeric single entry makes parseInt throw.
        String mTags = SpUtils.getInstance().getString("user_platforms", "");
        if (!TextUtils.isEmpty(mTags)) {
            String[] arr = mTags.split(",");
            if (arr.length == 1) {
                int tagId = Integer.parseInt(arr[0]);
                for (int i = 0; i < platformIds.length; i++) {
                    if (platformIds[i] == tagId) {
                        initialPage = i;
                        break;
                    }
                }
            }
        }
        RxBus.get().register(this);
        bindHeadTabs();
        llTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hotFilter flips between 1 and 0. The chosen label turns black with the
                // btn_comment_screen background, and the other turns light gray with no
                // background.
                if (hotFilter == 1) {
                    hotFilter = 0;
                    tvYes.setTextColor(getResources().getColor(R.color.font_light_gray));
                    tvNo.setTextColor(getResources().getColor(R.color.black));
                    tvNo.setBackgroundResource(R.drawable.btn_comment_screen);
                    tvYes.setBackground(null);
                } else {
                    hotFilter = 1;
                    tvNo.setTextColor(getResources().getColor(R.color.font_light_gray));
                    tvYes.setTextColor(getResources().getColor(R.color.black));
                    tvYes.setBackgroundResource(R.drawable.btn_comment_screen);
                    tvNo.setBackground(null);
                }
                // Only fragments already attached as children receive the new value, and setHot
                // refreshes each of them.
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                if (fragments != null) {
                    for (int i = 0; i < fragments.size(); i++) {
                        if (fragments.get(i) instanceof GameSellFragment) {
                            ((GameSellFragment) fragments.get(i)).setHot(hotFilter);
                        }
                    }
                }
            }
        });
    }

    private void bindHeadTabs() {
        for (int i = 0; i < llHead.getChildCount(); i++) {
            // Each child of llHead is cast to TextView, so the layout must hold only TextViews
            // there.
            TextView ivHead = (TextView) llHead.getChildAt(i);
            if (selectedHead == i) {
                ivHead.setSelected(true);
            } else {
                ivHead.setSelected(false);
            }
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any head tap flips selectedHead between 0 and 1, whichever child was tapped.
                    // The heads are then re-marked and the pager rebuilt, so the children are
                    // created with the new sort.
                    if (selectedHead == 1) {
                        selectedHead = 0;
                        rlTab.setVisibility(View.VISIBLE);
                    } else {
                        selectedHead = 1;
                        rlTab.setVisibility(View.GONE);
                    }
                    bindHeadTabs();
                    setupPager();
                }
            });
        }
    }

    private void onPageChanged() {

    }

    private void setupPager() {
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
        // Example: with platformIds {1} and selectedHead 1, one page titled "Switch" is added with
        // platform_id 1 and sort 1.
        for (int v = 0; v < platformIds.length; v++) {
            String name = platformNames[v];
            Bundler bundler = new Bundler();
            bundler.putInt("platform_id", platformIds[v]);
            bundler.putInt("sort", selectedHead);
            creator.add(name, GameSellFragment.class, bundler.get());
        }
        pagerAdapter = new FragmentStatePagerItemAdapter(
                getChildFragmentManager(),
                creator.create());
        vpLeaderboard.setAdapter(pagerAdapter);
        // setupPager runs on every visibility or head change, so old listeners are cleared first;
        // otherwise they would pile up on the same ViewPager.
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
        // The tab strip is attached after the new adapter is set, so it reads the current page
        // titles.
        stlTab.setViewPager(vpLeaderboard);
        vpLeaderboard.setCurrentItem(initialPage);
        onPageChanged();
        initialPage = 0;
    }

    private int hotFilter = 1;


}
