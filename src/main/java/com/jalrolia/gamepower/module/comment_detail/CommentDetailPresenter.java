/*
 * The calls the comment detail screen makes to load pages of replies and to vote on a comment.
 */
package com.jalrolia.gamepower.module.comment_detail;

import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.GameCommentBean;

public interface CommentDetailPresenter extends Presenter<CommentDetailView> {
    void loadComments(int commentType, int commentTypeId, int commentId, int page);

    void operateComment(GameCommentBean bean, int operate, boolean isMainComment);
}
