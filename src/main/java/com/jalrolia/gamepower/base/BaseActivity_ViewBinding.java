/*
 * ButterKnife binder for BaseActivity that writes the three looked-up views straight into the
 * activity's fields and nulls them again in unbind. A second unbind throws IllegalStateException,
 * since the first one clears target.
 */
package com.jalrolia.gamepower.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // Optional lookups return null when the id is absent, which matches BaseActivity marking these
    // fields @Nullable.
    target.mTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.ivReturn = Utils.findOptionalViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvRightBtn = Utils.findOptionalViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.ivReturn = null;
    target.tvRightBtn = null;
  }
}
