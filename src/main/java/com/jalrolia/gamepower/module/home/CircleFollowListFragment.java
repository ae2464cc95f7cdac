/*
 * Shows one paged list of circles in a RecyclerView with pull-to-refresh, where the tab_id
 * argument picks the source: the user's followed circles, the recommended circles, or one tab's
 * circles. initView wires a PageLoader to the refresh layout and the adapter. Its refresh and
 * load-more callbacks both go through loadCircleList to one of three request methods. Each request
 * sends PageLoader's current page with a fixed page size of 20, and on success hands the list back
 * to PageLoader, which picks through its callback whether to replace or append adapter data.
 * Becoming visible and two RxBus events each start a fresh refresh.
 */
package com.jalrolia.gamepower.module.home;

import com.uber.autodispose.AutoDispose;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.CircleRepository;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.module.home.adapters.CircleFollowAdapter;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** @noinspection rawtypes*/
public class CircleFollowListFragment extends BaseFragment{
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rfl_layout)
    MyRefreshLayout rflLayout;

    /**
     * Read from the "tab_id" argument in loadData; -1 and -2 select the followed and recommended
     * requests, and any other value is sent to the server as the tab_id of loadTabCircles.
     */
    private int tabId;

    private CircleFollowAdapter circleAdapter;

    /**
     * Holds the paging state: it supplies the page number each request sends and receives each
     * result or failure; it is null until initView creates it.
     */
    private PageLoader refreshHelper;

    @Override
    protected void onVisible() {
        // Reloads the list each time the fragment becomes visible, which relies on initView having
        // already created refreshHelper.
        refreshHelper.refresh();
    }

    @Override
    protected void loadData() {
        // Bundle.getInt returns 0 when the key is absent, and 0 falls through to the tab request
        // in loadCircleList.
        tabId = getArguments().getInt("tab_id");
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_follow_list;
    }

    @Override
    protected void initView() {
        // Registration happens before refreshHelper is assigned below, so the RxBus subscribers
        // null-check it; the matching unregister is in onDestroy.
        RxBus.get().register(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        circleAdapter = new CircleFollowAdapter();
        recyclerview.setAdapter(circleAdapter);
        circleAdapter.setEmptyView(R.layout.view_data_empty);

        // Refresh and load-more issue the same request; only the page number that PageLoader
        // reports inside the request differs between them.
        refreshHelper = new PageLoader(rflLayout, circleAdapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                loadCircleList();
            }

            @Override
            public void onRefresh() {
                loadCircleList();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops RxBus from delivering refresh events to a fragment that is
        // being destroyed.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    // -1: the user's own circles, -2: recommended circles, otherwise a tab's circles
    private void loadCircleList(){
        if (tabId == -1 ){
            loadFollowedCircles();
        }else if (tabId == -2){
            loadRecommendedCircles();
        }else {
            loadTabCircles();
        }
    }

    private void loadTabCircles(){
        // Raw map of query parameters; with tabId 5 and getPage() returning 1 it holds tab_id=5,
        // page=1, page_size=20.
        Map map = new HashMap();
        map.put("tab_id", tabId);
        map.put("page", refreshHelper.getPage());
        map.put("page_size", 20);
        // AutoDispose ends the subscription at ON_DESTROY, so a response arriving later never
        // reaches the adapter of a destroyed fragment.
        CircleRepository.getInstance().getCircleList(map)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<CircleBean>>() {
                    @Override
                    public void onSuccess(List<CircleBean> circles) {
                        // PageLoader chooses the callback: onReplace makes this page the whole
                        // list, and onAppend adds it after the rows already shown.
                        refreshHelper.setData(circles, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                circleAdapter.setNewData(circles);
                            }

                            @Override
                            public void onAppend() {
                                circleAdapter.addData(circles);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The failure goes to PageLoader instead of setData, so the adapter keeps
                        // the rows it already has.
                        refreshHelper.loadFailed();
                    }
                });
    }

    /**
     * Used for tabId -1; same flow as loadTabCircles but with no tab_id parameter.
     */
    private void loadFollowedCircles(){
        Map map = new HashMap();
        map.put("page", refreshHelper.getPage());
        map.put("page_size", 20);
        CircleRepository.getInstance().getMyCircles(map)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<CircleBean>>() {
                    @Override
                    public void onSuccess(List<CircleBean> circles) {
                        refreshHelper.setData(circles, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                circleAdapter.setNewData(circles);
                            }

                            @Override
                            public void onAppend() {
                                circleAdapter.addData(circles);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshHelper.loadFailed();
                    }
                });
    }

    private void loadRecommendedCircles(){
        Map map = new HashMap();
        map.put("page", refreshHelper.getPage());
        map.put("page_size", 20);
        CircleRepository.getInstance().getRecommendedCircles(map)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<CircleBean>>() {
                    @Override
                    public void onSuccess(List<CircleBean> circles) {
                        refreshHelper.setData(circles, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                circleAdapter.setNewData(circles);
                            }

                            @Override
                            public void onAppend() {
                                circleAdapter.addData(circles);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshHelper.loadFailed();
                    }
                });
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("reloading_login_status")})
    public void reloadingLoginStatus(Object object){
        // Only the tab with tabId -1 reloads on this event; the other lists ignore it.
        if (tabId == -1) {
            if (refreshHelper != null) refreshHelper.refresh();
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("sync_circle_follow")})
    public void syncCircleFollow(Object object){
        // Every tab reloads on this event, once initView has assigned refreshHelper.
        if (refreshHelper != null) refreshHelper.refresh();
    }
}
