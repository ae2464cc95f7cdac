/*
 * Shows a three-column grid of popular games that arrives in the fragment arguments under
 * "bundle_list"; loadData is empty, so the fragment fetches nothing itself. onArgumentsReceived
 * stores the list, initView wraps it in an adapter, and onVisible attaches the layout manager, the
 * zero-spacing decoration and that adapter. onVisible therefore needs initView to have run first.
 */
package com.jalrolia.gamepower.module.discover;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DiscoverPopularAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.PopularGameBean;
import com.jalrolia.gamepower.utils.decoration.GridSpacItemDecoration;

import java.util.List;

public class DiscoverPopularFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private DiscoverPopularAdapter adapter;
    private List<PopularGameBean> games;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_popular;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void onVisible() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.addItemDecoration(new GridSpacItemDecoration(0));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
        // games is whatever onArgumentsReceived stored, so the arguments must be read before the
        // view is set up.
        adapter = new DiscoverPopularAdapter(games);
    }

    @Override
    protected void onArgumentsReceived() {
        // The list must hold PopularGameBean items, because it goes unchanged into
        // DiscoverPopularAdapter.
        games = args.getParcelableArrayList("bundle_list");
    }
}
