/*
 * Popup click callback that deletes a comment: when its item is tapped, it asks the given
 * MineCommentAdapter to delete the comment whose id the bound MineCommentBean holds.
 */
package com.jalrolia.gamepower.adapter;

import com.jalrolia.gamepower.bean.MineCommentBean;
import com.jalrolia.gamepower.widget.pop.MorePop;

class DeleteCommentListener implements MorePop.ClickListener {
    final MineCommentAdapter adapter;
    final MineCommentBean bean;

    DeleteCommentListener(MineCommentAdapter adapter, MineCommentBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onItemClick() {
        adapter.deleteComment(bean.getComment_id());
    }
}
