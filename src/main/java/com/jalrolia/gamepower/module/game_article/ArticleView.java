/*
 * Callbacks the article presenter uses to push results back to the page: the article detail,
 * comment pages, a load failure, whether paging may continue and the current like state.
 */
package com.jalrolia.gamepower.module.game_article;

import com.jalrolia.gamepower.bean.ArticleDetailBean;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.presenter.SubscribeView;

import java.util.List;

public interface ArticleView extends SubscribeView {

    void showArticleDetail(ArticleDetailBean gameArticleDetailBean);

    void showError();

    void finishLoad(boolean hasMore);

    void showCommentList(List<GameCommentBean> comments);

    void setLikeOperate(int operate);
}
