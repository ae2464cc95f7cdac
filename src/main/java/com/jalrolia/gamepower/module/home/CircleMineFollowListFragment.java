/*
 * Shows the user's followed circles in a paged pull-to-refresh list. When the first page of
 * followed circles comes back empty, it falls back to recommended circles shown under a header
 * view. PageLoader's refresh and load-more callbacks both check firstFollowEmpty to pick between
 * the two requests, so once the fallback is on, later pages come from the recommended endpoint.
 * The followed-circles response sets or clears that flag and adds or removes the header. The two
 * RxBus events clear the flag before refreshing, so the followed list is tried first again.
 */
package com.jalrolia.gamepower.module.home;

import com.uber.autodispose.AutoDispose;

import android.view.LayoutInflater;
import android.view.View;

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
public class CircleMineFollowListFragment extends BaseFragment{
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rfl_layout)
    MyRefreshLayout rflLayout;

    private CircleFollowAdapter circleAdapter;

    private PageLoader refreshHelper;

    // set when the user follows no circles and recommended ones are shown instead
    private boolean firstFollowEmpty;

    /**
     * Inflated once in initView and reused; it is the adapter's header only while recommended
     * circles are shown.
     */
    private View headerView;

    @Override
    protected void onVisible() {
        refreshHelper.refresh();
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
        return R.layout.fragment_circle_follow_list;
    }

    @Override
    protected void initView() {
        RxBus.get().register(this);
        // Inflated with a null parent because the adapter attaches it later as a header.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.head_follow_first_circle, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        circleAdapter = new CircleFollowAdapter();
        recyclerview.setAdapter(circleAdapter);
        circleAdapter.setEmptyView(R.layout.view_data_empty);

        refreshHelper = new PageLoader(rflLayout, circleAdapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                // The flag changes only in loadMineFollowList and the RxBus handlers, so this
                // branch follows whatever the last followed-circles response decided.
                if (firstFollowEmpty){
                    loadDefaultFollowList();
                }else {
                    loadMineFollowList();
                }
            }

            @Override
            public void onRefresh() {
                if (firstFollowEmpty){
                    loadDefaultFollowList();
                }else {
                    loadMineFollowList();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * Requests recommended circles for the current page; when reached from the empty-followed
     * branch, that page is still 1.
     */
    private void loadDefaultFollowList(){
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
                                // The header count check keeps a repeated refresh from adding
                                // headerView a second time.
                                if (circleAdapter.getHeaderLayoutCount() == 0) {
                                    circleAdapter.addHeaderView(headerView);
                                }
                                circleAdapter.setNewData(circles);
                            }

                            @Override
                            public void onAppend() {
                                // Appended pages leave the header as it is.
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

    private void loadMineFollowList(){
        Map map = new HashMap();
        map.put("page", refreshHelper.getPage());
        map.put("page_size", 20);
        CircleRepository.getInstance().getMyCircles(map)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<CircleBean>>() {
                    @Override
                    public void onSuccess(List<CircleBean> circles) {
                        // An empty first page switches to recommended circles. That request's setData
                        // fills the list, so this branch skips setData.
                        if (circles.size() == 0 && refreshHelper.getPage() == 1) {
                            // Example: on refresh getMyCircles returns an empty list while the
                            // page is 1, so the flag is set and loadDefaultFollowList fills page 1
                            // with recommendations under the header; later load-more calls go
                            // straight to recommendations.
                            firstFollowEmpty = true;
                            loadDefaultFollowList();
                        }else {
                            // A non-empty page, or an empty page past the first, means followed
                            // circles are shown, so the fallback is switched off.
                            firstFollowEmpty = false;
                            // Relies on headerView being the only header this class ever adds.
                            if (circleAdapter.getHeaderLayoutCount() > 0)
                                circleAdapter.removeHeaderView(headerView);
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
        if (refreshHelper != null) {
            // Clearing the flag first makes the refresh try the user's followed circles again
            // instead of staying on recommendations.
            firstFollowEmpty = false;
            refreshHelper.refresh();
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("sync_circle_follow")})
    public void syncCircleFollow(Object object){
        if (refreshHelper != null) {
            // Unlike the other list fragment, this one reloads on both events unconditionally,
            // each time resetting the fallback first.
            firstFollowEmpty = false;
            refreshHelper.refresh();
        }
    }
}
