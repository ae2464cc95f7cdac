/*
 * Connects PsnActivity's layout to its view fields and clears them again. The constructor looks up
 * each view by id in the given root view, type-checked where the field has a specific class.
 * unbind() nulls the same fields before the base binding releases its own. Calling unbind() twice
 * throws.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.pop.BottomMenuPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class PsnActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind() sets this to null, which is how a repeated unbind() is detected.
   */
  private PsnActivity target;

  /**
   * super runs first. A missing id, or a view of another class, makes the lookup throw here, with
   * the quoted field name in the message.
   */
  @UiThread
  public PsnActivity_ViewBinding(PsnActivity target, View view) {
    super(target, view);
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rflLayout = Utils.findRequiredViewAsType(view, R.id.rfl_layout, "field 'rflLayout'", MyRefreshLayout.class);
    // The field is a plain View, so no type is checked.
    target.vStatusBar = Utils.findRequiredView(view, R.id.v_status_bar, "field 'vStatusBar'");
    target.llBackground = Utils.findRequiredViewAsType(view, R.id.ll_background, "field 'llBackground'", LinearLayout.class);
    target.ivCutPsn = Utils.findRequiredViewAsType(view, R.id.iv_cut_psn, "field 'ivCutPsn'", ImageView.class);
    target.ivHeadTitle = Utils.findRequiredViewAsType(view, R.id.iv_head_title, "field 'ivHeadTitle'", RoundedImageView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(view, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.ivPlus = Utils.findRequiredViewAsType(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(view, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvLogoTitle = Utils.findRequiredViewAsType(view, R.id.tv_logo_title, "field 'tvLogoTitle'", TextView.class);
    target.tvLogoTitleSmall = Utils.findRequiredViewAsType(view, R.id.tv_logo_title_small, "field 'tvLogoTitleSmall'", TextView.class);
    // The sort menu is a view in the layout, bound like the others.
    target.mBottomMenuPop = Utils.findRequiredViewAsType(view, R.id.pop_filter_composite, "field 'mBottomMenuPop'", BottomMenuPop.class);
  }

  /**
   * this.target is nulled before the fields are cleared, so a second call throws
   * IllegalStateException. Each field set in the constructor must also be nulled here.
   */
  @Override
  public void unbind() {
    PsnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.rflLayout = null;
    target.vStatusBar = null;
    target.llBackground = null;
    target.ivCutPsn = null;
    target.ivHeadTitle = null;
    target.tvNameTitle = null;
    target.ivPlus = null;
    target.llTitle = null;
    target.tvLogoTitle = null;
    target.tvLogoTitleSmall = null;
    target.mBottomMenuPop = null;

    super.unbind();
  }
}
