/*
 * Binds each annotated view of FeedbackActitivy to its view id in the inflated layout, and clears
 * those fields again on unbind. The constructor looks up every view as required and typed, so a
 * missing id or a wrong view class fails at bind time rather than later at first use. unbind nulls
 * each field and then lets the base binding release its own views. It may run only once per
 * binding.
 */
package com.jalrolia.gamepower.module.about;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.other.ninelayout.NineImagesLayout;
import com.jalrolia.gamepower.widget.pop.BottomMenuPop;

public class FeedbackActitivy_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity; it is set to null after the first unbind.
   */
  private FeedbackActitivy target;

  @UiThread
  public FeedbackActitivy_ViewBinding(FeedbackActitivy target, View source) {
    super(target, source);

    this.target = target;

    // The string argument names the field in the error message raised when the view is missing or
    // has the wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.iv_return = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'iv_return'", ImageView.class);
    target.editview = Utils.findRequiredViewAsType(source, R.id.editview, "field 'editview'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
    target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
    target.ltNine = Utils.findRequiredViewAsType(source, R.id.lt_nine, "field 'ltNine'", NineImagesLayout.class);
    target.mBottomMenuPop = Utils.findRequiredViewAsType(source, R.id.pop_filter_composite, "field 'mBottomMenuPop'", BottomMenuPop.class);
  }

  @Override
  public void unbind() {
    FeedbackActitivy target = this.target;
    // A second unbind fails here instead of silently touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_commit = null;
    target.iv_return = null;
    target.editview = null;
    target.tvType = null;
    target.tvNum = null;
    target.tvUp = null;
    target.tvImgNum = null;
    target.ltNine = null;
    target.mBottomMenuPop = null;

    // The base class is released last, after this class's own fields.
    super.unbind();
  }
}
