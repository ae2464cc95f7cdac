package com.jalrolia.gamepower.module.search_result;

import com.jalrolia.gamepower.base.LifecycleView;

// 搜索结果页视图接口
public interface SearchResultView extends LifecycleView {
}
