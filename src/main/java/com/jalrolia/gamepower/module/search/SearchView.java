/*
 * Callbacks the presenter uses to put stored history and popular search words on screen.
 */
package com.jalrolia.gamepower.module.search;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.SearchHotBean;

import java.util.List;

public interface SearchView extends LifecycleView {
    void showHistory(String[] history);

    void showHotSearch(List<SearchHotBean> hotList);
}
