package com.jalrolia.power.lib.paging;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.List;

/**
 * Pages a list shown in a MyRefreshLayout. Pulling down (or refresh / autoRefresh) asks the
 * listener for page 1; loading more asks for the page after the last one received. More pages
 * load through the adapter's LoadMoreModule when the adapter has one, otherwise through the
 * refresh layout's footer.
 *
 * <p>The caller requests getPage() from its listener and hands the reply to setData, which calls
 * onReplace for page 1 and onAppend for later pages. A page shorter than the page size the
 * callers ask for (page_size 20) is the last page. loadFailed ends the loading state and goes
 * back to the last page received.
 */
public class PageLoader {

    private static final int PAGE_SIZE = 20;

    private final MyRefreshLayout refreshLayout;
    private final BaseLoadMoreModule loadMoreModule;
    private final LoadListener listener;
    /**
     * The page the running (or last) request asks for.
     */
    private int page = 1;
    /**
     * The last page whose data arrived, 0 before any.
     */
    private int loadedPage;
    /**
     * Set while setLoadMoreEnabled(false) holds; the next refresh turns loading more on again.
     */
    private boolean loadMoreOff;

    public PageLoader(MyRefreshLayout refreshLayout, LoadListener listener) {
        this(refreshLayout, null, listener);
    }

    public PageLoader(MyRefreshLayout refreshLayout, BaseQuickAdapter<?, ?> adapter, LoadListener listener) {
        this.refreshLayout = refreshLayout;
        this.listener = listener;
        refreshLayout.setOnRefreshListener(layout -> refresh());
        if (adapter instanceof LoadMoreModule) {
            loadMoreModule = adapter.getLoadMoreModule();
            loadMoreModule.setOnLoadMoreListener(this::loadMore);
            refreshLayout.setEnableLoadMore(false);
        } else {
            loadMoreModule = null;
            refreshLayout.setOnLoadMoreListener(layout -> loadMore());
        }
    }

    /**
     * The page to request now.
     */
    public int getPage() {
        return page;
    }

    /**
     * Starts over at page 1 without a listener call, for callers that request the page
     * themselves; returns 1.
     */
    public int resetPage() {
        page = 1;
        if (loadMoreOff) {
            enableLoadMore(true);
        }
        if (loadMoreModule == null) {
            refreshLayout.resetNoMoreData();
        }
        return page;
    }

    /**
     * Asks the listener for page 1 at once.
     */
    public void refresh() {
        resetPage();
        listener.onRefresh();
    }

    /**
     * Pulls the refresh layout down, which then asks the listener for page 1.
     */
    public void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    private void loadMore() {
        page = loadedPage + 1;
        listener.onLoadMore();
    }

    /**
     * Hands a received page to the callback and ends the loading state.
     */
    public void setData(List<?> list, DataCallback callback) {
        int size = list == null ? 0 : list.size();
        boolean lastPage = size < PAGE_SIZE;
        loadedPage = page;
        if (page == 1) {
            callback.onReplace();
        } else {
            callback.onAppend();
        }
        refreshLayout.finishRefresh();
        if (loadMoreModule != null) {
            if (lastPage) {
                loadMoreModule.loadMoreEnd();
            } else {
                loadMoreModule.loadMoreComplete();
            }
        } else if (lastPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Ends a running refresh or load-more without data.
     */
    public void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (loadMoreModule != null && loadMoreModule.isLoading()) {
            loadMoreModule.loadMoreComplete();
        }
    }

    /**
     * Ends the loading state after a failed request and goes back to the last page received.
     */
    public void loadFailed() {
        page = Math.max(loadedPage, 1);
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        if (loadMoreModule != null && loadMoreModule.isLoading()) {
            loadMoreModule.loadMoreFail();
        }
    }

    /**
     * Ends a running refresh or load-more and turns loading more pages on or off until the next
     * refresh.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        finishLoading();
        enableLoadMore(enabled);
    }

    private void enableLoadMore(boolean enabled) {
        loadMoreOff = !enabled;
        if (loadMoreModule != null) {
            loadMoreModule.setEnableLoadMore(enabled);
        } else {
            refreshLayout.setEnableLoadMore(enabled);
        }
    }

    public interface LoadListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface DataCallback {
        /**
         * Page 1 arrived: replace the list.
         */
        void onReplace();

        /**
         * A later page arrived: append it.
         */
        void onAppend();
    }
}
