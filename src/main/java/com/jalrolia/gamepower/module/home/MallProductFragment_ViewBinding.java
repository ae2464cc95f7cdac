/*
 * Connects the fragment's grid list and refresh layout to views found by id in the given root
 * view, and nulls both on unbind. A second unbind throws.
 */
package com.jalrolia.gamepower.module.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class MallProductFragment_ViewBinding implements Unbinder {
  private MallProductFragment target;

  @UiThread
  public MallProductFragment_ViewBinding(MallProductFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // rl_refresh must be a MyRefreshLayout, because the PageLoader is built on it. A missing or
    // differently typed view fails here, and the error names the field.
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.recyclerview = null;
    target.rlRefresh = null;
  }
}
