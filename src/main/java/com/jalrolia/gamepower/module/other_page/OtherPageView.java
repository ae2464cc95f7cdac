/*
 * Callbacks through which the presenter hands fetched data and loading state back to the list
 * fragment, which passes each page on to its PageLoader.
 */
package com.jalrolia.gamepower.module.other_page;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.ArticleAllBean;
import com.jalrolia.gamepower.bean.ArticleListBean;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.bean.DiscountGameBean;

import java.util.List;

public interface OtherPageView extends LifecycleView {

    /**
     * 首推圈子列表
     * @param circles 圈子数据列表
     */
    void showCircles(List<CircleBean> circles);

    /**
     * Ends the pull-to-refresh or load-more indicator once a request is done.
     */
    void finishRefresh();

    /**
     * The argument is passed straight to load-more enabling, so true keeps paging on.
     */
    void showEmptyState(boolean hide);

    void showDisclosures(List<ArticleListBean> data);

    void showDiscountGames(List<DiscountGameBean> games, int pageNumber);

    void showSearchArticles(int amount, List<ArticleAllBean> rows, int pageNumber);

    void showArticles(List<ArticleAllBean> articles);
}
