/*
 * Shows a list of hot news items handed in through the fragment arguments. The base-class hooks
 * split the work: initView creates the adapter and attaches it with a vertical layout, loadData
 * reads the list, and onVisible passes that list to the adapter. onVisible therefore depends on
 * both of the other hooks having run first.
 */
package com.jalrolia.gamepower.module.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.HomeHotBean;
import com.jalrolia.gamepower.module.home.adapters.HotNewsAdapter;

import java.util.List;

public class HotNewsFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private HotNewsAdapter adapter;


    private List<HomeHotBean> hotNews;

    @Override
    protected void onVisible() {
        adapter.setList(hotNews);
    }

    @Override
    protected void loadData() {
        // getArguments() must be non-null here. If the "data" key is absent, hotNews stays null
        // and onVisible passes null to the adapter.
        hotNews = getArguments().getParcelableArrayList("data");
    }

    @Override
    protected void initView() {
        adapter = new HotNewsAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_news;
    }

}
