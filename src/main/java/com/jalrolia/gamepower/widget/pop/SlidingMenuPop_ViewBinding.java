/*
 * Connects SlidingMenuPop's six bound view fields to the views with matching ids under a source
 * view, and clears them again on unbind. The constructor requires each view to exist with the
 * stated type, and the description string names the field in the resulting error. unbind may run
 * only once: a second call throws IllegalStateException.
 */
package com.jalrolia.gamepower.widget.pop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

public class SlidingMenuPop_ViewBinding implements Unbinder {
  private SlidingMenuPop target;

  @UiThread
  public SlidingMenuPop_ViewBinding(SlidingMenuPop target, View source) {
    this.target = target;

    target.fl_pop_sliding_menu_dismiss = Utils.findRequiredViewAsType(source, R.id.fl_pop_sliding_menu_dismiss, "field 'fl_pop_sliding_menu_dismiss'", FrameLayout.class);
    target.fl_pop_sliding_menu = Utils.findRequiredViewAsType(source, R.id.fl_pop_sliding_menu, "field 'fl_pop_sliding_menu'", ConstraintLayout.class);
    target.rv_pop_sliding_menu = Utils.findRequiredViewAsType(source, R.id.rv_pop_sliding_menu, "field 'rv_pop_sliding_menu'", RecyclerView.class);
    target.tv_pop_sliding_menu_clear = Utils.findRequiredViewAsType(source, R.id.tv_pop_sliding_menu_clear, "field 'tv_pop_sliding_menu_clear'", TextView.class);
    target.ll_confirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'll_confirm'", LinearLayout.class);
    target.tv_pop_sliding_menu_confirm = Utils.findRequiredViewAsType(source, R.id.tv_pop_sliding_menu_confirm, "field 'tv_pop_sliding_menu_confirm'", TextView.class);
  }

  /**
   * Clearing target before nulling the fields makes any repeat call fail the check above;
   * afterwards, all six popup fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SlidingMenuPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_pop_sliding_menu_dismiss = null;
    target.fl_pop_sliding_menu = null;
    target.rv_pop_sliding_menu = null;
    target.tv_pop_sliding_menu_clear = null;
    target.ll_confirm = null;
    target.tv_pop_sliding_menu_confirm = null;
  }
}
