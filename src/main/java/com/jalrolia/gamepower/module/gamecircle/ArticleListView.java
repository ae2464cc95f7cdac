/*
 * Screen contract for the article list: it receives one page of articles or an error signal.
 */
package com.jalrolia.gamepower.module.gamecircle;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.ArticleAllBean;

import java.util.List;

public interface ArticleListView extends LifecycleView {

	void showError();

	void showArticles(List<ArticleAllBean> list);
}
