/*
 * Package-private screen contract for comment replies: it receives a page of replies or an error
 * signal.
 */
package com.jalrolia.gamepower.module.gamecircle;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.GameCommentBean;

import java.util.List;

interface CommentView extends LifecycleView {

    void showComments(List<GameCommentBean> list);

    void showError();
}
