/*
 * Callbacks that DiscountGameListPresenterImpl drives: deliver a page of games, end loading, and
 * show an empty state with an isOnLoadFailure flag.
 */
package com.jalrolia.gamepower.module.discount;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.DiscountGameBean;

import java.util.List;

public interface DiscountGameListView extends LifecycleView {

    /**
     * 隐藏加载
     */
    void hideLoading();

    void showEmptyView(boolean isOnLoadFailure);

    void showGameList(List<DiscountGameBean> bean);
}
