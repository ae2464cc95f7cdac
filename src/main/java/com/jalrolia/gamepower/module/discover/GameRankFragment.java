/*
 * One page of the game ranking. It requests discounted games filtered by release time, sort and
 * platform, twenty per page, and hands them to GameRankAdapter through a PageLoader bound to the
 * refresh layout. The arguments set the filters, initView builds the adapter and the loader, and
 * onVisible starts an automatic refresh. Refresh and load-more both run the same request with the
 * loader's current page, and the loader chooses between the replace and append callbacks.
 * setReleaseTime lets the parent change the time filter and reload.
 */
package com.jalrolia.gamepower.module.discover;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.GameApiClient;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.power.lib.paging.PageLoader;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏排行榜
 */
public class GameRankFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rfl_layout)
    MyRefreshLayout rflLayout;
    private GameRankAdapter adapter;
    /**
     * Requests go only through loadRankedGames, which runs from this helper's callbacks; loadData is
     * left empty.
     */
    private PageLoader refreshHelper;
    private int platformId;
    /**
     * These are defaults; onArgumentsReceived overwrites them from "platform_id", "sort" and
     * "time".
     */
    private int sort = 1;
    private int releaseTime = 1;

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
        // The loader refreshes each time the page becomes visible, which reloads the list through
        // onRefresh.
        refreshHelper.autoRefresh();
    }

    @Override
    protected void loadData() {
    }

    private void loadRankedGames() {
        // Every query value is an integer. page comes from the loader, so refresh and load-more
        // can share this method.
        Map<String, Integer> maps = new HashMap<>();
        maps.put("release_time", releaseTime);
        maps.put("sort", sort);
        maps.put("platform", platformId);
        maps.put("page", refreshHelper.getPage());
        // Twenty results per page. The subscription below is disposed at ON_DESTROY, so a late
        // response never reaches the adapter after the fragment is destroyed.
        maps.put("page_size", 20);
        ((ObservableSubscribeProxy) GameApiClient.getInstance().getDiscountGamesByQuery(maps)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<List<DiscountGameBean>>() {
            @Override
            public void onSuccess(final List<DiscountGameBean> data) {
                refreshHelper.setData(data, new PageLoader.DataCallback() {
                    @Override
                    public void onReplace() {
                        adapter.setList(data);
                        // The empty view is set after the list is replaced, so an empty result
                        // shows view_data_empty.
                        adapter.setEmptyView(R.layout.view_data_empty);
                    }

                    @Override
                    public void onAppend() {
                        adapter.addData(data);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base observer has handled the error, the loader is told that the
                // request failed.
                refreshHelper.loadFailed();
            }
        });
    }

    @Override
    protected void initView() {
        adapter = new GameRankAdapter();
        // Both helper callbacks run the same loadRankedGames request.
        refreshHelper = new PageLoader(rflLayout, adapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                loadRankedGames();
            }
            @Override
            public void onRefresh() {
                loadRankedGames();
            }

        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
    }

    public void setReleaseTime(int time) {
        this.releaseTime = time;
        // Before initView runs the loader is null, so the new time is only stored and is used on
        // the first load.
        if (this.refreshHelper != null) {
            refreshHelper.refresh();
        }
    }

    @Override
    protected void onArgumentsReceived() {
        super.onArgumentsReceived();
        // getArguments must not be null here. A missing key reads as 0 through Bundle.getInt.
        platformId = getArguments().getInt("platform_id");
        sort = getArguments().getInt("sort");
        releaseTime = getArguments().getInt("time");
    }

}
