/*
 * Shows a paged, pull-to-refresh list of either point bills (type 1) or exchange records (type 2),
 * chosen by the "type" argument. The type is read from the arguments. loadData builds a PageLoader
 * whose refresh and load-more callbacks call loadBills or loadRecords, and initView sets up the
 * matching adapter. Each page result goes back through the PageLoader, which decides whether it
 * replaces or extends the adapter's data. Errors stop the loading indicator, show the empty layout
 * and turn off load-more. Becoming visible starts a refresh.
 */
package com.jalrolia.gamepower.module.integral;

import com.uber.autodispose.AutoDispose;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;



import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.IntegralBillAdapter;
import com.jalrolia.gamepower.adapter.IntegralExchangeAdapter;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.IntegralBillBean;
import com.jalrolia.gamepower.bean.IntegralRecordBean;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class IntegralExchangeFragment extends BaseFragment {
    @BindView(R.id.srl_mine_page_refresh)
    MyRefreshLayout srl_mine_page_refresh;
    @BindView(R.id.rv_mine_page_list)
    RecyclerView rv_mine_page_list;

    /**
     * Must be 1 or 2. For any other value, no PageLoader or adapter is made, yet onVisible,
     * hideLoading and finishRefresh all dereference refreshHelper.
     */
    private int type;
    /**
     * Created in loadData, which must run before onVisible triggers the first refresh.
     */
    private PageLoader refreshHelper;

    /**
     * Only the adapter matching type is created; the other stays null.
     */
    private IntegralExchangeAdapter exchangeAdapter;
    private IntegralBillAdapter billAdapter;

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
        // Starts a refresh through the PageLoader each time the fragment becomes visible.
        refreshHelper.autoRefresh();
    }

    @Override
    protected void onArgumentsReceived() {
        // Must run before loadData and initView, since both branch on type.
        type = args.getInt("type");
    }

    @Override
    protected void loadData() {
        switch (type) {
            case 1: {
                refreshHelper = new PageLoader(srl_mine_page_refresh, new PageLoader.LoadListener() {

                    @Override
                    public void onRefresh() {
                        // resetPage supplies the page for a fresh load, while onLoadMore uses
                        // getPage, so the PageLoader decides which page is requested.
                        loadBills(refreshHelper.resetPage());
                    }

                    @Override
                    public void onLoadMore() {
                        loadBills(refreshHelper.getPage());
                    }
                });
                break;
            }
            case 2: {
                refreshHelper = new PageLoader(srl_mine_page_refresh, new PageLoader.LoadListener() {

                    @Override
                    public void onRefresh() {
                        loadRecords(refreshHelper.resetPage());
                    }

                    @Override
                    public void onLoadMore() {
                        loadRecords(refreshHelper.getPage());
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        switch (type) {
            case 1: {
                // The null check keeps a second initView call from creating another adapter and
                // resetting the list.
                if (billAdapter == null) {
                    billAdapter = new IntegralBillAdapter();
                    rv_mine_page_list.setLayoutManager(new LinearLayoutManager(getContext()));
                    // Change animations are turned off next so that updated rows redraw in place
                    // instead of cross-fading. requireNonNull throws if the list has no item
                    // animator.
                    rv_mine_page_list.setAdapter(billAdapter);
                    ((SimpleItemAnimator) Objects.requireNonNull(rv_mine_page_list.getItemAnimator())).setSupportsChangeAnimations(false);
                }
                break;
            }
            case 2: {
                if (exchangeAdapter == null) {
                    exchangeAdapter = new IntegralExchangeAdapter();
                    rv_mine_page_list.setLayoutManager(new LinearLayoutManager(getContext()));
                    rv_mine_page_list.setAdapter(exchangeAdapter);
                    ((SimpleItemAnimator) Objects.requireNonNull(rv_mine_page_list.getItemAnimator())).setSupportsChangeAnimations(false);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Ends the refresh or load-more indicator. In this class it is called only from the error
     * handlers.
     */
    public void hideLoading() {
        refreshHelper.finishLoading();
    }

    /**
     * Sets the empty-data layout on the current adapter and enables load-more only when isSuccess
     * is true. This class passes false from both error handlers.
     */
    public void finishRefresh(boolean isSuccess) {
        switch (type) {
            case 1: {
                billAdapter.setEmptyView(R.layout.view_data_empty);
                break;
            }
            case 2: {
                exchangeAdapter.setEmptyView(R.layout.view_data_empty);
                break;
            }
            default:
                break;
        }
        refreshHelper.setLoadMoreEnabled(isSuccess);
    }

    /**
     * Requests the given page with 20 items. The result reaches showBills, or the error path on
     * failure.
     */
    private void loadBills(int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", 20);
        ApiClient2.getInstance().listIntegralBills(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<IntegralBillBean>>() {
                    @Override
                    public void onSuccess(List<IntegralBillBean> bills) {
                        // A null rootView stops the adapter update. A null list is likewise
                        // dropped without calling the PageLoader.
                        if (rootView == null) {
                            return;
                        }

                        if (bills != null) {
                            showBills(bills);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        finishRefresh(false);
                    }
                });
    }

    /**
     * Same flow as loadBills, but against the record endpoint and showRecords.
     */
    private void loadRecords(int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", 20);
        ApiClient2.getInstance().listIntegralRecords(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<IntegralRecordBean>>() {
                    @Override
                    public void onSuccess(List<IntegralRecordBean> records) {
                        if (rootView == null) {
                            return;
                        }

                        // As with bills, a null list leaves both the adapter and the loading state
                        // untouched.
                        if (records != null) {
                            showRecords(records);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        finishRefresh(false);
                    }
                });
    }

   private void showBills(List<IntegralBillBean> _bills) {
        // refreshHelper chooses which callback runs; only onReplace() also sets the empty-data layout.
        refreshHelper.setData(_bills, new PageLoader.DataCallback() {

            @Override
            public void onReplace() {
                // Replaces the adapter's data with this list, while onAppend below adds the list
                // after the existing rows.
                billAdapter.setNewInstance(_bills);
                billAdapter.setEmptyView(R.layout.view_data_empty);
            }

            @Override
            public void onAppend() {
                billAdapter.addData(_bills);
            }
        });
    }

    private void showRecords(List<IntegralRecordBean> _records) {
        // Same split as showBills: only onReplace() sets the empty-data layout.
        refreshHelper.setData(_records, new PageLoader.DataCallback() {

            @Override
            public void onReplace() {
                exchangeAdapter.setNewInstance(_records);
                exchangeAdapter.setEmptyView(R.layout.view_data_empty);
            }

            @Override
            public void onAppend() {
                // addData keeps the existing rows, so pages accumulate in the order they arrive.
                exchangeAdapter.addData(_records);
            }
        });
    }
}
