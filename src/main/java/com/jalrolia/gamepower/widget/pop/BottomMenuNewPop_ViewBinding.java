/*
 * ButterKnife binding for BottomMenuNewPop that fills its three view fields by id from the source
 * view and sets them back to null in unbind. The adapter field is left alone here and is created
 * later by setMenuData.
 */
package com.jalrolia.gamepower.widget.pop;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.other.MaxHeightScrollView;

public class BottomMenuNewPop_ViewBinding implements Unbinder {
  private BottomMenuNewPop target;

  @UiThread
  public BottomMenuNewPop_ViewBinding(BottomMenuNewPop target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's type differs, so a layout without one
    // of these ids fails when binding rather than later.
    target.fl_pop_menu_dismiss = Utils.findRequiredViewAsType(source, R.id.fl_pop_menu_dismiss, "field 'fl_pop_menu_dismiss'", FrameLayout.class);
    target.msv_pop_menu = Utils.findRequiredViewAsType(source, R.id.msv_pop_menu, "field 'msv_pop_menu'", MaxHeightScrollView.class);
    target.rv_pop_menu = Utils.findRequiredViewAsType(source, R.id.rv_pop_menu, "field 'rv_pop_menu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomMenuNewPop target = this.target;
    // The first unbind clears target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_pop_menu_dismiss = null;
    target.msv_pop_menu = null;
    target.rv_pop_menu = null;
  }
}
