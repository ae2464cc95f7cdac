/*
 * Hosts the game library screen: a search bar, a publish button, a filter popup and a tab strip
 * over five GameLibraryPageFragment pages. Pull-to-refresh asks the presenter for banners and
 * filter options; filters fill the popup, and banners go to the first page's list header.
 * Confirming a filter stores it and posts it on the "gamelib_refresh" tag, which every page
 * subscribes to in order to reload. The fragment registers on RxBus in loadData and unregisters in
 * onDestroy, which lets gotoFirstPage receive "go_first_page" events in between.
 */
package com.jalrolia.gamepower.module.game_library;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.bean.GameFilterBean;
import com.jalrolia.gamepower.module.search.SearchActivity;
import com.jalrolia.gamepower.module.write_article.WriteArticleActivity;
import com.jalrolia.gamepower.widget.pop.SlidingMenuPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.List;

public class GameLibraryFragment extends BaseFragment<GameLibraryPresenter> implements GameLibraryView {

    @BindView(R.id.ll_search_bar)
    LinearLayout ll_search_bar;
    @BindView(R.id.iv_publish)
    ImageView iv_publish;
    @BindView(R.id.stl_game_tab)
    SlidingTabLayout stl_game_tab;
    @BindView(R.id.ll_game_filter_filter)
    LinearLayout ll_game_filter_filter;
    @BindView(R.id.tv_game_filter_filter)
    TextView tv_game_filter_filter;
    @BindView(R.id.iv_game_filter_filter)
    ImageView iv_game_filter_filter;
    @BindView(R.id.tv_game_filter_num)
    TextView tv_game_filter_num;
    @BindView(R.id.srl_game_library_refresh)
    MyRefreshLayout srl_game_library_refresh;
    @BindView(R.id.vp_game_pager)
    ViewPager vp_game_pager;
    @BindView(R.id.pop_game_filter_filter)
    SlidingMenuPop pop_game_filter_filter;

    /**
     * The index of a title is its tab position; the page at that position gets game_library_type
     * index + 1.
     */
    private String[] tabTitles = {"推荐", "最新", "热门", "评分", "预售"};

    private PageLoader refreshHelper;
    private FragmentStatePagerItemAdapter pagerAdapter;
    /**
     * Null until the user confirms a filter in the popup; pages read it through getSelectedFilter
     * on every load.
     */
    private String selectedFilter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_library;
    }

    @Override
    protected GameLibraryPresenter createPresenter() {
        return new GameLibraryPresenterImpl();
    }

    @Override
    protected void loadData() {
        RxBus.get().register(this);

        ll_search_bar.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), SearchActivity.class));
        });
        iv_publish.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), WriteArticleActivity.class));
        });
        // Toggles the popup: it is dismissed if visible and shown otherwise.
        ll_game_filter_filter.setOnClickListener(v -> {
            if (pop_game_filter_filter.getVisibility() == View.VISIBLE) {
                pop_game_filter_filter.dismiss();
            } else {
                pop_game_filter_filter.show();
            }
        });
        // Refresh fires both requests at once, and a success of either one calls stopRefreshing.
        // Load more does nothing because this level has no paged list of its own.
        refreshHelper = new PageLoader(srl_game_library_refresh, new PageLoader.LoadListener() {
            @Override
            public void onRefresh() {
                presenter.loadBanners();
                presenter.loadFilters();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected void initView() {
        // Gives the popup the header label, icon and count views so it can update them as filters
        // change.
        pop_game_filter_filter.bindFilterViews(ll_game_filter_filter, tv_game_filter_filter, iv_game_filter_filter, tv_game_filter_num);

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
        // The counter starts at 1, so tab 0 ("推荐") gets type 1 and tab 4 gets type 5; the titles
        // are applied later by setViewPager.
        for (int i = 1; i < tabTitles.length + 1; i++) {
            Bundler bundler = new Bundler();
            bundler.putInt("game_library_type", i);
            creator.add("", GameLibraryPageFragment.class, bundler.get());
        }
        pagerAdapter = new FragmentStatePagerItemAdapter(getChildFragmentManager(), creator.create());
        vp_game_pager.setAdapter(pagerAdapter);
        vp_game_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        stl_game_tab.setViewPager(vp_game_pager, tabTitles);
        // Select another tab first so that selecting the first tab takes effect
        stl_game_tab.setCurrentTab(1);
        stl_game_tab.setCurrentTab(0);
    }

    @Override
    public void stopRefreshing() {
        // Ends the loader's current cycle and turns pull-to-refresh off; the presenter turns it
        // back on through setRefreshEnabled(true) after a failed request, so the user can retry.
        refreshHelper.finishLoading();
        srl_game_library_refresh.setEnabled(false);
    }

    @Override
    public void setRefreshEnabled(boolean isCanRefresh) {
        srl_game_library_refresh.setEnabled(isCanRefresh);
    }


    @Override
    public void showFilters(List<GameFilterBean> filters) {
        // GameFilterBean.convert reshapes the server list into the popup's data; the listener
        // stores the confirmed filter and broadcasts it.
        pop_game_filter_filter.bindData(GameFilterBean.convert(filters), new SlidingMenuPop.FilterConfirmListener() {
            @Override
            public void onFilterConfirmed(String filter) {
                selectedFilter = filter;
                notifyLibraryRefresh();
            }
        });
    }

    public void notifyLibraryRefresh() {
        // With no filter chosen nothing is posted. Otherwise the posted string is the same value
        // the pages read from getSelectedFilter.
        if (getSelectedFilter() == null) {
            return;
        }
        RxBus.get().post("gamelib_refresh", getSelectedFilter());
    }

    @Override
    public void showBanners(List<BannerBean> banners) {
        // getPage(0) is null while the first page has not been created, and then this batch of
        // banners is dropped. The cast holds because initView fills the adapter only with
        // GameLibraryPageFragment.
        Fragment fragment = pagerAdapter.getPage(0);
        if (fragment != null) {
            ((GameLibraryPageFragment) fragment).showBanners(banners);
        }
    }

    public String getSelectedFilter() {
        return selectedFilter;
    }

    @Override
    protected void onVisible() {
        // Every time the fragment becomes visible, the loader starts a refresh, which reloads
        // banners and filters.
        refreshHelper.autoRefresh();
    }

    @Subscribe(tags = {@Tag("go_first_page")}, thread = EventThread.MAIN_THREAD)
    public void gotoFirstPage(Object type) {
        // Unboxing throws if the payload is not an Integer; any value other than 2 is ignored, and
        // 2 selects the first tab.
        int tar_type = (int) type;
        if (tar_type == 2) {
            stl_game_tab.setCurrentTab(0);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown so no bus event reaches a destroyed fragment.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

}
