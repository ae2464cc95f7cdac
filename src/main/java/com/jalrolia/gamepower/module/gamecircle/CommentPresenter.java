/*
 * Package-private contract for loading the replies under a comment and sending a preference
 * operation on a comment.
 */
package com.jalrolia.gamepower.module.gamecircle;

import com.jalrolia.gamepower.base.Presenter;

interface CommentPresenter extends Presenter<CommentView> {

    void loadCommentReplies(int sort, int pId, int articleId, int page);

    void submitCommentOperation(int id, int parentId, int type, int operate);
}
