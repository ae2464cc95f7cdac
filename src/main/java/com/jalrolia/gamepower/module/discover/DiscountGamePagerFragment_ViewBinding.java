/*
 * Binds DiscountGamePagerFragment's list, refresh layout and loading animation fields by id, and
 * sets them back to null on unbind.
 */
package com.jalrolia.gamepower.module.discover;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class DiscountGamePagerFragment_ViewBinding implements Unbinder {
  private DiscountGamePagerFragment target;

  @UiThread
  public DiscountGamePagerFragment_ViewBinding(DiscountGamePagerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, and
    // names the field in the message.
    target.rvDiscountGameList = Utils.findRequiredViewAsType(source, R.id.rv_discount_game_list, "field 'rvDiscountGameList'", RecyclerView.class);
    target.srlDiscountGameListRefresh = Utils.findRequiredViewAsType(source, R.id.srl_discount_game_list_refresh, "field 'srlDiscountGameListRefresh'", MyRefreshLayout.class);
    target.svgLoad = Utils.findRequiredViewAsType(source, R.id.svg_load, "field 'svgLoad'", SVGAImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountGamePagerFragment target = this.target;
    // The target is cleared before the fields, so calling unbind twice fails with
    // IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDiscountGameList = null;
    target.srlDiscountGameListRefresh = null;
    target.svgLoad = null;
  }
}
