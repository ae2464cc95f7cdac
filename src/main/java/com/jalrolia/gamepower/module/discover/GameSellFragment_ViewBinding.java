/*
 * Binds GameSellFragment's list and refresh layout into its fields by id and sets them back to
 * null on unbind. A binding can be unbound only once, after which it holds no fragment reference.
 */
package com.jalrolia.gamepower.module.discover;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class GameSellFragment_ViewBinding implements Unbinder {
  private GameSellFragment target;

  @UiThread
  public GameSellFragment_ViewBinding(GameSellFragment target, View source) {
    this.target = target;

    // Both views are required: a missing id or a view of the wrong class throws, naming the field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rflLayout = Utils.findRequiredViewAsType(source, R.id.rfl_layout, "field 'rflLayout'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameSellFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.rflLayout = null;
  }
}
