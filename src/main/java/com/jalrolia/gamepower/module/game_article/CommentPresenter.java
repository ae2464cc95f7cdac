/*
 * Presenter contract for a paged comment list and for operating on single comments, attached to a
 * CommentView.
 */
package com.jalrolia.gamepower.module.game_article;

import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.GameCommentBean;

public interface CommentPresenter extends Presenter<CommentView> {
    void loadComments(int type, int typeId, int page);

    void operateComment(GameCommentBean comment, int type);
}
