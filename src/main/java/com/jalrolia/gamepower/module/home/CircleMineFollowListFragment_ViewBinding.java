/*
 * Binds the two views that CircleMineFollowListFragment injects by id when its view is created,
 * and nulls them again on unbind.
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

public class CircleMineFollowListFragment_ViewBinding implements Unbinder {
  private CircleMineFollowListFragment target;

  @UiThread
  public CircleMineFollowListFragment_ViewBinding(CircleMineFollowListFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is of another type, and the
    // quoted field name appears in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rflLayout = Utils.findRequiredViewAsType(source, R.id.rfl_layout, "field 'rflLayout'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMineFollowListFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.rflLayout = null;
  }
}
