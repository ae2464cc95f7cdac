/*
 * Callbacks the presenter uses to give the screen a page of replies, a vote result, or a load
 * failure.
 */
package com.jalrolia.gamepower.module.comment_detail;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.GameCommentBean;

import java.util.List;

public interface CommentDetailView extends LifecycleView {
    void showComments(List<GameCommentBean> list);

    void onOperated(int operate);

    void onReplyOperated(GameCommentBean bean, int operate);

    void onRefreshFinished();

    void onLoadFailed(boolean isFirstPage);
}
