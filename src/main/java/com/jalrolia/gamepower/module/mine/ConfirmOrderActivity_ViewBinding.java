/*
 * Connects ConfirmOrderActivity's @BindView fields to views in its inflated layout and disconnects
 * them again. The constructor first lets BaseActivity_ViewBinding bind the base fields, then looks
 * up each field by id. unbind clears the same fields and then calls the base unbind, so each
 * binding is built once and unbound at most once.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class ConfirmOrderActivity_ViewBinding extends BaseActivity_ViewBinding
{
  /**
   * Held only between construction and unbind and null afterwards, which is how a second unbind is
   * detected.
   */
  private ConfirmOrderActivity target;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View view)
  {
    super(target, view);
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description if the id is absent or the
    // view is not of the requested class. A layout change that drops or retypes one of these views
    // therefore fails here at bind time instead of later.
    target.rivCover = Utils.findRequiredViewAsType(view, R.id.riv_cover, "field 'rivCover'", RoundedImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotalPrive = Utils.findRequiredViewAsType(view, R.id.tv_total_prive, "field 'tvTotalPrive'", TextView.class);
    target.tvDiscountsPrice = Utils.findRequiredViewAsType(view, R.id.tv_discounts_price, "field 'tvDiscountsPrice'", TextView.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(view, R.id.tv_final_price, "field 'tvFinalPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvContactWay = Utils.findRequiredViewAsType(view, R.id.tv_contact_way, "field 'tvContactWay'", TextView.class);
    target.clAddress = Utils.findRequiredViewAsType(view, R.id.cl_address, "field 'clAddress'", ConstraintLayout.class);
    target.llAlipay = Utils.findRequiredViewAsType(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    target.llWxpay = Utils.findRequiredViewAsType(view, R.id.ll_wxpay, "field 'llWxpay'", LinearLayout.class);
    target.tvFinalActuallyPaid = Utils.findRequiredViewAsType(view, R.id.tv_final_actually_paid, "field 'tvFinalActuallyPaid'", TextView.class);
    target.tvFinalDiscounts = Utils.findRequiredViewAsType(view, R.id.tv_final_discounts, "field 'tvFinalDiscounts'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.clAddressEmpty = Utils.findRequiredViewAsType(view, R.id.cl_address_empty, "field 'clAddressEmpty'", LinearLayout.class);
    target.ivCap1 = Utils.findRequiredViewAsType(view, R.id.iv_cap1, "field 'ivCap1'", ImageView.class);
    target.ivCap2 = Utils.findRequiredViewAsType(view, R.id.iv_cap2, "field 'ivCap2'", ImageView.class);
    target.t1 = Utils.findRequiredViewAsType(view, R.id.t1, "field 't1'", TextView.class);
    target.ivCap3 = Utils.findRequiredViewAsType(view, R.id.iv_cap3, "field 'ivCap3'", ImageView.class);
    target.clPayType = Utils.findRequiredViewAsType(view, R.id.cl_pay_type, "field 'clPayType'", ConstraintLayout.class);
  }

  @Override
  public void unbind()
  {
    // The local copy lets the fields still be cleared after this.target has been set to null.
    ConfirmOrderActivity target = this.target;
    if (target == null)
    {
      // A second unbind fails loudly instead of touching a target whose bindings are already
      // cleared.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every field releases the views even if the activity object outlives its layout; any
    // later use of these fields in ConfirmOrderActivity would throw a NullPointerException.
    target.rivCover = null;
    target.tvPrice = null;
    target.tvTotalPrive = null;
    target.tvDiscountsPrice = null;
    target.tvFinalPrice = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvAddress = null;
    target.tvContactWay = null;
    target.clAddress = null;
    target.llAlipay = null;
    target.llWxpay = null;
    target.tvFinalActuallyPaid = null;
    target.tvFinalDiscounts = null;
    target.tvPay = null;
    target.clAddressEmpty = null;
    target.ivCap1 = null;
    target.ivCap2 = null;
    target.t1 = null;
    target.ivCap3 = null;
    target.clPayType = null;

    // The base bindings are released last, after this class's own fields, the reverse of the
    // constructor where super ran first.
    super.unbind();
  }
}
