/*
 * Connects six views of the special-sale layout to the fragment's fields by id: the WebView,
 * progress bar, refresh layout, SVGA loading animation, error layout and reload button. It nulls
 * them all on unbind. The fragment's WebView and RxBus callbacks check these fields for null,
 * which they become after unbind.
 */
package com.jalrolia.gamepower.module.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class SpecialSaleFragment_ViewBinding implements Unbinder {
  private SpecialSaleFragment target;

  @UiThread
  public SpecialSaleFragment_ViewBinding(SpecialSaleFragment target, View source) {
    this.target = target;

    // Each view is required. A missing id or wrong type throws here, with the field name in the
    // message.
    target.wv_web = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'wv_web'", WebView.class);
    target.pb_web_loading = Utils.findRequiredViewAsType(source, R.id.pb_web_loading, "field 'pb_web_loading'", ProgressBar.class);
    target.myRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rfl_refresh, "field 'myRefreshLayout'", MyRefreshLayout.class);
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svg_load, "field 'svgaImageView'", SVGAImageView.class);
    target.llWebError = Utils.findRequiredViewAsType(source, R.id.ll_web_error, "field 'llWebError'", LinearLayout.class);
    target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialSaleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so calling unbind again hits the check above and throws
    // instead of clearing a second time.
    this.target = null;

    target.wv_web = null;
    target.pb_web_loading = null;
    target.myRefreshLayout = null;
    target.svgaImageView = null;
    target.llWebError = null;
    target.llReload = null;
  }
}
