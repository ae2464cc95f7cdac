/*
 * Connects the popup's annotated view fields to views found by id in a source hierarchy, and later
 * releases them. The constructor looks up each id with Utils.findRequiredViewAsType, which fails
 * with the quoted field description if a view is missing or of the wrong type. unbind nulls the
 * target and all eight fields.
 */
package com.jalrolia.gamepower.widget.pop;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

public class WriteCommentWorthPop_ViewBinding implements Unbinder {
  private WriteCommentWorthPop target;

  @UiThread
  public WriteCommentWorthPop_ViewBinding(WriteCommentWorthPop target, View source) {
    this.target = target;

    target.fl_write_comment_dismiss = Utils.findRequiredViewAsType(source, R.id.fl_write_comment_dismiss, "field 'fl_write_comment_dismiss'", FrameLayout.class);
    target.ll_write_comment = Utils.findRequiredViewAsType(source, R.id.ll_write_comment, "field 'll_write_comment'", LinearLayout.class);
    target.at_write_comment = Utils.findRequiredViewAsType(source, R.id.at_write_comment, "field 'at_write_comment'", AutoCompleteTextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.llWotrh = Utils.findRequiredViewAsType(source, R.id.ll_wotrh, "field 'llWotrh'", LinearLayout.class);
    target.llNoWotrh = Utils.findRequiredViewAsType(source, R.id.ll_no_wotrh, "field 'llNoWotrh'", LinearLayout.class);
    target.ivWorth = Utils.findRequiredViewAsType(source, R.id.iv_worth, "field 'ivWorth'", ImageView.class);
    target.ivNoworth = Utils.findRequiredViewAsType(source, R.id.iv_noworth, "field 'ivNoworth'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteCommentWorthPop target = this.target;
    // A second unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes a repeated call detectable.
    this.target = null;

    target.fl_write_comment_dismiss = null;
    target.ll_write_comment = null;
    target.at_write_comment = null;
    target.tv_send = null;
    target.llWotrh = null;
    target.llNoWotrh = null;
    target.ivWorth = null;
    target.ivNoworth = null;
  }
}
