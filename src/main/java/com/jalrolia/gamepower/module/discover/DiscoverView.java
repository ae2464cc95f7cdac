/*
 * Callbacks that DiscoverPresenterImpl drives. showComments receives both the comments embedded in
 * an item and later pages. hideLoading follows terminal events, and setHasMore(false) follows a
 * failed comment page.
 */
package com.jalrolia.gamepower.module.discover;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.DiscountPlatformBean;
import com.jalrolia.gamepower.bean.DiscoverBean;
import com.jalrolia.gamepower.bean.DiscoverCommentBean;

import java.util.List;

public interface DiscoverView extends LifecycleView {
    void showDiscover(DiscoverBean discoverBean);

    void showComments(List<DiscoverCommentBean> discoverComments);

    void hideLoading();

    void showPlatforms(List<DiscountPlatformBean> platforms);

    void onOperateDone(int reviewId, int operate);

    void setHasMore(boolean hasMore);
}
