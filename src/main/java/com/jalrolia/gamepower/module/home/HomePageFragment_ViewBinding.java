/*
 * Binds six views of the home page layout into fields of HomePageFragment and clears them again.
 * The constructor finds each view by id and checks its type, so a missing or mistyped view fails
 * at once. unbind may run only once and nulls every field.
 */
package com.jalrolia.gamepower.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  @UiThread
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // Fields keep the fragment's own snake_case names, which are also used in Butter Knife's error
    // messages.
    target.srl_home_page_refresh = Utils.findRequiredViewAsType(source, R.id.srl_home_page_refresh, "field 'srl_home_page_refresh'", MyRefreshLayout.class);
    target.ll_search_bar = Utils.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'll_search_bar'", LinearLayout.class);
    target.iv_publish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'iv_publish'", ImageView.class);
    target.vp_home_page = Utils.findRequiredViewAsType(source, R.id.vp_home_page, "field 'vp_home_page'", ViewPager.class);
    target.tab_smart = Utils.findRequiredViewAsType(source, R.id.tab_smart, "field 'tab_smart'", SmartTabLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // A second call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_home_page_refresh = null;
    target.ll_search_bar = null;
    target.iv_publish = null;
    target.vp_home_page = null;
    target.tab_smart = null;
    target.llContent = null;
  }
}
