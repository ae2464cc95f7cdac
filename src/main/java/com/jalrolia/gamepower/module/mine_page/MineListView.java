/*
 * Callbacks that MineListPresenterImpl drives: three list deliveries (first page, further page and
 * publish list), plus closing the loading state and ending a refresh with a success flag.
 */
package com.jalrolia.gamepower.module.mine_page;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.ArticleAllBean;
import com.jalrolia.gamepower.bean.MinePublishListBean;

import java.util.List;

public interface MineListView extends LifecycleView {

    void showArticles(List<ArticleAllBean> articleList);

    void showMoreArticles(List<ArticleAllBean> articleList);

    void showPublishList(List<MinePublishListBean> minePublishList);

    void hideLoading();

    void finishRefresh(boolean isSuccess);

}
