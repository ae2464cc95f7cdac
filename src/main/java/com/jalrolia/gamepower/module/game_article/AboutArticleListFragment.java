/*
 * Shows articles linked to one product id, read from the fragment arguments, as a paged
 * pull-to-refresh list. initView builds the adapter and a PageLoader whose refresh and load-more
 * callbacks both call loadArticles, and becoming visible starts an automatic refresh. loadArticles
 * asks the loader for the current page and requests up to 20 articles. It passes the result back
 * to the loader, which picks between replacing and appending the adapter's list. A failed request
 * is reported to the loader instead. Requests are tied to the fragment lifecycle and disposed at
 * ON_DESTROY.
 */
package com.jalrolia.gamepower.module.game_article;

import com.uber.autodispose.AutoDispose;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.HomeArticleAdapter;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.ArticleAllBean;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 描述：关联文章
 */
public class AboutArticleListFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rfl_layout)
    MyRefreshLayout rflLayout;
    private HomeArticleAdapter adapter;
    // drives paging and refreshing of the list
    private PageLoader refreshHelper;
    private int productId;

    @Override
    protected void initView() {
        // Arguments must be non-null; if the "game_article_id" key is absent, Bundle.getInt
        // returns 0 and product 0 is queried.
        productId = getArguments().getInt("game_article_id");
        adapter = new HomeArticleAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
        // Refresh and load-more both call loadArticles, which asks the helper for the page number, so
        // one request path serves both.
        refreshHelper = new PageLoader(rflLayout, adapter, new PageLoader.LoadListener() {
            // load more
            @Override
            public void onLoadMore() {
                loadArticles();
            }

            @Override
            public void onRefresh() {
                loadArticles();
            }
        });
    }

    @Override
    protected void onVisible() {
        // Relies on initView having already created refreshHelper; if it hasn't run, this call
        // throws a NullPointerException.
        refreshHelper.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh;
    }


    @Override
    protected Presenter createPresenter() {
        // No presenter; this fragment calls ApiClient2 directly.
        return null;
    }


    @Override
    protected void loadData() {
    }

    private void loadArticles() {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", productId);
        map.put("page", refreshHelper.getPage());
        map.put("page_size", 20);
        ApiClient2.getInstance().listArticlesByFilter(map)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<ArticleAllBean>>() {
                    @Override
                    public void onSuccess(final List<ArticleAllBean> data) {
                        refreshHelper.setData(data, new PageLoader.DataCallback() {
                            // first page: replace the list
                            @Override
                            public void onReplace() {
                                adapter.setList(data);
                                // The empty layout is set after the list is replaced, so an empty
                                // first page shows that layout instead of a blank list.
                                adapter.setEmptyView(R.layout.view_data_empty);
                            }

                            // later page: append to the list
                            @Override
                            public void onAppend() {
                                adapter.addData(data);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after the base observer's own error handling and tells the loader
                        // that this page request failed.
                        refreshHelper.loadFailed();
                    }
                });
    }
}
