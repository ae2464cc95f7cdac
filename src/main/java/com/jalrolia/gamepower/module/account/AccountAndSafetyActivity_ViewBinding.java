/*
 * Binds the cancellation row of AccountAndSafetyActivity to its field and routes taps on it to
 * onViewClicked through a debouncing listener. The row's view is also kept in this binding, so
 * unbind can remove the listener after clearing the activity's field. Unbind may run only once.
 */
package com.jalrolia.gamepower.module.account;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class AccountAndSafetyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountAndSafetyActivity target;

  /**
   * Kept here so unbind can still detach the click listener after the activity's own field has
   * been nulled.
   */
  private View rlCancellationView;

  @UiThread
  public AccountAndSafetyActivity_ViewBinding(final AccountAndSafetyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup throws if the layout lacks this id; the message names both the field and the
    // click method bound to it.
    view = Utils.findRequiredView(source, R.id.rl_cancellation, "field 'rlCancellation' and method 'onViewClicked'");
    target.rlCancellation = Utils.castView(view, R.id.rl_cancellation, "field 'rlCancellation'", RelativeLayout.class);
    rlCancellationView = view;
    // ButterKnife's debouncing listener suppresses a rapid repeat tap, so a double tap does not
    // start two cancellation screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountAndSafetyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCancellation = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    rlCancellationView.setOnClickListener(null);
    rlCancellationView = null;

    super.unbind();
  }
}
