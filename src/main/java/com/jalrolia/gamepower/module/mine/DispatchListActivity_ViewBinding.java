/*
 * Binds the tab strip and pager of the dispatch list activity after the base binding has set its
 * inherited fields. On unbind it clears them before letting the base class release its own.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.power.lib.widgets.ViewPagerFixed;

public class DispatchListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DispatchListActivity target;

  @UiThread
  public DispatchListActivity_ViewBinding(DispatchListActivity target, View source) {
    super(target, source);
    this.target = target;

    target.stlTabDispatch = Utils.findRequiredViewAsType(source, R.id.stl_tab_dispatch, "field 'stlTabDispatch'", SlidingTabLayout.class);
    target.vpDispatch = Utils.findRequiredViewAsType(source, R.id.vp_dispatch, "field 'vpDispatch'", ViewPagerFixed.class);
  }

  @Override
  public void unbind() {
    DispatchListActivity target = this.target;
    // Throws IllegalStateException on a second unbind, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTabDispatch = null;
    target.vpDispatch = null;

    // The base binding is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
