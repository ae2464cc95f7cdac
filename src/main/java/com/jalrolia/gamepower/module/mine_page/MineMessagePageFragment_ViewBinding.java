/*
 * Binds and clears the fragment's two views. The constructor finds the RecyclerView and the
 * MyRefreshLayout by id in the inflated view and stores them in the fragment, and unbind nulls
 * both fields along with the target.
 */
package com.jalrolia.gamepower.module.mine_page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class MineMessagePageFragment_ViewBinding implements Unbinder {
  private MineMessagePageFragment target;

  @UiThread
  public MineMessagePageFragment_ViewBinding(MineMessagePageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or points to a view of another type, so
    // the layout must contain both ids.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rflLayout = Utils.findRequiredViewAsType(source, R.id.rfl_layout, "field 'rflLayout'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMessagePageFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.rflLayout = null;
  }
}
