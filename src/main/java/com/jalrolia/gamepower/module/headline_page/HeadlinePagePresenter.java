package com.jalrolia.gamepower.module.headline_page;

import com.jalrolia.gamepower.base.Presenter;

/**
 * Loads the headline tab's header data and article pages and hands them to the view.
 */
public interface HeadlinePagePresenter extends Presenter<HeadlinePageView> {
    /**
     * 刷新所有（横幅、入口、推荐、热门、第一页文章）
     *
     * @param platform 用户平台
     */
    void refreshAll(String platform);

    /**
     * 请求文章列表
     *
     * @param page     页码
     * @param platform 用户平台
     */
    void loadArticles(int page, String platform);
}
