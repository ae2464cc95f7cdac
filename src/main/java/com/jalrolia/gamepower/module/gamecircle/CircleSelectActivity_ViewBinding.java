/*
 * Binds CircleSelectActivity's search row by id through ButterKnife and fails when the view is
 * missing or has another type; unbind clears that field and the target, and throws if called
 * twice.
 */
package com.jalrolia.gamepower.module.gamecircle;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class CircleSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CircleSelectActivity target;

  @UiThread
  public CircleSelectActivity_ViewBinding(CircleSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CircleSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;

    super.unbind();
  }
}
