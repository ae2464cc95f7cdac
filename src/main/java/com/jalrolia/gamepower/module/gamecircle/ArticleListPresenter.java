/*
 * Contract for a presenter that loads one page of articles into an ArticleListView.
 */
package com.jalrolia.gamepower.module.gamecircle;

import com.jalrolia.gamepower.base.Presenter;

public interface ArticleListPresenter extends Presenter<ArticleListView> {

	void loadArticles(int page);
}
