/*
 * Butter Knife-style view binding for `SteamActivity`. The constructor lets the base binding
 * attach its own views, then looks up each of the activity's views by id and assigns it to the
 * matching field. `unbind` nulls those same fields and then lets the base class clear its own. A
 * second `unbind` throws because `target` has already been cleared.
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

public class SteamActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SteamActivity target;

  @UiThread
  public SteamActivity_ViewBinding(SteamActivity target, View source) {
    super(target, source);

    this.target = target;

    // `findRequiredViewAsType` fails with the quoted field name if the id is missing from the
    // layout or the view is of another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rflLayout = Utils.findRequiredViewAsType(source, R.id.rfl_layout, "field 'rflLayout'", MyRefreshLayout.class);
    // `vStatusBar` is a plain `View`, so no type check is needed.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.llBackground = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'llBackground'", LinearLayout.class);
    target.ivCutPsn = Utils.findRequiredViewAsType(source, R.id.iv_cut_psn, "field 'ivCutPsn'", ImageView.class);
    target.ivHeadTitle = Utils.findRequiredViewAsType(source, R.id.iv_head_title, "field 'ivHeadTitle'", RoundedImageView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvLogoTitle = Utils.findRequiredViewAsType(source, R.id.tv_logo_title, "field 'tvLogoTitle'", TextView.class);
    target.tvLogoTitleSmall = Utils.findRequiredViewAsType(source, R.id.tv_logo_title_small, "field 'tvLogoTitleSmall'", TextView.class);
    target.mBottomMenuPop = Utils.findRequiredViewAsType(source, R.id.pop_filter_composite, "field 'mBottomMenuPop'", BottomMenuPop.class);
  }

  @Override
  public void unbind() {
    SteamActivity target = this.target;
    // `target` is cleared below, so this guard makes a repeated `unbind` fail instead of doing
    // nothing.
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

    // The base class is unbound last, after the subclass fields are cleared.
    super.unbind();
  }
}
