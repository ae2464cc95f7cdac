/*
 * Shows a pull-to-refresh, paged list of games fetched from GameApi, optionally for one user given
 * by the "id" argument. initView registers with RxBus and sets up the list adapter and a
 * PageLoader whose refresh and load-more both call loadOwnGames. The list refreshes each time the
 * fragment becomes visible. loadOwnGames requests the PageLoader's current page at 20 items per
 * page and passes the results back to the PageLoader, whose setData picks between replacing and
 * appending the adapter's data. A "sync_own" bus event refreshes the list again and also reloads
 * the host activity when that host is a MineOwnGameActivity.
 */
package com.jalrolia.gamepower.module.game_detail;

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
import com.jalrolia.gamepower.adapter.DiscountGameAdapter;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.module.mine.MineOwnGameActivity;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameOwnFragment extends BaseFragment{

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rfl_layout)
    MyRefreshLayout rflLayout;

    private PageLoader refreshHelper;
    private DiscountGameAdapter adapter;
    /**
     * Set from the "id" argument; 0 means the request carries no user_id.
     */
    private int userId;

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_wantto;
    }

    private void loadOwnGames() {

        Map<String, Object> params = new HashMap<>();
        // The page number is owned by refreshHelper, which must exist before any load and is
        // created in initView.
        params.put("page", refreshHelper.getPage());
        params.put("page_size", 20);
        // Bundle.getInt returns 0 when "id" is absent, so a fragment created without that argument
        // leaves user_id out.
        if (userId!=0) {
            params.put("user_id", userId);
        }

        // The subscription is bound to this fragment's ON_DESTROY event, so a response that
        // arrives after destroy is not delivered.
        GameApi.getInstance().getFilteredDiscountGames(params)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(GameOwnFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<DiscountGameBean>>() {
                    @Override
                    public void onSuccess(final List<DiscountGameBean> recorded_gameBeans) {
                        refreshHelper.setData(recorded_gameBeans, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                adapter.setNewData(recorded_gameBeans);
                                // The empty-data layout is applied only on replace, so it shows
                                // when a refresh returns no games.
                                adapter.setEmptyView(R.layout.view_data_empty);
                            }

                            @Override
                            public void onAppend() {
                                adapter.addData(recorded_gameBeans);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Reports the failed request back to refreshHelper.
                        refreshHelper.loadFailed();
                    }
                });
    }

    @Override
    protected void onVisible() {
        // 展示时刷新
        refreshHelper.refresh();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // 1. 订阅事件
        RxBus.get().register(this);

        adapter = new DiscountGameAdapter(-2);

        recyclerview.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerview.setAdapter(adapter);

        refreshHelper = new PageLoader(rflLayout, adapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                loadOwnGames();
            }

            @Override
            public void onRefresh() {
                loadOwnGames();
            }
        });
    }

    /**
     * Unregisters from RxBus before the base teardown, matching the registration in initView.
     */
    @Override
    public void onDestroy() {
        // 解绑
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    // 2. 接收事件
    @Subscribe(tags={
            @Tag("sync_own")
    }, thread = EventThread.MAIN_THREAD)
    public void syncOwn(Object any) {
        // RxBus registration happens before refreshHelper is assigned in initView, so this guard
        // covers an event that arrives without it.
        if(refreshHelper != null) {
            refreshHelper.refresh();
        }
        if (getActivity() instanceof MineOwnGameActivity) {
            ((MineOwnGameActivity) getActivity()).loadOwnGames();
        }
    }

    @Override
    protected void onArgumentsReceived() {
        super.onArgumentsReceived();
        userId = getArguments().getInt("id");
    }
}
