/*
 * Callbacks a game detail presenter drives on its view: the refresh state, the comment list, a
 * comment post result as type and code, Steam reviews, and hiding the loading indicator.
 */
package com.jalrolia.gamepower.module.game_detail;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.GameDetailCommentBean;
import com.jalrolia.gamepower.bean.SteamReview;

import java.util.List;

public interface GameDetailView extends LifecycleView {
    void showRefreshState(boolean refresh);

    void showComments(List<GameDetailCommentBean> commentBeans);

    void showCommentResult(int type, int code);

    void showSteamReviews(List<SteamReview> steamReviews);

    void hideLoading();
}
