/*
 * Binds the five views of a MinePublishMenuPop layout into the popup's fields by id and type, and
 * nulls them again on unbind(). No click listeners are attached here; the popup wires its own
 * buttons in initView.
 */
package com.jalrolia.gamepower.widget.pop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

public class MinePublishMenuPop_ViewBinding implements Unbinder {
  private MinePublishMenuPop target;

  @UiThread
  public MinePublishMenuPop_ViewBinding(MinePublishMenuPop target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not a FrameLayout, so layout and field
    // types must stay in step.
    target.fl_mine_publish_menu_dismiss = Utils.findRequiredViewAsType(source, R.id.fl_mine_publish_menu_dismiss, "field 'fl_mine_publish_menu_dismiss'", FrameLayout.class);
    target.ll_mine_publish_menu = Utils.findRequiredViewAsType(source, R.id.ll_mine_publish_menu, "field 'll_mine_publish_menu'", LinearLayout.class);
    target.tv_mine_menu_publish = Utils.findRequiredViewAsType(source, R.id.tv_mine_menu_publish, "field 'tv_mine_menu_publish'", TextView.class);
    target.tv_mine_menu_delete = Utils.findRequiredViewAsType(source, R.id.tv_mine_menu_delete, "field 'tv_mine_menu_delete'", TextView.class);
    target.tv_mine_menu_cancel = Utils.findRequiredViewAsType(source, R.id.tv_mine_menu_cancel, "field 'tv_mine_menu_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePublishMenuPop target = this.target;
    // Guards against a second unbind(), which would otherwise silently null fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, any popup code that still touches these views hits a
    // NullPointerException.
    target.fl_mine_publish_menu_dismiss = null;
    target.ll_mine_publish_menu = null;
    target.tv_mine_menu_publish = null;
    target.tv_mine_menu_delete = null;
    target.tv_mine_menu_cancel = null;
  }
}
