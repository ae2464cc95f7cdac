/*
 * Wires AccountCancelActivity's check image, confirm text and web view into its fields, and sends
 * taps on the check image, the confirm text and the check row to the single onViewClicked(View),
 * which switches on the tapped view's id. Each clickable view is also kept in its own field, so
 * unbind can detach its listener. Unbind clears the activity fields, then the listeners, then the
 * parent binding, and throws if called twice.
 */
package com.jalrolia.gamepower.module.account;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class AccountCancelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountCancelActivity target;

  private View ivCheckView;

  private View tvConfirmView;

  /**
   * The check row has no activity field; this reference exists only so unbind can remove its
   * listener.
   */
  private View llCheckView;

  @UiThread
  public AccountCancelActivity_ViewBinding(final AccountCancelActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the tapped view, lets the one handler tell its three sources apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The web view is bound as a field only; it gets no click handler.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    // The message names only the method, because this row is bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'onViewClicked'");
    llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountCancelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvConfirm = null;
    target.mWebView = null;

    // Each listener is removed so these views no longer reference the anonymous listeners, which
    // hold the activity.
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;

    super.unbind();
  }
}
