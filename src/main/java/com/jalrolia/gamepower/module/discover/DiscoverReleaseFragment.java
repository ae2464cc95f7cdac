/*
 * Shows a three-column grid of presale games that arrives in the arguments under "bundle_list",
 * using the same layout as the popular list; loadData is empty, so it requests nothing.
 * onArgumentsReceived stores the list, initView wraps it in a presale adapter, and onVisible
 * attaches the layout manager, the decoration and that adapter.
 */
package com.jalrolia.gamepower.module.discover;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DiscoverPresaleAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.PresaleGameBean;
import com.jalrolia.gamepower.utils.decoration.GridSpacItemDecoration;

import java.util.List;

public class DiscoverReleaseFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private DiscoverPresaleAdapter adapter;
    private List<PresaleGameBean> games;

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
        // Builds the adapter from the list stored by onArgumentsReceived, so the arguments must be
        // read before the view is set up.
        adapter = new DiscoverPresaleAdapter(games);
    }

    @Override
    protected void onArgumentsReceived() {
        // The list must hold PresaleGameBean items, because it goes unchanged into
        // DiscoverPresaleAdapter.
        games = args.getParcelableArrayList("bundle_list");
    }
}
