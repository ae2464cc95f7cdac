/*
 * Acts on the popup choice for one comment: index 0 only shows a report toast without any request,
 * and any other index deletes the comment.
 */
package com.jalrolia.gamepower.module.gamecircle.adapters;

import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.widget.pop.MoreOperationPop;

class CircleCommentMoreOperationCallback implements MoreOperationPop.ItemClickListener {
  final CircleCommentMoreClickListener moreClickListener;

  CircleCommentMoreOperationCallback(
      CircleCommentMoreClickListener moreClickListener) {
    this.moreClickListener = moreClickListener;
  }

  @Override
  public void onItemClick(int pos) {
    if (pos == 0) {
      ToastUtil.showShort("举报成功，我们将尽快处理");
    } else {
      // The position is looked up at click time, so deletions made earlier in the list are already
      // reflected in it.
      int position = moreClickListener.adapter.getItemPosition(moreClickListener.comment);
      moreClickListener.adapter.deleteComment(moreClickListener.comment.getComment_id(), position);
    }
  }
}
