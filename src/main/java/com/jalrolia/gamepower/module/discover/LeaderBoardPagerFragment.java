/*
 * Shows one paged leaderboard list for the platform id read from the fragment arguments. A
 * PageLoader ties the refresh layout to the adapter. Both refresh and load-more ask
 * LeaderBoardPresenter for the page number PageLoader reports, and results return through
 * showLeaderboard, where PageLoader chooses between replacing and appending. Call order matters:
 * onArgumentsReceived must set platform and initView must build refreshHelper before onVisible
 * triggers a refresh. The fragment also listens on RxBus for "update_game_like" events, submits
 * the operation to the server, and updates the row only after the server confirms it.
 */
package com.jalrolia.gamepower.module.discover;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DiscoverAdapter;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.DiscoverCommentBean;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaderBoardPagerFragment extends BaseFragment<LeaderBoardPresenter> implements LeaderBoardView {
    @BindView(R.id.rv_game_list)
    RecyclerView rvGameList;
    @BindView(R.id.srl_game_list_refresh)
    MyRefreshLayout srlGameListRefresh;
    /**
     * Owns the paging state; its getPage() decides which page each request asks for.
     */
    private PageLoader refreshHelper;
    private DiscoverAdapter adapter;
    private String platform;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leaderboard;
    }

    /**
     * Refreshes on every visibility change, not just the first, so returning to the tab reloads
     * the list.
     */
    @Override
    protected void onVisible() {
        refreshHelper.refresh();
    }

    @Override
    protected void initView() {
        // Registration lets updateOperated receive bus events; onDestroy undoes it.
        RxBus.get().register(this);
        adapter = new DiscoverAdapter();
        rvGameList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGameList.setAdapter(adapter);
        // Both callbacks are identical because the page number comes from refreshHelper.getPage().
        // PageLoader, not this code, decides whether a refresh or a load-more asks for the first
        // page or the next one.
        refreshHelper = new PageLoader(srlGameListRefresh, adapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                presenter.loadLeaderboard(platform, refreshHelper.getPage());
            }

            @Override
            public void onRefresh() {
                presenter.loadLeaderboard(platform, refreshHelper.getPage());
            }
        });
    }

    @Override
    public void finishRefresh() {
        refreshHelper.finishLoading();
    }

    @Override
    public void showLeaderboard(List<DiscoverCommentBean> comments) {
        // PageLoader picks the callback: onReplace swaps in the whole list and registers
        // view_data_empty as the empty view, while onAppend adds the page after the existing rows.
        refreshHelper.setData(comments, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                adapter.setNewData(comments);
                adapter.setEmptyView(R.layout.view_data_empty);
            }

            @Override
            public void onAppend() {
                adapter.addData(comments);
            }
        });
    }

    @Override
    protected LeaderBoardPresenter createPresenter() {
        return new LeaderBoardPresenter();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown so no bus event reaches a fragment that is
        // being destroyed.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("update_game_like")
    })
    public void updateOperated(Object object) {
        final RxBusEvent.CommentOperateEvent operateEvent = (RxBusEvent.CommentOperateEvent) object;
        Map<String, Object> requestBodyMap = new HashMap<>();
        requestBodyMap.put("review_id", operateEvent.getReviewId());
        requestBodyMap.put("operate", operateEvent.getOperate());
        ApiClient2.getInstance().submitReview(requestBodyMap)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        if (null != result) {
                            if (result) {
                                adapter.updateLikeState(operateEvent.getReviewId(), operateEvent.getOperate());
                            } else {
                                ToastUtil.showShort("操作失败");
                            }
                        }
                    }
                });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onArgumentsReceived() {
        super.onArgumentsReceived();
        // LeaderboardFragment stores the platform id as a string under "bundle_platform", for
        // example "1", and that value is passed on as the request id.
        platform = args.getString("bundle_platform");
    }
}
