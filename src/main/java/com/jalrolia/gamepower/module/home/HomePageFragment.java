/*
 * Hosts the home screen: a search bar, a publish button and a pager of tabs that the presenter
 * loads on refresh. On each visit a refresh asks for tabs; showTabs then builds one page per tab,
 * chosen by the tab's style, opens the headline tab, and turns pull-to-refresh off. The fragment
 * also listens on RxBus for events that go to the first page, switch to the circle tab, or reload
 * the user's platforms, and it unregisters in onDestroy.
 */
package com.jalrolia.gamepower.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.bean.TabBean;
import com.jalrolia.gamepower.module.headline_page.HeadlinePageFragment;
import com.jalrolia.gamepower.module.other_page.OtherPageFragment;
import com.jalrolia.gamepower.module.search.SearchActivity;
import com.jalrolia.gamepower.module.write_article.WriteArticleActivity;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment<HomePresenter> implements HomeView {

    @BindView(R.id.srl_home_page_refresh)
    MyRefreshLayout srl_home_page_refresh;
    @BindView(R.id.ll_search_bar)
    LinearLayout ll_search_bar;
    @BindView(R.id.iv_publish)
    ImageView iv_publish;
    @BindView(R.id.vp_home_page)
    ViewPager vp_home_page;
    @BindView(R.id.tab_smart)
    SmartTabLayout tab_smart;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * tabBeans keeps the last tab list for toCircle, and platforms stays null until a
     * sync_platform event arrives.
     */
    private FragmentStatePagerItemAdapter pagerAdapter;
    private List<TabBean> tabBeans;
    private ArrayList<String> tabNames = new ArrayList<>();
    private PageLoader pageLoader;
    private String platforms;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void onVisible() {
        // Relies on loadData having already created pageLoader.
        pageLoader.autoRefresh();
    }

    @Override
    protected void loadData() {
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below receive
        // events in between.
        RxBus.get().register(this);
        pageLoader = new PageLoader(srl_home_page_refresh, new PageLoader.LoadListener() {
            @Override
            public void onRefresh() {
                presenter.loadTabs();
            }

            @Override
            public void onLoadMore() {

            }
        });


        // Opens the search screen.
        ll_search_bar.setOnClickListener(view -> startActivity(new Intent(getContext(), SearchActivity.class)));

       iv_publish.setOnClickListener(view ->  startActivity(new Intent(getContext(), WriteArticleActivity.class)));

        // Replaces the earlier listener; outside HomeActivity a click on the publish button does
        // nothing.
        iv_publish.setOnClickListener(v -> {
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity)getActivity()).toggleBottomPost();
            }
        });


    }

    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the content below the status bar.
        llContent.setPaddingRelative(0, ScreenUtils.getStatusBarHeight(getContext()), 0, 0);
    }


    public String getUserPlatforms() {
        return platforms;
    }

    @Override
    public void showTabs(List<TabBean> tabBeans) {
        this.tabBeans = tabBeans;
        // Pull-to-refresh is switched off once tabs exist, so later refreshes come only from
        // autoRefresh calls.
        srl_home_page_refresh.setEnabled(false);
        FragmentPagerItems.Creator adapterCreator = FragmentPagerItems.with(getContext());
        int homepageIndex = 0;
        for (int i = 0; i < tabBeans.size(); i++) {
            TabBean tabBean = tabBeans.get(i);
            tabNames.add(tabBean.getName());
            // Style 2 is a headline page, style 4 a circle page, and every other style an
            // OtherPageFragment with its tab id. homepageIndex ends as the last style-2 tab's
            // index, or 0 if there is none; for styles [1, 2, 4] it is 1.
            if (tabBean.getStyle() == 2) {
                adapterCreator.add(tabBean.getName(), HeadlinePageFragment.class);
                homepageIndex = i;
            } else if (tabBean.getStyle() == 4) {
                adapterCreator.add(tabBean.getName(), HomeCircleFragment.class);
            } else {
                Bundle bundle = new Bundler()
                        .putInt("tab_id", tabBean.getTab_id())
                        .putInt("temporary", -1)
                        .putInt("style", tabBean.getStyle())
                        .get();
                adapterCreator.add(tabBean.getName(), OtherPageFragment.class, bundle);

            }
        }

        pagerAdapter = new FragmentStatePagerItemAdapter(getChildFragmentManager(), adapterCreator.create());
        vp_home_page.setAdapter(pagerAdapter);
        vp_home_page.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onPageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tab_smart.setViewPager(vp_home_page);
        // onPageChanged is called directly so the first page gets the same handling as a page
        // chosen by swiping.
        vp_home_page.setCurrentItem(homepageIndex);
        onPageChanged(homepageIndex);

    }


    private void onPageChanged(int position) {

    }

    @Override
    public void hideLoading() {
        pageLoader.finishLoading();
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenterImpl();
    }

    @Subscribe(tags = {@Tag("go_first_page")}, thread = EventThread.MAIN_THREAD)
    public void gotoFirstPage(Object obj) {
        // The event must carry an Integer; a 0 jumps to the first page, other values are ignored.
        int i = (int) obj;
        if (i == 0)
            vp_home_page.setCurrentItem(0);
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * 切换平台
     */
    @Subscribe(tags = {@Tag("sync_platform")}, thread = EventThread.MAIN_THREAD)
    public void syncPlatform(Object object) {
        // Reads the platforms stored under user_platforms, then tells listeners of article_refresh
        // to reload.
        platforms = SpUtils.getInstance().getString("user_platforms", "");
        //刷新文章数据
        RxBus.get().post("article_refresh", this);
    }

    /**
     * 切换到圈子
     */
    @Subscribe(tags = {@Tag("to_tab_circle")}, thread = EventThread.MAIN_THREAD)
    public void toCircle(Object object) {
        // tabBeans is set in showTabs; jumps to the first style 4 tab and does nothing if there is
        // none or the tabs have not loaded.
        if (tabBeans == null) return;
        for (int i = 0; i < tabBeans.size(); i++) {
            if (tabBeans.get(i).getStyle() == 4) {
                vp_home_page.setCurrentItem(i);
                return;
            }
        }
    }

}
