/*
 * Binds the fifteen views of SteamCupProgressActivity from its layout and clears them again. The
 * constructor runs the base binding first and then looks up each view by id with a required,
 * type-checked lookup, so a missing or mistyped view fails at bind time rather than later in
 * initViews. unbind nulls the same fields, then releases the base bindings, and can run only once.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.pop.BottomMenuPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class SteamCupProgressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SteamCupProgressActivity target;

  @UiThread
  public SteamCupProgressActivity_ViewBinding(SteamCupProgressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rivGame = Utils.findRequiredViewAsType(source, R.id.riv_game, "field 'rivGame'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvYes, tvNo and linTab form the tab whose selected state drives which list applySort shows.
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.linTab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.linFilter = Utils.findRequiredViewAsType(source, R.id.lin_filter, "field 'linFilter'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", MyRefreshLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.cl_game_progress, "field 'mConstraintLayout'", ConstraintLayout.class);
    // The bottom menu is a view inside this layout, found like any other view rather than created
    // at runtime.
    target.mBottomMenuPop = Utils.findRequiredViewAsType(source, R.id.pop_filter_composite, "field 'mBottomMenuPop'", BottomMenuPop.class);
    // tvTime is bound to the total-duration view and tvWeek to the other duration view, matching
    // how bindGameHeader fills the total and two-week lines.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_duration_total, "field 'tvTime'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_time_duration, "field 'tvWeek'", TextView.class);
  }

  @Override
  public void unbind() {
    SteamCupProgressActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivGame = null;
    target.tvName = null;
    target.tvYes = null;
    target.tvNo = null;
    target.linTab = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.linFilter = null;
    target.recyclerview = null;
    target.rlRefresh = null;
    target.ivArrow = null;
    target.mConstraintLayout = null;
    target.mBottomMenuPop = null;
    target.tvTime = null;
    target.tvWeek = null;

    // The base bindings are released last, after this class has cleared its own fields.
    super.unbind();
  }
}
