/*
 * Shows a circle screen: a horizontal strip of hot circles above a tab pager of circle lists, all
 * loaded through CircleRepository. Both lists are requested again each time the fragment becomes
 * visible and whenever the login state changes, because the first tab exists only for a logged-in
 * user. Requests end at ON_DESTROY through AutoDispose, and the bus registration made in initView
 * is undone in onDestroy.
 */
package com.jalrolia.gamepower.module.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.CircleRepository;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.bean.TabCircleBean;
import com.jalrolia.gamepower.module.home.adapters.CircleRecentListAdapter;
import com.jalrolia.gamepower.utils.MyFragmentStatePagerItemAdapter;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.widget.other.HorizontalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomeCircleFragment extends BaseFragment {

    @BindView(R.id.vp_circle)
    ViewPager viewPager;

    @BindView(R.id.tab_smart)
    SmartTabLayout tabSmart;

    @BindView(R.id.hrv_lately)
    HorizontalRecyclerView hrvLately;

    private CircleRecentListAdapter circleAdapter;

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_circle;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Replaces the strip's adapter with a new one built from each hot-circle reply.
     */
    private void loadRecentCircles() {
        CircleRepository.getInstance().getHotCircles()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(HomeCircleFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<CircleBean>>() {
                    @Override
                    public void onNext(List<CircleBean> data) {
                        circleAdapter = new CircleRecentListAdapter(data);
                        hrvLately.setAdapter(circleAdapter);
                    }
                });
    }

    /**
     * Builds the tab pages from the server's tab list, adding fixed tabs in front of the server's
     * tabs.
     */
    private void loadCircleTabs() {
        CircleRepository.getInstance().getCircleTabs()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(HomeCircleFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<TabCircleBean>>() {

                    @Override
                    public void onNext(List<TabCircleBean> data) {
                        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
                        // Titles are kept in the same order as the pages added to creator, so the
                        // custom tab view can look up a title by position.
                        final ArrayList<String> tabs = new ArrayList<>();
                        // The followed-circles tab is added only for a logged-in user, so the
                        // indices of all later tabs depend on login state.
                        if (UserManager.isLoggedIn()) {
                            creator.add("我关注的", CircleMineFollowListFragment.class);
                            tabs.add("我关注的");
                        }
                        Bundler argument = new Bundler();
                        // The hot tab passes tab_id -2; each server tab passes its own id under
                        // the same key to the same list fragment.
                        argument.putInt("tab_id", -2);
                        creator.add("热门", CircleFollowListFragment.class, argument.get());
                        tabs.add("热门");
                        // For example, a logged-in user with three server tabs gets five pages:
                        // followed, hot, then the three in server order.
                        for (int i = 0; i < data.size(); i++) {
                            tabs.add(data.get(i).getTitle());
                            String title = data.get(i).getTitle();
                            Bundler arg = new Bundler();
                            arg.putInt("tab_id", data.get(i).getId());
                            creator.add(title, CircleFollowListFragment.class, arg.get());
                        }
                        tabSmart.setCustomTabView((container, position, adapter) -> {
                            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.tab_circle, container, false);
                            ((TextView) view.findViewById(R.id.tv_tab)).setText(tabs.get(position));
                            return view;
                        });
                        // The limit equals the page count, so every tab's fragment stays alive.
                        viewPager.setOffscreenPageLimit(tabs.size());
                        MyFragmentStatePagerItemAdapter adapter = new MyFragmentStatePagerItemAdapter(getChildFragmentManager(), creator.create());
                        viewPager.setAdapter(adapter);
                        // The pager gets its adapter before it is attached to the tab layout,
                        // which then builds one custom tab view per page.
                        tabSmart.setViewPager(viewPager);
                    }

                });
    }

    /**
     * Both lists reload on every visible callback, not just the first.
     */
    @Override
    protected void onVisible() {
        loadRecentCircles();

        loadCircleTabs();
    }

    @Override
    protected void initView() {
        // Registers reloadingLoginStatus with the hwangjr RxBus; onDestroy unregisters it.
        RxBus.get().register(HomeCircleFragment.this);
        hrvLately.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(HomeCircleFragment.this);
        super.onDestroy();
    }

    /**
     * On a login state change both lists reload, so the followed tab is added or dropped to match.
     */
    @Subscribe(tags = {@Tag("reloading_login_status")}, thread = EventThread.MAIN_THREAD)
    public void reloadingLoginStatus(Object data) {
        loadRecentCircles();
        loadCircleTabs();
    }

}
