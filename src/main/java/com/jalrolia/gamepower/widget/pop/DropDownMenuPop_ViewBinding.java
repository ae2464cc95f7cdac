/*
 * Fills the three view fields DropDownMenuPop needs from its layout and releases them on unbind.
 * Each id is required and type-checked. Unbind takes the stored pop, sets it to null and then
 * nulls the fields, so only the first call succeeds and any later one throws
 * IllegalStateException.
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

public class DropDownMenuPop_ViewBinding implements Unbinder {
  private DropDownMenuPop target;

  @UiThread
  public DropDownMenuPop_ViewBinding(DropDownMenuPop target, View source) {
    this.target = target;

    // DropDownMenuPopGameComment_ViewBinding binds these same three ids, since both pops inflate
    // pop_drop_down_menu.
    target.fl_pop_drop_down_menu_dismiss = Utils.findRequiredViewAsType(source, R.id.fl_pop_drop_down_menu_dismiss, "field 'fl_pop_drop_down_menu_dismiss'", FrameLayout.class);
    target.sl_pop_drop_down_menu = Utils.findRequiredViewAsType(source, R.id.sl_pop_drop_down_menu, "field 'sl_pop_drop_down_menu'", MaxHeightScrollView.class);
    target.rv_pop_drop_down_menu = Utils.findRequiredViewAsType(source, R.id.rv_pop_drop_down_menu, "field 'rv_pop_drop_down_menu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DropDownMenuPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_pop_drop_down_menu_dismiss = null;
    target.sl_pop_drop_down_menu = null;
    target.rv_pop_drop_down_menu = null;
  }
}
