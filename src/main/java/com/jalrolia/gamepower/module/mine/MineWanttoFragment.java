package com.jalrolia.gamepower.module.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import b.h.a.a.a.c_2;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DiscountGameAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.List;
import java.util.Objects;

/**
 * Lists discount games for the "play_status" argument; every load goes through refreshHelper with
 * that same status.
 */
public class MineWanttoFragment extends BaseFragment<DiscountPresenter>
        implements DiscountView {
    @BindView(R.id.rv_game_list)
    RecyclerView rvGameList;
    @BindView(R.id.srl_game_list_refresh)
    MyRefreshLayout srlGameListRefresh;

    private DiscountGameAdapter adapter;
    private c_2 refreshHelper;

    private int playStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_games;
    }

    @Override
    protected DiscountPresenter createPresenter() {
        return new DiscountPresenterImpl();
    }

    /**
     * refreshHelper is only created in loadData, so loadData must run before the first onVisible,
     * or this throws.
     */
    @Override
    protected void onVisible() {
        refreshHelper.l();
    }

    @Override
    protected void loadData() {
        playStatus = getArguments().getInt("play_status");

        // adapter is handed over as it stands here, so initView must already have created it.
        refreshHelper = new c_2(srlGameListRefresh, adapter, new c_2.d_2() {
            // Both callbacks send the same play status and differ only in which helper value is
            // passed as the second argument.
            @Override
            public void a() {
                presenter.loadDiscountGames(playStatus, refreshHelper.g());
            }

            @Override
            public void onRefresh() {
                presenter.loadDiscountGames(playStatus, refreshHelper.j());
            }
        });
    }

    @Override
    protected void initView() {
        // The guard keeps an existing adapter and its items when initView runs again.
        // requireNonNull below throws if the item animator was removed.
        if (adapter == null) {
            adapter = new DiscountGameAdapter(-2);
            adapter.F0(true);
            rvGameList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvGameList.setAdapter(adapter);
            //解决局部刷新的闪烁
            ((SimpleItemAnimator) Objects.requireNonNull(rvGameList.getItemAnimator())).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void finishRefresh() {
        refreshHelper.f();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        adapter.i0(R.layout.view_data_empty);
        refreshHelper.e(enabled);
    }

    /**
     * The helper picks one of the two callbacks; only a() also passes the empty-data layout to the
     * adapter again.
     */
    @Override
    public void showDiscountGames(List<DiscountGameBean> games) {
        refreshHelper.m(games, new c_2.g_2() {
            @Override
            public void a() {
                adapter.t0(games);
                adapter.i0(R.layout.view_data_empty);
            }

            @Override
            public void b() {
                adapter.e(games);
            }
        });
    }
}
