/*
 * Shows system notices in a list that is reloaded each time the fragment becomes visible. initView
 * sets up the adapter, a divider decoration, the item click handler and a PageLoader. The loader's
 * refresh and load-more both call loadPage with the loader's page. loadPage requests that page and
 * hands the result back to the loader, which replaces or appends it in NoticeAdapter.
 */
package com.jalrolia.gamepower.module.mine_page;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.NoticeBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.decoration.LineSpaceItemDecoration;
import com.jalrolia.power.lib.paging.PageLoader;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心-通知：系统通知（GameApi.getNotices），每页 20 条，下拉刷新、上拉加载；带 code_conduct 的通知点击后按路由打开。
 */
public class MineNoticeFragment extends BaseFragment {
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rfl_layout)
    MyRefreshLayout rflLayout;

    private NoticeAdapter adapter;
    private PageLoader refreshHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    /**
     * Loading is done in onVisible instead, so the notices are fetched again whenever the tab is
     * shown.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void onVisible() {
        // Depends on initView having created refreshHelper before the fragment first becomes
        // visible.
        refreshHelper.refresh();
    }

    @Override
    protected void initView() {
        adapter = new NoticeAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.addItemDecoration(new LineSpaceItemDecoration(getContext(), 0, Color.parseColor("#f1f2f6")));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            NoticeBean notice = adapter.getItem(position);
            // A notice without a transmit object, or with an empty code_conduct, ignores the tap.
            if (notice.getTransmit() != null && !TextUtils.isEmpty(notice.getTransmit().getCodeConduct())) {
                ActivityRouter.openEncodedRoute(getContext(), notice.getTransmit().getCodeConduct());
            }
        });
        refreshHelper = new PageLoader(rflLayout, adapter, new PageLoader.LoadListener() {
            @Override
            public void onRefresh() {
                loadPage(refreshHelper.getPage());
            }

            @Override
            public void onLoadMore() {
                loadPage(refreshHelper.getPage());
            }
        });
    }

    private void loadPage(int page) {
        // Only page and page_size are sent. For example, page 2 sends page=2, page_size=20.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", PAGE_SIZE);
        // No schedulers are chained here, so threading is whatever getNotices already uses. Since
        // onSuccess changes the adapter, that observable must deliver on the main thread.
        GameApi.getInstance().getNotices(params)
                .as(AutoDispose.<List<NoticeBean>>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<NoticeBean>>() {
                    @Override
                    public void onSuccess(List<NoticeBean> list) {
                        // The empty view is set only on replace, so an empty first page shows the
                        // empty layout while an empty later page appends nothing.
                        refreshHelper.setData(list, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                adapter.setEmptyView(R.layout.view_data_empty);
                                adapter.setList(list);
                            }

                            @Override
                            public void onAppend() {
                                adapter.addData(list);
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

    /**
     * Implementing LoadMoreModule turns on BaseQuickAdapter's load-more module for this adapter.
     */
    static class NoticeAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> implements LoadMoreModule {
        NoticeAdapter() {
            super(R.layout.adapter_mine_notice);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, NoticeBean item) {
            // Visibility is set on every bind, not only when a cover exists, because rows are
            // recycled and a reused row must not keep the previous notice's cover state.
            holder.setText(R.id.tv_notice_title, item.getTitle())
                    .setText(R.id.tv_notice_content, item.getContent())
                    .setText(R.id.tv_notice_time, item.getCreate_time())
                    .setGone(R.id.iv_notice_cover, TextUtils.isEmpty(item.getCover()));
            if (!TextUtils.isEmpty(item.getCover())) {
                GlideUtils.loadImage(getContext(), item.getCover(), holder.getView(R.id.iv_notice_cover));
            }
        }
    }
}
