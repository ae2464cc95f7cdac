/*
 * Connects LogisticsDetailActivity's annotated view fields to views found by id in the inflated
 * layout, and releases them again on unbind. The constructor first lets the base binding attach
 * the base activity's fields. It then looks up and casts each of the fifteen views in turn. unbind
 * undoes this in the reverse order: this class's fields first, then the base class's.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class LogisticsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound. Setting it to null marks the bindings as cleared.
   */
  private LogisticsDetailActivity target;

  @UiThread
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException, naming the field in the
    // quoted text, when the id is missing from the layout. A view of the wrong type also causes a
    // failure, so each layout id must exist and match its field type.
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    target.rivCover = Utils.findRequiredViewAsType(source, R.id.riv_cover, "field 'rivCover'", RoundedImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvExpressPhone = Utils.findRequiredViewAsType(source, R.id.tv_express_phone, "field 'tvExpressPhone'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.tvFold = Utils.findRequiredViewAsType(source, R.id.tv_fold, "field 'tvFold'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticsDetailActivity target = this.target;
    // A second unbind call fails here, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even a partial teardown counts as released.
    this.target = null;

    target.tvNameTitle = null;
    target.ivGrade = null;
    target.rivCover = null;
    target.tvTag = null;
    target.tvLogisticsName = null;
    target.tvOrderId = null;
    target.tvCopy = null;
    target.tvExpressPhone = null;
    target.tvCall = null;
    target.tvFold = null;
    target.ivArrow = null;
    target.tvName = null;
    target.tvPhone = null;
    target.clContent = null;
    target.tvAddress = null;

    // The base class clears its own bindings last, after this class's fields are nulled.
    super.unbind();
  }
}
