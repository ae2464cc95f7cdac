/*
 * Lists one kind of order, chosen by the "type" argument, and fetches pages straight from GameApi
 * instead of through a presenter. onArgumentsReceived stores the type, initView builds the adapter
 * and a PageLoader whose refresh and load-more both call requestOrders, and onVisible starts an
 * auto refresh. Each response goes back through refreshHelper.setData or loadFailed. While its
 * view exists, the fragment is registered on RxBus and removes a row when an order id is posted
 * under "sync_mine_order".
 */
package com.jalrolia.gamepower.module.mine;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.OrderBean;
import com.jalrolia.gamepower.module.mine.adapters.OrderAdapter;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:  我的订单
 */
public class MyOrderFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rfl_layout)
    MyRefreshLayout rflLayout;

    private OrderAdapter adapter;

    private PageLoader refreshHelper;

    private int orderType;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void onVisible() {
        // This relies on initView having created refreshHelper already.
        refreshHelper.autoRefresh();
    }

    @Override
    protected void initView() {
        adapter = new OrderAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);


        // Both callbacks send the same request; the page number is whatever
        // refreshHelper.getPage() returns when the request is built.
        refreshHelper = new PageLoader(rflLayout, adapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                requestOrders();
            }

            @Override
            public void onRefresh() {
                requestOrders();
            }
        });


    }

    @Override
    protected void loadData() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView means bus events reach syncOrder
        // only while the view exists.
        RxBus.get().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    /**
     * 移除已删除的订单
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag(value = "sync_mine_order")
            }
    )
    public void syncOrder(Object item) {
        // The payload is cast to int, so a poster must send an Integer order id, or a
        // ClassCastException is thrown; OrderDetailActivity posts order.getId() after a delete
        // succeeds.
        int o = (int) item;
        // An event that arrives before initView has created the adapter is ignored.
        if (adapter != null) {
            // This is a linear search by id that removes only the first match and returns at once,
            // e.g. ids [5, 9, 12] with event 9 remove index 1.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getId() == o) {
                    adapter.removeAt(i);
                    return;
                }
            }
        }
    }


    @Override
    protected void onArgumentsReceived() {
        super.onArgumentsReceived();
        // If "type" is missing, getInt returns 0, which is the value MyOrderActivity gives its
        // all-orders tab.
        orderType = getArguments().getInt("type");
    }

    /**
     * Builds the query from orderType, the current page and a fixed page size of 20, and
     * subscribes so the request is disposed at the fragment's ON_DESTROY.
     */
    private void requestOrders() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", orderType);
        params.put("page", refreshHelper.getPage());
        params.put("page_size", 20);
        ((ObservableSubscribeProxy) GameApi.getInstance().getOrders(params)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<List<OrderBean>>() {
                    @Override
                    public void onSuccess(List<OrderBean> orders) {
                        // The PageLoader decides whether this page replaces the list or is
                        // appended; replacing also sets the empty-data layout.
                        refreshHelper.setData(orders, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                adapter.setList(orders);
                                adapter.setEmptyView(R.layout.view_data_empty);
                            }

                            @Override
                            public void onAppend() {
                                adapter.addData(orders);
                            }
                        });
                    }

                    // After the base handling, errors still reach refreshHelper.loadFailed(), which ends the
                    // refresh or load-more and goes back to the last page received.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        refreshHelper.loadFailed();
                    }
                });
    }

}
