/*
 * Binds the fragment's RecyclerView and refresh layout fields by view id and clears them on
 * unbind. findRequiredViewAsType throws if a view is missing or has another type. A second unbind
 * throws IllegalStateException because target is already null.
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

public class LeaderBoardPagerFragment_ViewBinding implements Unbinder {
  private LeaderBoardPagerFragment target;

  @UiThread
  public LeaderBoardPagerFragment_ViewBinding(LeaderBoardPagerFragment target, View source) {
    this.target = target;

    target.rvGameList = Utils.findRequiredViewAsType(source, R.id.rv_game_list, "field 'rvGameList'", RecyclerView.class);
    target.srlGameListRefresh = Utils.findRequiredViewAsType(source, R.id.srl_game_list_refresh, "field 'srlGameListRefresh'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderBoardPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGameList = null;
    target.srlGameListRefresh = null;
  }
}
