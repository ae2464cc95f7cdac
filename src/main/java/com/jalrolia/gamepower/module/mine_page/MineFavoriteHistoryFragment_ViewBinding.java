/*
 * Assigns MineFavoriteHistoryFragment's refresh layout, RecyclerView and ViewPager fields from a
 * root view, and sets all three to null on unbind.
 */
package com.jalrolia.gamepower.module.mine_page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class MineFavoriteHistoryFragment_ViewBinding implements Unbinder {
  private MineFavoriteHistoryFragment target;

  @UiThread
  public MineFavoriteHistoryFragment_ViewBinding(MineFavoriteHistoryFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name goes into the error.
    target.srl_mine_page_refresh = Utils.findRequiredViewAsType(source, R.id.srl_mine_page_refresh, "field 'srl_mine_page_refresh'", MyRefreshLayout.class);
    target.rv_mine_page_list = Utils.findRequiredViewAsType(source, R.id.rv_mine_page_list, "field 'rv_mine_page_list'", RecyclerView.class);
    target.vp_mine_page_pager = Utils.findRequiredViewAsType(source, R.id.vp_mine_page_pager, "field 'vp_mine_page_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFavoriteHistoryFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails with IllegalStateException
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_mine_page_refresh = null;
    target.rv_mine_page_list = null;
    target.vp_mine_page_pager = null;
  }
}
