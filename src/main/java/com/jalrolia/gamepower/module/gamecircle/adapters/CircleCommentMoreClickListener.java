/*
 * Opens the more-operations popup for one comment in CircleCommentAdapter. The comment's author is
 * offered report and delete, everyone else only report. The chosen index goes to
 * CircleCommentMoreOperationCallback, which reads this listener's adapter and comment fields.
 */
package com.jalrolia.gamepower.module.gamecircle.adapters;

import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.widget.pop.MoreOperationPop;

class CircleCommentMoreClickListener implements View.OnClickListener {
  final GameCommentBean comment;

  final CircleCommentAdapter adapter;

  CircleCommentMoreClickListener(CircleCommentAdapter adapter, GameCommentBean comment) {
    this.adapter = adapter;
    this.comment = comment;
  }

  @Override
  public void onClick(View view) {
    String[] actions;
    // Report stays at index 0 in both arrays, and the callback relies on that position to tell
    // report from delete.
    if (comment.getUser_id() == UserManager.getUserId()) {
      actions = new String[]{"举报", "删除"};
    } else {
      actions = new String[]{"举报"};
    }

    XPopup.Builder popup = new XPopup.Builder(adapter.getContext());
    BasePopupView morePop = new MoreOperationPop(adapter.getContext(), new CircleCommentMoreOperationCallback(CircleCommentMoreClickListener.this), actions);
    popup.asCustom(morePop);
    morePop.show();
  }
}
