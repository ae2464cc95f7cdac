/*
 * Connects the order-detail screen's layout to an OrderDetailActivity by storing each view into
 * one of the activity's fields, and later clears those fields again. The constructor looks up
 * every view by its resource id inside the given root view and assigns it to the matching field.
 * unbind() nulls the same fields and then lets the base binding release its own views. A second
 * unbind() throws.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being filled in. unbind() sets it to null, and that null is how a repeated
   * unbind() is detected.
   */
  private OrderDetailActivity target;

  /**
   * super runs first so the base binding handles its views before the order views are assigned.
   * Utils.findRequiredViewAsType throws if the id is not found under view or the view is not of
   * the given class, and it puts the quoted field name in the error. So a layout that lacks any of
   * these ids fails here, not at first use.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View view) {
    super(target, view);
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(view, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(view, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.rivOrderCover = Utils.findRequiredViewAsType(view, R.id.riv_order_cover, "field 'rivOrderCover'", RoundedImageView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(view, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(view, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(view, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(view, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(view, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(view, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(view, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvOrderTypeName = Utils.findRequiredViewAsType(view, R.id.tv_order_type_name, "field 'tvOrderTypeName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(view, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.rlOrder = Utils.findRequiredViewAsType(view, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(view, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.clOrderDetail = Utils.findRequiredViewAsType(view, R.id.cl_order_detail, "field 'clOrderDetail'", ConstraintLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(view, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.rlDiscount = Utils.findRequiredViewAsType(view, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    // The field is a plain View, so findRequiredView is used without a type check.
    target.vLineDiscount = Utils.findRequiredView(view, R.id.v_line_discount, "field 'vLineDiscount'");
    target.tvLogisitics = Utils.findRequiredViewAsType(view, R.id.tv_logisitics, "field 'tvLogisitics'", TextView.class);
  }

  /**
   * The target is copied to a local and this.target is nulled before any field is cleared. A
   * second call therefore sees null and throws IllegalStateException instead of clearing twice.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added above must also be
    // added to this list.
    target.rlTitle = null;
    target.tvStatus = null;
    target.tvDesc = null;
    target.tvOrderName = null;
    target.tvOrderStatus = null;
    target.rivOrderCover = null;
    target.tvOrderNum = null;
    target.tvPriceTotal = null;
    target.tvPrice = null;
    target.tvOrderNumber = null;
    target.tvCopy = null;
    target.tvPayType = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvPayTime = null;
    target.tvDelete = null;
    target.tvOrderTypeName = null;
    target.tvProductPrice = null;
    target.rlOrder = null;
    target.ivOrderStatus = null;
    target.clOrderDetail = null;
    target.tvDiscount = null;
    target.rlDiscount = null;
    target.vLineDiscount = null;
    target.tvLogisitics = null;

    // The base binding is released only after this class's fields are cleared.
    super.unbind();
  }
}
