/*
 * Callbacks the leaderboard presenter uses: deliver a page of comments, or stop refreshing after
 * an error.
 */
package com.jalrolia.gamepower.module.discover;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.DiscoverCommentBean;

import java.util.List;

interface LeaderBoardView extends LifecycleView {
    void showLeaderboard(List<DiscoverCommentBean> comments);

    void finishRefresh();
}
