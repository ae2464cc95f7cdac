/*
 * Looks up seven views by id in a source view and stores each one in the matching field of a
 * PlatformDropDownMenuPop. Unbind nulls those same fields again. All lookups happen in the
 * constructor, so the source must already hold every id, and unbind may run only once per binding.
 */
package com.jalrolia.gamepower.widget.pop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

public class PlatformDropDownMenuPop_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; once it is null, the binding is spent.
   */
  private PlatformDropDownMenuPop target;

  @UiThread
  public PlatformDropDownMenuPop_ViewBinding(PlatformDropDownMenuPop target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from source or its view is not of the stated
    // class. The quoted text names the field in that error.
    target.fl_pop_drop_down_menu_dismiss = Utils.findRequiredViewAsType(source, R.id.fl_pop_drop_down_menu_dismiss, "field 'fl_pop_drop_down_menu_dismiss'", FrameLayout.class);
    target.hrlFollow = Utils.findRequiredViewAsType(source, R.id.hrl_follow, "field 'hrlFollow'", RecyclerView.class);
    target.hrlMorePlatform = Utils.findRequiredViewAsType(source, R.id.hrl_more_platform, "field 'hrlMorePlatform'", RecyclerView.class);
    target.tvRemake = Utils.findRequiredViewAsType(source, R.id.tv_remake, "field 'tvRemake'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.msv_pop_drop_down_menu = Utils.findRequiredViewAsType(source, R.id.msv_pop_drop_down_menu, "field 'msv_pop_drop_down_menu'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformDropDownMenuPop target = this.target;
    // A second unbind call lands here and throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_pop_drop_down_menu_dismiss = null;
    target.hrlFollow = null;
    target.hrlMorePlatform = null;
    target.tvRemake = null;
    target.tvConfirm = null;
    target.msv_pop_drop_down_menu = null;
    target.tvHint = null;
  }
}
