/*
 * Binds DiscountListFragment's three @BindView fields to views found by id in the inflated layout,
 * and sets them back to null on unbind.
 */
package com.jalrolia.gamepower.module.discount;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class DiscountListFragment_ViewBinding implements Unbinder {
  private DiscountListFragment target;

  @UiThread
  public DiscountListFragment_ViewBinding(DiscountListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and it uses
    // the quoted field name in that error message.
    target.srl_discount_game_list_refresh = Utils.findRequiredViewAsType(source, R.id.srl_discount_game_list_refresh, "field 'srl_discount_game_list_refresh'", MyRefreshLayout.class);
    target.rv_discount_game_list = Utils.findRequiredViewAsType(source, R.id.rv_discount_game_list, "field 'rv_discount_game_list'", RecyclerView.class);
    target.svg_load = Utils.findRequiredViewAsType(source, R.id.svg_load, "field 'svg_load'", SVGAImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountListFragment target = this.target;
    // unbind works once per binding: target is cleared first, so a second call throws instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_discount_game_list_refresh = null;
    target.rv_discount_game_list = null;
    target.svg_load = null;
  }
}
