/*
 * Shows a paged list of discount games for one play status, with pull-to-refresh, and loads the
 * pages through DiscountPresenter. initView creates the adapter once. loadData reads "play_status"
 * and builds the PageLoader around the adapter. onVisible starts an auto refresh, so it depends on
 * loadData having run first; otherwise refreshHelper is still null. The presenter answers through
 * the DiscountView methods: showDiscountGames hands each page to the PageLoader, which chooses
 * replace or append, and finishRefresh and setLoadMoreEnabled end or adjust the loading state.
 */
package com.jalrolia.gamepower.module.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DiscountGameAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.List;
import java.util.Objects;

public class MineWanttoFragment extends BaseFragment<DiscountPresenter>
        implements DiscountView {
    @BindView(R.id.rv_game_list)
    RecyclerView rvGameList;
    @BindView(R.id.srl_game_list_refresh)
    MyRefreshLayout srlGameListRefresh;

    private DiscountGameAdapter adapter;
    private PageLoader refreshHelper;

    private int playStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_games;
    }

    @Override
    protected DiscountPresenter createPresenter() {
        return new DiscountPresenterImpl();
    }

    @Override
    protected void onVisible() {
        refreshHelper.autoRefresh();
    }

    @Override
    protected void loadData() {
        // getArguments() must be non-null here; a missing "play_status" key makes getInt return 0.
        playStatus = getArguments().getInt("play_status");

        // The adapter passed in must already exist, so initView has to run before this line.
        refreshHelper = new PageLoader(srlGameListRefresh, adapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                presenter.loadDiscountGames(playStatus, refreshHelper.getPage());
            }

            @Override
            public void onRefresh() {
                // A refresh requests the page number returned by resetPage(), while load-more
                // sends getPage() unchanged.
                presenter.loadDiscountGames(playStatus, refreshHelper.resetPage());
            }
        });
    }

    @Override
    protected void initView() {
        // Only the first call creates and attaches the adapter; later calls leave the RecyclerView
        // setup as it is.
        if (adapter == null) {
            adapter = new DiscountGameAdapter(-2);
            adapter.setUseEmpty(true);
            rvGameList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvGameList.setAdapter(adapter);
            //解决局部刷新的闪烁
            ((SimpleItemAnimator) Objects.requireNonNull(rvGameList.getItemAnimator())).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void finishRefresh() {
        refreshHelper.finishLoading();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        // The empty-data layout is set each time the presenter changes load-more, so an empty
        // first result can show it.
        adapter.setEmptyView(R.layout.view_data_empty);
        refreshHelper.setLoadMoreEnabled(enabled);
    }

    /**
     * The helper picks one of the two callbacks; only onReplace() also passes the empty-data layout to the
     * adapter again.
     */
    @Override
    public void showDiscountGames(List<DiscountGameBean> games) {
        refreshHelper.setData(games, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                adapter.setNewInstance(games);
                adapter.setEmptyView(R.layout.view_data_empty);
            }

            @Override
            public void onAppend() {
                adapter.addData(games);
            }
        });
    }
}
