/*
 * Contract for an article detail screen: load the article, page through its comments, and send a
 * preference operation on an item.
 */
package com.jalrolia.gamepower.module.gamecircle;

import com.jalrolia.gamepower.base.Presenter;

public interface CircleArticlePresenter extends Presenter<CircleArticleView> {

	void loadArticle(int articleId);

	void loadComments(int sort, int articleId, int page);

	void submitOperation(int id, int type, int operate);
}
