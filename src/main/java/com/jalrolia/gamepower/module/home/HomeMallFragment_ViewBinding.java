/*
 * Binds fourteen views of the mall layout into HomeMallFragment's @BindView fields and clears them
 * again. The constructor finds each view in the source view by its id and checks its type,
 * throwing through Butter Knife when one is missing or wrong. unbind nulls every field once; the
 * fragment must not use them afterwards.
 */
package com.jalrolia.gamepower.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.other.HorizontalBanner;
import com.jalrolia.gamepower.widget.other.JudgeNestedScrollView;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;
import com.jalrolia.power.lib.widgets.ViewPagerFixed;

public class HomeMallFragment_ViewBinding implements Unbinder {
  private HomeMallFragment target;

  @UiThread
  public HomeMallFragment_ViewBinding(HomeMallFragment target, View source) {
    this.target = target;

    // Each string names the field in Butter Knife's error message, so a missing view reports which
    // field failed.
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.bannerSale = Utils.findRequiredViewAsType(source, R.id.banner_sale, "field 'bannerSale'", HorizontalBanner.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The field type must match the layout's view, otherwise the cast check throws.
    target.vpPage = Utils.findRequiredViewAsType(source, R.id.vp_page, "field 'vpPage'", ViewPagerFixed.class);
    target.judgeNestedscrollview = Utils.findRequiredViewAsType(source, R.id.judge_nestedscrollview, "field 'judgeNestedscrollview'", JudgeNestedScrollView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", CoordinatorLayout.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", MyRefreshLayout.class);
    target.tvToSpecialSale = Utils.findRequiredViewAsType(source, R.id.tv_to_special_sale, "field 'tvToSpecialSale'", TextView.class);
    target.rlSpecialSale = Utils.findRequiredViewAsType(source, R.id.rl_special_sale, "field 'rlSpecialSale'", RelativeLayout.class);
    target.llSpecialSale = Utils.findRequiredViewAsType(source, R.id.ll_special_sale, "field 'llSpecialSale'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMallFragment target = this.target;
    // Guards against a second unbind, which would otherwise silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the destroyed view hierarchy be collected while the fragment lives
    // on.
    target.clTitle = null;
    target.bannerSale = null;
    target.ivShow = null;
    target.ivArrow = null;
    target.recyclerview = null;
    target.tabLayout = null;
    target.appbar = null;
    target.vpPage = null;
    target.judgeNestedscrollview = null;
    target.llContent = null;
    target.rlRefresh = null;
    target.tvToSpecialSale = null;
    target.rlSpecialSale = null;
    target.llSpecialSale = null;
  }
}
