package com.jalrolia.gamepower.module.headline_page;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.ArticleAllBean;
import com.jalrolia.gamepower.bean.ArticleListBean;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.bean.HeadlineEntranceBean;
import com.jalrolia.gamepower.bean.HomeHotBean;

import java.util.List;

/**
 * After a refresh, the header parts and page-1 articles arrive together. Later pages arrive alone
 * through showArticles.
 */
public interface HeadlinePageView extends LifecycleView {
    /**
     * 展示列表
     *
     * @param articles 文章列表
     * @param page     页码
     */
    void showArticles(List<ArticleAllBean> articles, int page);

    /**
     * 展示头部的banner
     *
     * @param banners banner
     */
    void showBanners(List<BannerBean> banners);

    /**
     * 展示头部的入口按钮
     *
     * @param entrances 入口的按钮
     */
    void showEntrances(List<HeadlineEntranceBean> entrances);

    /**
     * 展示推荐列表
     *
     * @param recommends 推荐列表
     */
    void showRecommendList(List<ArticleListBean> recommends);

    /**
     * 展示热门列表
     *
     * @param hotList 热门列表
     */
    void showHotGames(List<HomeHotBean> hotList);

    /**
     * 展示空提示界面
     */
    void showEmptyState(boolean resetState);

    /**
     * 隐藏加载的动画
     */
    void hideLoading();
}
