/*
 * Contract for the article page's presenter: it loads the article detail, its comment pages and
 * like state, and sends operations on the article and on single comments.
 */
package com.jalrolia.gamepower.module.game_article;

import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.presenter.SubscribePresenter;

public interface ArticlePresenter extends SubscribePresenter {

    void loadArticleDetail(int type, int articleId);

    void operateArticle(int type, int articleId, int operate);

    void loadCommentList(int page, int type, int articleId, int sort);

    void operateComment(GameCommentBean comment, int type);

    void loadArticleOperate(int articleType, int articleId);
}
