/*
 * Binds the tab and filter views of MineSteamCupAdapter.HeadViewHolder from a source view and
 * clears them again. The constructor fills all four fields at once, and unbind nulls them and can
 * succeed only once per binding object.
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

public class MineSteamCupAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private MineSteamCupAdapter.HeadViewHolder target;

  @UiThread
  public MineSteamCupAdapter$HeadViewHolder_ViewBinding(MineSteamCupAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source holds no view with that id or the view has another type; the
    // quoted field name is used in that error.
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.linTab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSteamCupAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYes = null;
    target.tvNo = null;
    target.linTab = null;
    target.tvFilter = null;
  }
}
