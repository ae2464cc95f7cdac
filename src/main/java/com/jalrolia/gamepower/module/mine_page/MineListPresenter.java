/*
 * Declares the three paged fetches a mine-list view can ask for, each taking a content type and a
 * page number.
 */
package com.jalrolia.gamepower.module.mine_page;

import com.jalrolia.gamepower.base.Presenter;

public interface MineListPresenter extends Presenter<MineListView> {

    void loadArticles(int type, int page);

    void loadMoreArticles(int type, int page);

    void loadPublishList(int type, int page);
}
