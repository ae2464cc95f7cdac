/*
 * Connects AboutActivity's annotated fields and its click handler to the views of its layout, and
 * later releases them. The constructor looks up each id in source, casts the view to the field's
 * type, and routes clicks on rl_version and rl_thank to onViewClicked. unbind nulls every field,
 * removes those two listeners and then lets the base binding release its own.
 */
package com.jalrolia.gamepower.module.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivityK_ViewBinding;

public final class AboutActivity_ViewBinding extends BaseActivityK_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null, so a second unbind throws IllegalStateException.
   */
  private AboutActivity target;

  /**
   * Kept so that unbind can remove the click listeners after the target's view fields have already
   * been set to null.
   */
  private View rlVersionClick;
  private View rlThankClick;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    // The base class binds its fields before the fields below are bound.
    super(target, source);

    this.target = target;

    View view2;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view is of another type, and the message names the field.
    target.iv_return = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'iv_return'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.mRoundedImageView = Utils.findRequiredViewAsType(source, R.id.riv_logo, "field 'mRoundedImageView'", RoundedImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvApkVersion = Utils.findRequiredViewAsType(source, R.id.tv_apk_version, "field 'tvApkVersion'", TextView.class);
    target.llVersion = Utils.findRequiredViewAsType(source, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    view2 = Utils.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'onViewClicked'");
    target.rlVersion = Utils.castView(view2, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    rlVersionClick = view2;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable
    // task it posts, so a fast double tap calls onViewClicked only once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.rl_thank, "field 'rlThank' and method 'onViewClicked'");
    target.rlThank = Utils.castView(view2, R.id.rl_thank, "field 'rlThank'", RelativeLayout.class);
    rlThankClick = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPrivacy = Utils.findRequiredViewAsType(source, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_return = null;
    target.tv_title = null;
    target.tv_version = null;
    target.mRoundedImageView = null;
    target.ivArrow = null;
    target.tvApkVersion = null;
    target.llVersion = null;
    target.rlVersion = null;
    target.rlThank = null;
    target.rlPrivacy = null;

    rlVersionClick.setOnClickListener(null);
    rlVersionClick = null;
    rlThankClick.setOnClickListener(null);
    rlThankClick = null;

    super.unbind();
  }
}
