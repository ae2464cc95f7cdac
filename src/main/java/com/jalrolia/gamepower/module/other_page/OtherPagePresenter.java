/*
 * Requests the fragment can make. Each one fetches a page or header dataset and reports back
 * through OtherPageView.
 */
package com.jalrolia.gamepower.module.other_page;

import com.jalrolia.gamepower.base.Presenter;

public interface OtherPagePresenter extends Presenter<OtherPageView> {
    void loadDisclosures();

    void loadArticles(int tabId, int page, String platforms);

    void loadReviewArticles(int tabId, int page);

    void loadStrategyArticles(int tabId, int page);

    void loadSearchArticles(int searchType, String searchTerm, int page);

    void loadSearchGames(String searchTerm, int page);

    /**
     * 获取圈子
     */
    void loadCircles();

    /**
     * Like loadArticles, but also sends the sort id chosen in the sort header.
     */
    void loadSortedArticles(int tabId, int page, String platforms, int sortId);
}
