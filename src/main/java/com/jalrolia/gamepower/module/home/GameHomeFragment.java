/*
 * Game home screen: a search bar, a publish button, and a tab strip over a ViewPager of five fixed
 * pages. initView builds the pages from fragment classes with a FragmentStatePagerItemAdapter on
 * the child fragment manager and links the SmartTabLayout to the pager. The search bar opens
 * SearchActivity, and the publish button asks the host activity to toggle its posting panel. The
 * fragment loads no data of its own and has no presenter.
 */
package com.jalrolia.gamepower.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.module.discount.DiscountFragment;
import com.jalrolia.gamepower.module.discover.DiscoverFragment;
import com.jalrolia.gamepower.module.discover.GameRankMainFragment;
import com.jalrolia.gamepower.module.discover.GameSellMainFragment;
import com.jalrolia.gamepower.module.discover.LeaderboardFragment;
import com.jalrolia.gamepower.module.search.SearchActivity;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.widget.other.JudgeNestedScrollView;

import java.util.ArrayList;
import java.util.List;

public class GameHomeFragment extends BaseFragment {
    @BindView(R.id.ll_search_bar)
    LinearLayout ll_search_bar;
    @BindView(R.id.iv_publish)
    ImageView iv_publish;
    @BindView(R.id.vp_home_page)
    ViewPager vp_home_page;
    @BindView(R.id.tab_smart)
    SmartTabLayout tab_smart;

    @BindView(R.id.ll_content)
    CoordinatorLayout llContent;
    @BindView(R.id.judge_nestedscrollview)
    JudgeNestedScrollView judge_nestedscrollview;

    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * Factory with an empty arguments Bundle; this fragment reads no arguments.
     */
    public static GameHomeFragment newInstance() {
        Bundle bundle = new Bundle();
        GameHomeFragment fragment = new GameHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_game;
    }

    @Override
    protected void initView() {
        judge_nestedscrollview.setNeedScroll(false);
        // Top padding equal to the status bar height keeps the content below the status bar.
        llContent.setPaddingRelative(0,
                ScreenUtils.getStatusBarHeight(getContext()), 0, 0);
        // Titles and classes are added in page order; the adapter instantiates each class when its
        // page is needed.
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
        creator.add("折扣", DiscountFragment.class);
        creator.add("推荐", DiscoverFragment.class);
        creator.add("排行榜", GameRankMainFragment.class);
        creator.add("发售表", GameSellMainFragment.class);
        creator.add("安利墙", LeaderboardFragment.class);

        // The child fragment manager nests the page fragments under this fragment rather than the
        // activity.
        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(
                getChildFragmentManager(), creator.create());
        vp_home_page.setAdapter(adapter);
        // setViewPager comes after setAdapter because the tab strip builds its tabs from the
        // pager's adapter titles.
        tab_smart.setViewPager(vp_home_page);
        ll_search_bar.setOnClickListener(v -> startActivity(new Intent(getContext(), SearchActivity.class)));
        iv_publish.setOnClickListener(v -> {
            // The publish button acts only when the host is HomeActivity; in any other activity
            // the click does nothing.
            if (getActivity() instanceof HomeActivity)
                ((HomeActivity) getActivity()).toggleBottomPost();
        });
    }
}
