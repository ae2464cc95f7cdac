/*
 * ButterKnife binding for BottomMenuPop that writes its three view fields from the source view by
 * id and sets them back to null in unbind. The popup's fields are usable only between this
 * constructor and unbind.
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

public class BottomMenuPop_ViewBinding implements Unbinder {
  private BottomMenuPop target;

  @UiThread
  public BottomMenuPop_ViewBinding(BottomMenuPop target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another type, naming the field in the message.
    target.fl_pop_menu_dismiss = Utils.findRequiredViewAsType(source, R.id.fl_pop_menu_dismiss, "field 'fl_pop_menu_dismiss'", FrameLayout.class);
    target.msv_pop_menu = Utils.findRequiredViewAsType(source, R.id.msv_pop_menu, "field 'msv_pop_menu'", MaxHeightScrollView.class);
    target.rv_pop_menu = Utils.findRequiredViewAsType(source, R.id.rv_pop_menu, "field 'rv_pop_menu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomMenuPop target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_pop_menu_dismiss = null;
    target.msv_pop_menu = null;
    target.rv_pop_menu = null;
  }
}
