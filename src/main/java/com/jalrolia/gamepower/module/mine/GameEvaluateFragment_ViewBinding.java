/*
 * Binds the fragment's list and refresh-layout fields and nulls them on unbind. Unlike the
 * activity bindings, it implements Unbinder directly with no base binding, and unbind is marked
 * CallSuper so that subclasses must call it.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class GameEvaluateFragment_ViewBinding implements Unbinder {
  private GameEvaluateFragment target;

  @UiThread
  public GameEvaluateFragment_ViewBinding(GameEvaluateFragment target, View source) {
    this.target = target;

    target.rvGameList = Utils.findRequiredViewAsType(source, R.id.rv_game_list, "field 'rvGameList'", RecyclerView.class);
    target.srlGameListRefresh = Utils.findRequiredViewAsType(source, R.id.srl_game_list_refresh, "field 'srlGameListRefresh'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameEvaluateFragment target = this.target;
    // Calling unbind a second time throws rather than silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGameList = null;
    target.srlGameListRefresh = null;
  }
}
