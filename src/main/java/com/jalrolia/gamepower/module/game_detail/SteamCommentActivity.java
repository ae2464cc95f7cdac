/*
 * Lists a game's Steam reviews page by page. readIntentData reads the product id, initViews builds
 * the adapter and PageLoader, and initEvents sets the title and starts the first load, so
 * loadReviews relies on initViews having run before it. Refresh and load-more both call
 * loadReviews, which sends the loader's current page and lets setData replace or append rows.
 */
package com.jalrolia.gamepower.module.game_detail;

import com.uber.autodispose.AutoDispose;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;


import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.SteamCommentAdapter;
import com.jalrolia.gamepower.api2.GameApiClient;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.SteamReview;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;

public class SteamCommentActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    MyRefreshLayout refresh;

    private int gameId;
    private PageLoader refreshHelper;
    private SteamCommentAdapter adapter;

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_steam_comment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void readIntentData() {
        super.readIntentData();
        // Defaults to 0 when the extra is missing, and that 0 is then sent as product_id.
        gameId = getIntent().getIntExtra("game_detail_id", 0);
    }

    @Override
    protected void initEvents() {
        mTitle.setText("\u73a9\u5bb6\u8bc4\u6d4b");
        // Starts the first page directly instead of through the loader's refresh, using
        // refreshHelper created in initViews.
        loadReviews();
    }

    @Override
    protected void initViews() {
        super.initViews();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SteamCommentAdapter(true);
        recyclerview.setAdapter(adapter);

        refreshHelper = new PageLoader(refresh, adapter, new PageLoader.LoadListener() {

            @Override
            public void onLoadMore() {
                loadReviews();
            }

            @Override
            public void onRefresh() {
                loadReviews();
            }
        });
    }

    /**
     * Fetches 20 reviews per page for gameId. subscribeOn puts the request on the io scheduler
     * wherever it sits in the chain, while observeOn delivers results on the main thread, so the
     * adapter is touched only there. AutoDispose ends the subscription at ON_DESTROY.
     */
    public void loadReviews() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("product_id", gameId);
        params.put("page", refreshHelper.getPage());
        params.put("page_size", 20);
        GameApiClient.getInstance().getSteamReviews(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<SteamReview>>() {

                    @Override
                    public void onSuccess(List<SteamReview> model) {
                        refreshHelper.setData(model, new PageLoader.DataCallback() {

                            @Override
                            public void onReplace() {
                                // Replacing installs the empty view, so a first page with no
                                // reviews shows the empty layout.
                                adapter.setList(model);
                                adapter.setEmptyView(R.layout.view_data_empty);
                            }

                            @Override
                            public void onAppend() {
                                adapter.addData(model);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Reports the failure to the loader after BaseObserver's own error
                        // handling.
                        refreshHelper.loadFailed();
                    }
                });
    }
}
