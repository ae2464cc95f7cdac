package com.jalrolia.gamepower.adapter;

import com.jalrolia.gamepower.bean.MineCommentBean;
import com.jalrolia.gamepower.widget.pop.MorePop;

class DeleteCommentListener implements MorePop.ClickListener {
    final MineCommentAdapter adapter;
    final MineCommentBean bean;
    final int position;

    DeleteCommentListener(MineCommentAdapter adapter, MineCommentBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onItemClick() {
        // Uses the position captured when this listener was created, not one looked up at click
        // time.
        adapter.deleteComment(bean.getComment_id(), position);
    }
}
