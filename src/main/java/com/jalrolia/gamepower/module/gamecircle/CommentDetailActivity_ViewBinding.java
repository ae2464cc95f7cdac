/*
 * Binds the activity's seven view fields to their layout ids and clears them again on unbind. The
 * constructor runs the base binding first and then looks up each view, and unbind nulls every
 * field before calling the base unbind. The stored target acts as a flag, so a second unbind
 * throws.
 */
package com.jalrolia.gamepower.module.gamecircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class CommentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind.
   */
  private CommentDetailActivity target;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or has
    // a different view type.
    target.srl_comment_detail_refresh = Utils.findRequiredViewAsType(source, R.id.srl_comment_detail_refresh, "field 'srl_comment_detail_refresh'", MyRefreshLayout.class);
    target.iv_return = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'iv_return'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_comment_detail_list = Utils.findRequiredViewAsType(source, R.id.rv_comment_detail_list, "field 'rv_comment_detail_list'", RecyclerView.class);
    target.tv_comment_detail_write_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment_detail_write_comment, "field 'tv_comment_detail_write_comment'", TextView.class);
    target.pop_write_comment = Utils.findRequiredViewAsType(source, R.id.pop_write_comment, "field 'pop_write_comment'", WriteCommentPop.class);
    target.pop_reply_comment = Utils.findRequiredViewAsType(source, R.id.pop_reply_comment, "field 'pop_reply_comment'", WriteCommentPop.class);
  }

  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    // Calling unbind twice is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_comment_detail_refresh = null;
    target.iv_return = null;
    target.tv_title = null;
    target.rv_comment_detail_list = null;
    target.tv_comment_detail_write_comment = null;
    target.pop_write_comment = null;
    target.pop_reply_comment = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
