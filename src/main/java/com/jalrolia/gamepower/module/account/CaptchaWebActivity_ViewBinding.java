/*
 * Binds the web view with id webview into CaptchaWebActivity's mWebView on construction and clears
 * it on unbind, throwing if unbind runs a second time.
 */
package com.jalrolia.gamepower.module.account;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class CaptchaWebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CaptchaWebActivity target;

  @UiThread
  public CaptchaWebActivity_ViewBinding(CaptchaWebActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws at construction if the layout lacks a WebView with this id.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    CaptchaWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the field is cleared, so any repeat call hits the check above.
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
