/*
 * Contract for the discover screen's presenter: load an item, discount platforms and comment
 * pages, and apply comment operations.
 */
package com.jalrolia.gamepower.module.discover;

import com.jalrolia.gamepower.base.Presenter;

public interface DiscoverPresenter extends Presenter<DiscoverView> {
    void loadDiscover(String discoverId);

    void loadDiscountPlatforms();

    void operateComment(int reviewId, int operate);

    void loadComments(String discoverId, int page);
}
