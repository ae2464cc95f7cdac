/*
 * Fills the fragment's view fields from the inflated layout and clears them again. The constructor
 * looks up each id in source and assigns it to the matching field, and findRequiredViewAsType
 * reports the field name in its failure when a view is missing or of another type. unbind nulls
 * the same eight fields and works only once per binding.
 */
package com.jalrolia.gamepower.module.gamecircle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;
import com.jalrolia.gamepower.widget.pop.WriteCommentWorthPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class CommentListFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind, and set to null to mark the bindings as cleared.
   */
  private CommentListFragment target;

  @UiThread
  public CommentListFragment_ViewBinding(CommentListFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", MyRefreshLayout.class);
    target.atWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'atWriteComment'", TextView.class);
    target.pop_write_comment = Utils.findRequiredViewAsType(source, R.id.pop_write_comment, "field 'pop_write_comment'", WriteCommentWorthPop.class);
    target.pop_reply_comment = Utils.findRequiredViewAsType(source, R.id.pop_reply_comment, "field 'pop_reply_comment'", WriteCommentPop.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.linTab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListFragment target = this.target;
    // A second unbind call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshlayout = null;
    target.atWriteComment = null;
    target.pop_write_comment = null;
    target.pop_reply_comment = null;
    target.tvHot = null;
    target.tvNew = null;
    target.linTab = null;
  }
}
