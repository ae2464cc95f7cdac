/*
 * Binds SteamBindActivity's web view, its loading bar and the error and reload layouts from the
 * inflated layout, and clears them again. The constructor runs the base binding first and then
 * looks up each view by id; ButterKnife's required lookup fails if a view is missing or has
 * another type.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class SteamBindActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SteamBindActivity target;

  @UiThread
  public SteamBindActivity_ViewBinding(SteamBindActivity target, View source) {
    super(target, source);

    this.target = target;

    target.wv_web = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'wv_web'", WebView.class);
    target.pb_web_loading = Utils.findRequiredViewAsType(source, R.id.pb_web_loading, "field 'pb_web_loading'", ProgressBar.class);
    target.llWebError = Utils.findRequiredViewAsType(source, R.id.ll_web_error, "field 'llWebError'", LinearLayout.class);
    target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SteamBindActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_web = null;
    target.pb_web_loading = null;
    target.llWebError = null;
    target.llReload = null;

    // The base bindings are released last, after this class has cleared its own fields.
    super.unbind();
  }
}
