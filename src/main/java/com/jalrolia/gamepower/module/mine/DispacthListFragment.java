/*
 * Shows one paged list of dispatch records, whose kind comes from the "type" argument. loadData
 * reads the type. onVisible builds the adapter, the layout manager and a PageLoader, then starts
 * an automatic refresh whose callbacks ask the presenter for the loader's current page. The
 * presenter answers through showDispatchList or showLoadError, and PageLoader chooses whether the
 * page replaces the list or is appended to it. refresher and adapter exist only after onVisible,
 * so those two answers depend on it having run first.
 */
package com.jalrolia.gamepower.module.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.bean.DispatchBean;
import com.jalrolia.gamepower.module.mine.adapters.DispatchListAdapter;
import com.jalrolia.gamepower.module.mine.presenter.DispatchPresenter;
import com.jalrolia.gamepower.module.mine.view.DispatchView;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.List;

public class DispacthListFragment extends BaseFragment<DispatchPresenter> implements DispatchView{

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_refresh)
    MyRefreshLayout rlRefresh;
    private PageLoader refresher;
    private DispatchListAdapter adapter;

    /**
     * Set from the arguments; DispatchListActivity passes 1 or 2.
     */
    private int type;

    @Override
    protected void initView() {

    }

    @Override
    protected void onVisible() {
        // Every call builds a new adapter and loader, so the list starts empty and refreshes
        // again.
        adapter = new DispatchListAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
        refresher = new PageLoader(rlRefresh, adapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                // Load-more and refresh both request refresher.getPage(), so the loader alone
                // decides which page number is fetched.
                presenter.loadDispatchList(type,refresher.getPage());
            }

            @Override
            public void onRefresh() {
                presenter.loadDispatchList(type,refresher.getPage());
            }
        });
        // Starts the first load through the onRefresh callback above.
        rlRefresh.autoRefresh();
    }

    @Override
    protected void loadData() {
        // Reads the tab kind that the hosting activity placed in the arguments.
        type = getArguments().getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dispatch_list;
    }

    @Override
    protected DispatchPresenter createPresenter() {
        return new DispatchPresenter(this);
    }

    @Override
    public void showLoadError() {
        refresher.loadFailed();
    }

    @Override
    public void showDispatchList(List<DispatchBean> list) {
        // PageLoader calls exactly one of these callbacks with the page it received.
        refresher.setData(list, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                adapter.setList(list);
                // Set after replacing, so an empty first page shows the placeholder layout.
                adapter.setEmptyView(R.layout.view_data_empty);
            }

            @Override
            public void onAppend() {
                adapter.addData(list);
            }
        });
    }
}
