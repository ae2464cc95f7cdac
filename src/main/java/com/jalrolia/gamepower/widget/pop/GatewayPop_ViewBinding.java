/*
 * Fills GatewayPop's three view fields from a source view and clears them again. The constructor
 * looks up each id and casts it, and fails if a view is missing or has the wrong type. unbind
 * nulls the fields and may run only once per binding object.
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

public class GatewayPop_ViewBinding implements Unbinder {
  private GatewayPop target;

  @UiThread
  public GatewayPop_ViewBinding(GatewayPop target, View source) {
    this.target = target;

    target.fl_pop_menu_dismiss = Utils.findRequiredViewAsType(source, R.id.fl_pop_menu_dismiss, "field 'fl_pop_menu_dismiss'", FrameLayout.class);
    target.msv_pop_menu = Utils.findRequiredViewAsType(source, R.id.msv_pop_menu, "field 'msv_pop_menu'", MaxHeightScrollView.class);
    target.rv_pop_menu = Utils.findRequiredViewAsType(source, R.id.rv_pop_menu, "field 'rv_pop_menu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatewayPop target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_pop_menu_dismiss = null;
    target.msv_pop_menu = null;
    target.rv_pop_menu = null;
  }
}
