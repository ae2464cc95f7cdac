package com.jalrolia.gamepower.module.gamecircle;

import com.uber.autodispose.AutoDispose;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.h.a.a.a.c_2;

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

/**
 * Paged list of articles titled 爆料榜, driven by the same page-controller pattern as
 * CommentListFragment.
 */
public class DisclosureListActivity extends BaseActivity {


    private DisclosureListAdapter articleAdapter;
    private c_2 pageController;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    MyRefreshLayout refreshlayout;


    /**
     * Requests 20 articles per page. The page number comes from pageController.g(), so
     * pageController must be assigned first. The subscription is disposed at ON_DESTROY.
     */
    private void loadArticles() {
        Map<String, Object> parms = new HashMap<>();
        parms.put("page", pageController.g());
        parms.put("page_size", 20);

        ApiClient2.getInstance().listArticleList(parms)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new BaseObserver<List<ArticleListBean>>() {

            @Override
            public void onSuccess(List<ArticleListBean> t) {
                pageController.m(t, new c_2.g_2() {

                    @Override
                    public void a() {
                        // Only this branch sets the empty-data layout.
                        articleAdapter.s0(t);
                        articleAdapter.i0(R.layout.view_data_empty);
                    }

                    @Override
                    public void b() {
                        articleAdapter.e(t);
                    }
                });
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Runs after BaseObserver's own error handling.
                pageController.f();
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
        mTitle.setText("爆料榜");
        articleAdapter = new DisclosureListAdapter(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(articleAdapter);
        // Must be assigned before l() below, because loadArticles reads it.
        pageController = new c_2(refreshlayout, articleAdapter, new c_2.d_2() {
            @Override
            public void a() {
                loadArticles();
            }

            @Override
            public void onRefresh() {
                loadArticles();
            }
        });
        pageController.l();
    }
}
