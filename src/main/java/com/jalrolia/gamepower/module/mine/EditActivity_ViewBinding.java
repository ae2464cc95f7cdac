/*
 * Connects EditActivity's five annotated fields to views in the inflated layout and clears them
 * again on unbind. The constructor runs the base binding first, and unbind nulls these fields
 * before handing off to the base class.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class EditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditActivity target;

  @UiThread
  public EditActivity_ViewBinding(EditActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout and the field types must stay in step.
    target.at_auto_complete_text = Utils.findRequiredViewAsType(source, R.id.at_auto_complete_text, "field 'at_auto_complete_text'", AppCompatEditText.class);
    target.iv_auto_complete_text_delete = Utils.findRequiredViewAsType(source, R.id.iv_auto_complete_text_delete, "field 'iv_auto_complete_text_delete'", ImageView.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    EditActivity target = this.target;
    // Calling unbind a second time throws rather than silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_auto_complete_text = null;
    target.iv_auto_complete_text_delete = null;
    target.ivReturn = null;
    target.tvTitle = null;
    target.tvRightBtn = null;

    super.unbind();
  }
}
