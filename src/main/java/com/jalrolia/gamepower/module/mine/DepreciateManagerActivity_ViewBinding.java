/*
 * Binds the views of the depreciation-manager activity layout onto fields of the target activity,
 * and clears them again on unbind. The constructor first lets the base binding attach its
 * inherited views. It then looks up each id in source and casts the view to the field's declared
 * type. findRequiredViewAsType fails when an id is missing, so the layout must contain every one
 * of them. unbind may run only once per binding, because a second call finds target already null
 * and throws.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.pop.BottomMenuNewPop;
import com.jalrolia.gamepower.widget.pop.BottomMenuPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class DepreciateManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity only between construction and unbind; null afterwards marks this binding as
   * cleared.
   */
  private DepreciateManagerActivity target;

  @UiThread
  public DepreciateManagerActivity_ViewBinding(DepreciateManagerActivity target, View source) {
    // The base binding runs first, so the inherited fields are set before the ones below.
    super(target, source);
    this.target = target;

    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'rlvContent'", RecyclerView.class);
    target.myrefresh = Utils.findRequiredViewAsType(source, R.id.myrefresh, "field 'myrefresh'", MyRefreshLayout.class);
    target.mBottomMenuPop = Utils.findRequiredViewAsType(source, R.id.pop_filter_composite, "field 'mBottomMenuPop'", BottomMenuPop.class);
    target.tvDiscountNum = Utils.findRequiredViewAsType(source, R.id.tv_discount_num, "field 'tvDiscountNum'", TextView.class);
    target.tvDiscountDoing = Utils.findRequiredViewAsType(source, R.id.tv_discount_doing, "field 'tvDiscountDoing'", TextView.class);
    target.tvHistoryLowest = Utils.findRequiredViewAsType(source, R.id.tv_history_lowest, "field 'tvHistoryLowest'", TextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.mBottomMenuNewPop = Utils.findRequiredViewAsType(source, R.id.pop_filter_composite_sort, "field 'mBottomMenuNewPop'", BottomMenuNewPop.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    DepreciateManagerActivity target = this.target;
    // Rejects a second unbind instead of silently nulling fields of an activity that may already
    // be rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the binding keeps no reference to the activity
    // once unbind finishes.
    this.target = null;

    target.tvRightBtn = null;
    target.rlvContent = null;
    target.myrefresh = null;
    target.mBottomMenuPop = null;
    target.tvDiscountNum = null;
    target.tvDiscountDoing = null;
    target.tvHistoryLowest = null;
    target.llFilter = null;
    target.mBottomMenuNewPop = null;
    target.tvFilter = null;

    // The base class releases its own fields last, the reverse of the constructor's order.
    super.unbind();
  }
}
