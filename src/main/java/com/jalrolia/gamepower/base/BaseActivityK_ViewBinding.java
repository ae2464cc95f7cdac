/*
 * ButterKnife binder for BaseActivityK that writes the three looked-up views straight into the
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

public class BaseActivityK_ViewBinding implements Unbinder {
  private BaseActivityK target;

  @UiThread
  public BaseActivityK_ViewBinding(BaseActivityK target, View source) {
    this.target = target;

    // Required lookups throw IllegalStateException if the id is missing or the view has another
    // type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivityK target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.ivReturn = null;
    target.tvRightBtn = null;
  }
}
