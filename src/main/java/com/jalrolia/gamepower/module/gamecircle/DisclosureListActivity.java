/*
 * Shows a paged list of articles in an activity titled 爆料榜. initEvents sets the title, attaches a
 * DisclosureListAdapter to the RecyclerView and creates a PageLoader whose refresh and load-more
 * callbacks both call loadArticles. pageController then hands each result back as a full
 * replacement or an appended page. The first load starts through autoRefresh at the end of
 * initEvents.
 */
package com.jalrolia.gamepower.module.gamecircle;

import com.uber.autodispose.AutoDispose;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DisclosureListAdapter;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.ArticleListBean;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisclosureListActivity extends BaseActivity {


    /**
     * Created in initEvents and used by both data callbacks in loadArticles.
     */
    private DisclosureListAdapter articleAdapter;
    private PageLoader pageController;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    MyRefreshLayout refreshlayout;


    /**
     * Requests 20 articles per page. The page number comes from pageController.getPage(), so
     * pageController must be assigned first. The subscription is disposed at ON_DESTROY.
     */
    private void loadArticles() {
        Map<String, Object> parms = new HashMap<>();
        parms.put("page", pageController.getPage());
        parms.put("page_size", 20);

        // No scheduler operators are applied here, so the request runs on whatever threads
        // listArticleList's observable already uses.
        ApiClient2.getInstance().listArticleList(parms)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new BaseObserver<List<ArticleListBean>>() {

            @Override
            public void onSuccess(List<ArticleListBean> t) {
                // pageController picks replace or append, and the empty-data layout is set only
                // when replacing.
                pageController.setData(t, new PageLoader.DataCallback() {

                    @Override
                    public void onReplace() {
                        articleAdapter.setList(t);
                        articleAdapter.setEmptyView(R.layout.view_data_empty);
                    }

                    @Override
                    public void onAppend() {
                        articleAdapter.addData(t);
                    }
                });
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Runs after BaseObserver's own error handling, so every failure also goes through
                // pageController.loadFailed().
                pageController.loadFailed();
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_disclosure_list;
    }

    @Override
    protected void initEvents() {
        // mTitle is a field of BaseActivity, so its views must be bound before this runs.
        mTitle.setText("爆料榜");
        articleAdapter = new DisclosureListAdapter(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(articleAdapter);
        // Must be assigned before autoRefresh() below, because loadArticles reads it.
        pageController = new PageLoader(refreshlayout, articleAdapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                loadArticles();
            }

            @Override
            public void onRefresh() {
                loadArticles();
            }
        });
        pageController.autoRefresh();
    }
}
