/*
 * Binds EditPersonalInfoActivity's eight view fields and routes clicks on the avatar and on the
 * name row to onViewClicked. It keeps references to those two clickable views so that unbind can
 * detach their listeners as well as null the fields.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class EditPersonalInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditPersonalInfoActivity target;

  /**
   * Kept only so that unbind can remove the avatar's click listener.
   */
  private View headClickView;

  private View nameClickView;

  @UiThread
  public EditPersonalInfoActivity_ViewBinding(EditPersonalInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_right_btn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tv_right_btn'", TextView.class);
    // The avatar is looked up once and used both as the ivHead field and as a click source. The
    // description names both uses for the error thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    headClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlPsn = Utils.findRequiredViewAsType(source, R.id.rl_psn, "field 'rlPsn'", RelativeLayout.class);
    target.tvPsnId = Utils.findRequiredViewAsType(source, R.id.tv_psn_id, "field 'tvPsnId'", TextView.class);
    // rl_name has no field of its own; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
    nameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditPersonalInfoActivity target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_right_btn = null;
    target.ivHead = null;
    target.ivCamera = null;
    target.etDesc = null;
    target.tvNum = null;
    target.tvName = null;
    target.rlPsn = null;
    target.tvPsnId = null;

    // Detaching the listeners releases the anonymous handlers, which hold a reference to target.
    headClickView.setOnClickListener(null);
    headClickView = null;
    nameClickView.setOnClickListener(null);
    nameClickView = null;

    super.unbind();
  }
}
