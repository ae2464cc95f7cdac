/*
 * Binds the one sync row of SyncSetActivity from its layout by id and clears it again on unbind,
 * after the base binding.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class SyncSetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SyncSetActivity target;

  @UiThread
  public SyncSetActivity_ViewBinding(SyncSetActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rlSync = Utils.findRequiredViewAsType(source, R.id.rl_sync, "field 'rlSync'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SyncSetActivity target = this.target;
    // A second unbind finds target already null and throws, so the binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSync = null;

    super.unbind();
  }
}
