/*
 * Wires the three views of HeadlinePageFragment from the inflated layout into its fields, and
 * clears those fields on unbind.
 */
package com.jalrolia.gamepower.module.headline_page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class HeadlinePageFragment_ViewBinding implements Unbinder {
  private HeadlinePageFragment target;

  @UiThread
  public HeadlinePageFragment_ViewBinding(HeadlinePageFragment target, View source) {
    this.target = target;

    // Each lookup fails straight away if the id is missing from the layout or the view has a
    // different type.
    target.srl_headline_page_refresh = Utils.findRequiredViewAsType(source, R.id.srl_headline_page_refresh, "field 'srl_headline_page_refresh'", MyRefreshLayout.class);
    target.rv_info = Utils.findRequiredViewAsType(source, R.id.rv_other_page_list, "field 'rv_info'", RecyclerView.class);
    target.svg_load = Utils.findRequiredViewAsType(source, R.id.svg_load, "field 'svg_load'", SVGAImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadlinePageFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_headline_page_refresh = null;
    target.rv_info = null;
    target.svg_load = null;
  }
}
