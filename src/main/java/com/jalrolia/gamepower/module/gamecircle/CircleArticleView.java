/*
 * Screen contract for the article detail page: it shows the article, shows a page of comments, and
 * signals an error.
 */
package com.jalrolia.gamepower.module.gamecircle;

import com.jalrolia.gamepower.bean.CircleArticleBean;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.base.LifecycleView;

import java.util.List;

public interface CircleArticleView extends LifecycleView {

	void showArticle(CircleArticleBean articleBean);

	void showComments(List<GameCommentBean> list);

	void showError();
}
