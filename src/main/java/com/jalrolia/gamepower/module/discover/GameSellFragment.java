/*
 * Shows the release list for one platform, loaded 20 items per page, and lets the user add or
 * remove each product from the wish list. The arguments supply platform_id and sort before
 * initView builds the adapter and PageLoader; onVisible then starts a refresh, and setHot
 * re-queries with a new hot filter. Refresh and load-more both go through loadSells, and
 * PageLoader decides whether the result replaces the list or is appended to it. Wish changes are
 * sent to the server and, on success, broadcast over RxBus as "sync_wish", so every registered
 * GameSellFragment flips that product's status locally.
 */
package com.jalrolia.gamepower.module.discover;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.GameApiClient;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.SellBean;
import com.jalrolia.power.lib.paging.PageLoader;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameSellFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rfl_layout)
    MyRefreshLayout rflLayout;
    private GameSellAdapter adapter;
    /**
     * platformId and sort are read from the arguments in onArgumentsReceived; sort is sent as the
     * "release" parameter.
     */
    private int platformId;
    private PageLoader refreshHelper;
    private int sort = 1;
    private int hot = 1;

    public void setHot(int hot) {
        this.hot = hot;
        // Before initView runs there is no PageLoader, so the new value is only stored and is used
        // by the first load.
        if (refreshHelper != null) {
            refreshHelper.refresh();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onVisible() {
        // Relies on initView having already created refreshHelper; otherwise this throws
        // NullPointerException.
        refreshHelper.autoRefresh();
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Registering here lets syncWish receive "sync_wish" events, including the ones this
        // fragment posts itself; onDestroy unregisters.
        RxBus.get().register(this);
        adapter = new GameSellAdapter();
        // Refresh and load-more send the same request; only PageLoader's current page number tells
        // them apart.
        refreshHelper = new PageLoader(rflLayout, adapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                loadSells();
            }

            @Override
            public void onRefresh() {
                loadSells();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                SellBean item = (SellBean) adapter.getItem(position);
                if (view.getId() == R.id.ll_wish) {
                    // Status 1 means the product is already wished, so the tap removes it; any
                    // other status adds it. Both requests hide the loading indicator on success
                    // and on error.
                    showLoading(true);
                    if (item.getProduct().getStatus() == 1) {
                        removeWish(item.getProduct_id());
                    } else {
                        addWish(item.getProduct_id());
                    }
                }
            }
        });


    }


    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(tags = {
            @Tag("sync_wish")
    }, thread = EventThread.MAIN_THREAD)
    public void syncWish(Object event) {
        if (adapter == null) {
            return;
        }
        // The event must be the Integer product id posted by addWish or removeWish; it is unboxed
        // here.
        int productId = (int) event;
        // Only the first row with this product id is flipped between 1 and 0. It is then redrawn
        // with a non-empty payload, so the adapter's payload bind refreshes only the wish button.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (productId == adapter.getData().get(i).getProduct_id()) {
                int status = adapter.getData().get(i).getProduct().getStatus();
                adapter.getData().get(i).getProduct().setStatus(status == 1 ? 0 : 1);
                adapter.notifyItemChanged(i, "");

                return;
            }
        }
    }

    private void removeWish(final int productId) {
        Map<String, Object> params = new HashMap<>();
        params.put("product_id", productId);
        ((ObservableSubscribeProxy) GameApi.getInstance().deleteWish(params).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        // The local status is not changed here; the posted event reaches syncWish
                        // in each registered fragment, and syncWish toggles it.
                        RxBus.get().post("sync_wish", productId);
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, then the loading
                        // indicator is hidden; the wish status stays unchanged.
                        super.onError(e);
                        hideLoading();
                    }
                });
    }

    private void addWish(final int productId) {
        Map<String, Object> params = new HashMap<>();
        params.put("product_id", productId);
        ((ObservableSubscribeProxy) GameApi.getInstance().addWish(params).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        RxBus.get().post("sync_wish", productId);
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                });
    }

    private void loadSells() {
        Map<String, Object> params = new HashMap<>();
        // Example: a fragment created with sort 0 and platform_id 1, with hot still 1, requests
        // release=0, hot=1, platform=1, page=refreshHelper.getPage() and page_size=20.
        params.put("release", sort);
        params.put("hot", hot);
        params.put("platform", platformId);
        params.put("page", refreshHelper.getPage());
        params.put("page_size", 20);
        ((ObservableSubscribeProxy) GameApiClient.getInstance().getSells(params)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<List<SellBean>>() {
                    @Override
                    public void onSuccess(final List<SellBean> datas) {
                        // onReplace swaps in the whole list and sets the layout shown when the
                        // list is empty; onAppend adds the page after the existing rows.
                        refreshHelper.setData(datas, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                adapter.setList(datas);
                                adapter.setEmptyView(R.layout.view_data_empty);
                            }

                            @Override
                            public void onAppend() {
                                adapter.addData(datas);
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

    @Override
    protected void onArgumentsReceived() {
        super.onArgumentsReceived();
        // Bundle.getInt returns 0 for a missing key, so a missing entry means platform 0 or sort
        // 0; getArguments() itself must not be null here.
        platformId = getArguments().getInt("platform_id");
        sort = getArguments().getInt("sort");
    }
}
