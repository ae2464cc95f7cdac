/*
 * Contract for loading one page of a group's articles in a chosen sort order.
 */
package com.jalrolia.gamepower.module.gamecircle;

import com.jalrolia.gamepower.base.Presenter;

public interface GroupArticlePresenter extends Presenter<GroupArticleView> {

	void loadGroupArticles(int groupId, int sort, int page);
}
