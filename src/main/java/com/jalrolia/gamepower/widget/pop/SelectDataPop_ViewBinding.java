/*
 * Binds the three views SelectDataPop needs, its dismiss mask, content layout and list, from a
 * source view by id, and clears them on unbind, which may run only once.
 */
package com.jalrolia.gamepower.widget.pop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

public class SelectDataPop_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private SelectDataPop target;

  @UiThread
  public SelectDataPop_ViewBinding(SelectDataPop target, View source) {
    this.target = target;

    // Fails right away when an id is missing from source or its view has another class.
    target.fl_select_data_dismiss = Utils.findRequiredViewAsType(source, R.id.fl_select_data_dismiss, "field 'fl_select_data_dismiss'", FrameLayout.class);
    target.ll_select_data = Utils.findRequiredViewAsType(source, R.id.ll_select_data, "field 'll_select_data'", LinearLayout.class);
    target.rv_select_data = Utils.findRequiredViewAsType(source, R.id.rv_select_data, "field 'rv_select_data'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDataPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_select_data_dismiss = null;
    target.ll_select_data = null;
    target.rv_select_data = null;
  }
}
