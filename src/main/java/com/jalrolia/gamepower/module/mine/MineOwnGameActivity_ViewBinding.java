/*
 * Assigns MineOwnGameActivity's five annotated view fields from the inflated layout after the base
 * activity's binding runs, and nulls them on unbind.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class MineOwnGameActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind checks it to reject a second release.
   */
  private MineOwnGameActivity target;

  @UiThread
  public MineOwnGameActivity_ViewBinding(MineOwnGameActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each view is required and cast to its field type; a missing id or a wrong type throws an
    // error naming the field.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSyncSet = Utils.findRequiredViewAsType(source, R.id.iv_sync_set, "field 'ivSyncSet'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing the field first makes any later unbind call hit the
    // exception below.
    MineOwnGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvPrice = null;
    target.rivHead = null;
    target.tvName = null;
    target.ivSyncSet = null;

    // The base bindings are released last, the reverse of the constructor, which binds them first.
    super.unbind();
  }
}
