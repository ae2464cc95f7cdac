/*
 * Binds three views of the circle tab's layout into fields of HomeCircleFragment and clears them
 * again. The constructor looks up each view by id and checks its type, and Butter Knife's
 * findRequiredViewAsType throws when a view is missing or of the wrong type. unbind nulls the
 * fields and may run only once.
 */
package com.jalrolia.gamepower.module.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.other.HorizontalRecyclerView;

public class HomeCircleFragment_ViewBinding implements Unbinder {
  private HomeCircleFragment target;

  @UiThread
  public HomeCircleFragment_ViewBinding(HomeCircleFragment target, View source) {
    this.target = target;

    target.hrvLately = Utils.findRequiredViewAsType(source, R.id.hrv_lately, "field 'hrvLately'", HorizontalRecyclerView.class);
    target.tabSmart = Utils.findRequiredViewAsType(source, R.id.tab_smart, "field 'tabSmart'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_circle, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCircleFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hrvLately = null;
    target.tabSmart = null;
    target.viewPager = null;
  }
}
