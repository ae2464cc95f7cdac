/*
 * Binds DiscountGameActivity's return icon and ViewPager on top of the base activity's bindings,
 * and clears both before the base unbind runs.
 */
package com.jalrolia.gamepower.module.discover;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class DiscountGameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DiscountGameActivity target;

  @UiThread
  public DiscountGameActivity_ViewBinding(DiscountGameActivity target, View source) {
    // The superclass binds the base activity's own fields first, before the two fields below are
    // looked up.
    super(target, source);

    this.target = target;

    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.vpGame = Utils.findRequiredViewAsType(source, R.id.vp_game, "field 'vpGame'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DiscountGameActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.vpGame = null;

    super.unbind();
  }
}
