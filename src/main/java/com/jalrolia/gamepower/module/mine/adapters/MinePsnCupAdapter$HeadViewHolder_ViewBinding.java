/*
 * Binds the four annotated views of MinePsnCupAdapter.HeadViewHolder from a source view, and
 * clears them again on unbind.
 */
package com.jalrolia.gamepower.module.mine.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

public class MinePsnCupAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private MinePsnCupAdapter.HeadViewHolder target;

  @UiThread
  public MinePsnCupAdapter$HeadViewHolder_ViewBinding(MinePsnCupAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type; the quoted
    // field name goes into the error message.
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.linTab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePsnCupAdapter.HeadViewHolder target = this.target;
    // A second unbind throws, because the target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYes = null;
    target.tvNo = null;
    target.linTab = null;
    target.tvFilter = null;
  }
}
