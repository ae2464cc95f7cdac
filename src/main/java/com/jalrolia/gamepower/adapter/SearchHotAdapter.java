/*
 * Binds each hot-search entry to a row by showing its search name in the term text view; no click
 * handling is set up here.
 */
package com.jalrolia.gamepower.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.SearchHotBean;

/**
 * @Description:热门搜索
 */
public class SearchHotAdapter extends BaseQuickAdapter<SearchHotBean, BaseViewHolder> {

    public SearchHotAdapter() {
        super(R.layout.adapter_search_hot);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchHotBean item) {
        holder.setText(R.id.tv_search_hot_term, item.getSearch_name());
    }
}
