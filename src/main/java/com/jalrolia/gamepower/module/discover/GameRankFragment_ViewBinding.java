/*
 * Sets the ranking fragment's recycler view and its refresh layout, found under rfl_layout, from
 * the inflated view by id and type, and fails if either is missing. unbind nulls both fields and
 * the stored target; a second call throws IllegalStateException.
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

public class GameRankFragment_ViewBinding implements Unbinder {
  private GameRankFragment target;

  @UiThread
  public GameRankFragment_ViewBinding(GameRankFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rflLayout = Utils.findRequiredViewAsType(source, R.id.rfl_layout, "field 'rflLayout'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.rflLayout = null;
  }
}
