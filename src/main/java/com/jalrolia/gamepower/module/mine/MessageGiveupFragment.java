/*
 * Displays a paged list of records from getReplyMeRecords in a RecyclerView inside a
 * pull-to-refresh layout. initView builds the adapter and a PageLoader. The PageLoader drives
 * refresh and load-more, supplies the page number, and decides whether each result replaces or
 * extends the list. onVisible triggers a refresh every time the fragment becomes visible. That
 * call relies on initView having already created the PageLoader.
 */
package com.jalrolia.gamepower.module.mine;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import android.graphics.Color;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.ReplyMeBean;
import com.jalrolia.gamepower.utils.decoration.LineSpaceItemDecoration;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageGiveupFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rfl_layout)
    MyRefreshLayout rflLayout;
    /**
     * Created in initView. onVisible dereferences it, so it must exist before the fragment is
     * first shown.
     */
    private PageLoader refreshHelper;
    private CenterReplyAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onVisible() {
        // Re-fetches from the loader's current page each time the fragment becomes visible, not
        // only on first display.
        refreshHelper.autoRefresh();
    }

    @Override
    protected void initView() {
        adapter = new CenterReplyAdapter(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.addItemDecoration(new LineSpaceItemDecoration(getContext(), 0, Color.parseColor("#f1f2f6")));
        recyclerview.setAdapter(adapter);
        // Both callbacks make the same call. Which page is requested is decided entirely by
        // PageLoader's getPage().
        refreshHelper = new PageLoader(rflLayout, adapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                loadPage(refreshHelper.getPage());
            }

            @Override
            public void onRefresh() {
                loadPage(refreshHelper.getPage());
            }
        });
    }


    private void loadPage(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // Each request asks for 20 records.
        params.put("page_size", 20);
        ((ObservableSubscribeProxy) GameApi.getInstance()
                .getReplyMeRecords(params)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(MessageGiveupFragment.this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<List<ReplyMeBean>>() {
                    @Override
                    public void onSuccess(List<ReplyMeBean> result) {
                        // PageLoader chooses between the two callbacks. onReplace swaps in the
                        // whole list, and onAppend adds the new page to the end.
                        refreshHelper.setData(result, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                // The empty view is set only on replace, so it can appear when the
                                // first page comes back empty.
                                adapter.setEmptyView(R.layout.view_data_empty);
                                adapter.setList(result);
                            }

                            @Override
                            public void onAppend() {
                                adapter.addData(result);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Reports the failure to PageLoader after the base observer has handled
                        // the error.
                        refreshHelper.loadFailed();
                    }
                });
    }

}
