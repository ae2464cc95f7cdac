/*
 * Drives a banner whose pages each hold a list of hot items. Each page binds its list into an
 * inner two-column grid, and every page uses the same page layout.
 */
package com.jalrolia.gamepower.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.HomeHotBean;
import com.jalrolia.gamepower.module.home.adapters.HotNewsAdapter;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.List;

public class HomeHotNewAdapter extends BaseBannerAdapter<List<HomeHotBean>> {

    @Override
    protected void b(BaseViewHolder<List<HomeHotBean>> holder, List<HomeHotBean> data, int position, int pageSize) {
        RecyclerView newsRecyclerView = holder.itemView.findViewById(R.id.recyclerview);
        BaseQuickAdapter adapter;
        adapter = new HotNewsAdapter();
        newsRecyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 2));
        newsRecyclerView.setAdapter(adapter);
        adapter.setList(data);
    }


    @Override
    public int e(int viewType) {
        return R.layout.fragment_hot_news;
    }
}
