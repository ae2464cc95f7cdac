package com.jalrolia.gamepower.module.game_article;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.GameCommentBean;

import java.util.List;

/**
 * Receives comment pages, load failures and the end of loading.
 */
public interface CommentView extends LifecycleView {

    void onLoadFailed();

    void finishLoad(boolean hasMore);

    void showComments(List<GameCommentBean> comments);
}
