/*
 * Hosts three MineMessagePageFragment pages, given type arguments 0, 1 and 2, in a swipeable pager
 * tied to an outside SlidingTabLayout. It reuses the fragment_mine_page layout, hiding the list
 * and disabling the refresh layout in initView. The pages and pager adapter are built lazily on
 * first visibility, and setTabLayout must be called before that, because onVisible uses tabLayout.
 */
package com.jalrolia.gamepower.module.mine_page;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.MenuFragmentAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.widget.other.NoScrollViewPager;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MineMessageFragment extends BaseFragment {

    @BindView(R.id.srl_mine_page_refresh)
    MyRefreshLayout srl_mine_page_refresh;
    @BindView(R.id.vp_mine_page_pager)
    NoScrollViewPager vp_mine_page_pager;
    @BindView(R.id.rv_mine_page_list)
    RecyclerView rv_mine_page_list;

    private MenuFragmentAdapter pagerAdapter;

    private List<Fragment> pages = new ArrayList<>();

    private SlidingTabLayout tabLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_page;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void onVisible() {
        // pagerAdapter doubles as the built-once flag, so pages are added only on the first
        // visible call.
        if (pagerAdapter == null) {

            Bundle bundle2 = new Bundle();
            bundle2.putInt("type", 0);
            Fragment pageFragment2 = new MineMessagePageFragment();
            pageFragment2.setArguments(bundle2);
            pages.add(pageFragment2);

            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            Fragment pageFragment = new MineMessagePageFragment();
            pageFragment.setArguments(bundle);
            pages.add(pageFragment);

            Bundle bundle3 = new Bundle();
            bundle3.putInt("type", 2);
            Fragment pageFragment3 = new MineMessagePageFragment();
            pageFragment3.setArguments(bundle3);
            pages.add(pageFragment3);

            // The pages are child fragments of this one, so they go through the child fragment
            // manager.
            pagerAdapter = new MenuFragmentAdapter(getChildFragmentManager(), pages);
            vp_mine_page_pager.setAdapter(pagerAdapter);
            // The three titles follow the page order, types 0, 1 and 2.
            tabLayout.setViewPager(vp_mine_page_pager, new String[]{"评论", "折扣", "官方"});
            // Selecting tab 1 and then tab 0 leaves the first page selected after a real change of
            // tab.
            tabLayout.setCurrentTab(1);
            tabLayout.setCurrentTab(0);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        rv_mine_page_list.setVisibility(View.GONE);
        vp_mine_page_pager.setVisibility(View.VISIBLE);
        // setScroll(true) allows swiping between pages.
        vp_mine_page_pager.setScroll(true);
        srl_mine_page_refresh.setEnabled(false);
    }

    public void setTabLayout(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

}
