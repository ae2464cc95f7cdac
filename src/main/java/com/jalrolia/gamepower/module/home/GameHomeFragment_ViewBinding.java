/*
 * Binds the six views of GameHomeFragment by resource id when its view is created, and nulls each
 * of them on unbind, so the fragment stops holding them after its view is gone.
 */
package com.jalrolia.gamepower.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.other.JudgeNestedScrollView;

public class GameHomeFragment_ViewBinding implements Unbinder {
  private GameHomeFragment target;

  @UiThread
  public GameHomeFragment_ViewBinding(GameHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view cannot be cast to the given
    // class; the quoted field name is used in that error message.
    target.ll_search_bar = Utils.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'll_search_bar'", LinearLayout.class);
    target.iv_publish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'iv_publish'", ImageView.class);
    target.vp_home_page = Utils.findRequiredViewAsType(source, R.id.vp_home_page, "field 'vp_home_page'", ViewPager.class);
    target.tab_smart = Utils.findRequiredViewAsType(source, R.id.tab_smart, "field 'tab_smart'", SmartTabLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", CoordinatorLayout.class);
    target.judge_nestedscrollview = Utils.findRequiredViewAsType(source, R.id.judge_nestedscrollview, "field 'judge_nestedscrollview'", JudgeNestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameHomeFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any code in GameHomeFragment that touches the bound fields would get
    // null, so none of it may run once the view is unbound.
    target.ll_search_bar = null;
    target.iv_publish = null;
    target.vp_home_page = null;
    target.tab_smart = null;
    target.llContent = null;
    target.judge_nestedscrollview = null;
  }
}
