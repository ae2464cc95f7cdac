/*
 * Binds the list and the refresh layout of the dispatch list fragment to its fields, and nulls
 * them on unbind. It has no base binding, so it implements Unbinder directly.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class DispacthListFragment_ViewBinding implements Unbinder {
  private DispacthListFragment target;

  @UiThread
  public DispacthListFragment_ViewBinding(DispacthListFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispacthListFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    // Nulling the fields lets the fragment outlive its views without holding onto them.
    target.rlRefresh = null;
  }
}
