package com.jalrolia.gamepower.module.search_result;

import com.jalrolia.gamepower.base.Presenter;

// 搜索结果页
public interface SearchResultPresenter extends Presenter<SearchResultView> {

    // 记录搜索词，按创建时间有序
    void recordSearchTerm(String searchTerm);

}
