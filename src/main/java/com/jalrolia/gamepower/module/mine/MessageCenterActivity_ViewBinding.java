/*
 * Binds MessageCenterActivity's return button, tab layout and pager by id, after the base binding
 * has attached the base activity's fields. unbind nulls these three fields and then lets the base
 * class clear its own; a second call throws.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.power.lib.widgets.ViewPagerFixed;

public class MessageCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound. It is set to null on unbind to mark the bindings as cleared.
   */
  private MessageCenterActivity target;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tabSmart = Utils.findRequiredViewAsType(source, R.id.tab_smart, "field 'tabSmart'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFixed.class);
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    // Calling unbind twice throws here instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tabSmart = null;
    target.viewpager = null;

    super.unbind();
  }
}
