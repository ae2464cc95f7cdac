/*
 * Binds the header holder's sixteen view fields to views in a source layout and clears them again.
 * The constructor looks up each view by resource id, checks its type and stores it on the target
 * holder. unbind nulls every field and forgets the target, so it may run only once per binding; a
 * second call throws. The target must already exist when the constructor runs, and its fields are
 * usable only between construction and unbind.
 */
package com.jalrolia.gamepower.module.home.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.other.HorizontalBanner;
import com.jalrolia.gamepower.widget.other.SmoothScrollLayout;

public class WelfareAdapter$ViewHolderHead_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder from construction until unbind, which sets it to null to mark the
   * bindings as cleared.
   */
  private WelfareAdapter.ViewHolderHead target;

  @UiThread
  public WelfareAdapter$ViewHolderHead_ViewBinding(WelfareAdapter.ViewHolderHead target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view has another type; the
    // quoted field name is used in that error message, so a missing id in the layout fails here
    // and not later.
    target.ivSaleBox = Utils.findRequiredViewAsType(source, R.id.iv_sale_box, "field 'ivSaleBox'", ImageView.class);
    target.tvSignTimes = Utils.findRequiredViewAsType(source, R.id.tv_sign_times, "field 'tvSignTimes'", TextView.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    target.tvMineLv = Utils.findRequiredViewAsType(source, R.id.tv_mine_lv, "field 'tvMineLv'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.rlLv = Utils.findRequiredViewAsType(source, R.id.rl_lv, "field 'rlLv'", RelativeLayout.class);
    target.tvTaskProgress = Utils.findRequiredViewAsType(source, R.id.tv_task_progress, "field 'tvTaskProgress'", TextView.class);
    target.tvGetTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_get_task_num, "field 'tvGetTaskNum'", TextView.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", HorizontalBanner.class);
    target.ivSupplyBox = Utils.findRequiredViewAsType(source, R.id.iv_supply_box, "field 'ivSupplyBox'", ImageView.class);
    target.pbLv = Utils.findRequiredViewAsType(source, R.id.pb_lv, "field 'pbLv'", ProgressBar.class);
    target.smoothScrollLayout = Utils.findRequiredViewAsType(source, R.id.smooth_scroll_layout, "field 'smoothScrollLayout'", SmoothScrollLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    target.tvSignNextTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_next_time, "field 'tvSignNextTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareAdapter.ViewHolderHead target = this.target;
    // Throwing keeps a double unbind visible instead of silently nulling fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so any later unbind hits the guard above.
    this.target = null;

    // Nulling each field drops the holder's references to the header views, so the holder no
    // longer keeps that layout reachable.
    target.ivSaleBox = null;
    target.tvSignTimes = null;
    target.rlSign = null;
    target.tvMineLv = null;
    target.tvScore = null;
    target.rlLv = null;
    target.tvTaskProgress = null;
    target.tvGetTaskNum = null;
    target.bannerHome = null;
    target.ivSupplyBox = null;
    target.pbLv = null;
    target.smoothScrollLayout = null;
    target.llLogin = null;
    target.llTask = null;
    target.llActivity = null;
    target.tvSignNextTime = null;
  }
}
