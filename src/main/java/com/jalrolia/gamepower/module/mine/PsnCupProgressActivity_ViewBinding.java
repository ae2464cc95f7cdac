/*
 * Binds the views of one PsnCupProgressActivity layout to the activity's fields and later clears
 * them. The constructor first runs the parent class binding with the same target and source. It
 * then looks up each of twenty-one views by id in source and assigns each to a field of its
 * declared type. unbind nulls the same twenty-one fields and then runs the parent unbind. No click
 * listeners are attached, so unbinding only drops field references.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.monke.mprogressbar.MHorProgressBar;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;
import com.jalrolia.gamepower.widget.pop.BottomMenuPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class PsnCupProgressActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null here is how a second unbind call is
   * detected.
   */
  private PsnCupProgressActivity target;

  @UiThread
  public PsnCupProgressActivity_ViewBinding(PsnCupProgressActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup searches source by id and casts to the given class; a missing view or a view of
    // another class throws, and the quoted text names the field in the error.
    target.rivGame = Utils.findRequiredViewAsType(source, R.id.riv_game, "field 'rivGame'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", ZFlowLayout.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.tvSliver = Utils.findRequiredViewAsType(source, R.id.tv_sliver, "field 'tvSliver'", TextView.class);
    target.tvCopper = Utils.findRequiredViewAsType(source, R.id.tv_copper, "field 'tvCopper'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.mhpbProgress = Utils.findRequiredViewAsType(source, R.id.mhpb_progress, "field 'mhpbProgress'", MHorProgressBar.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.linTab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.linFilter = Utils.findRequiredViewAsType(source, R.id.lin_filter, "field 'linFilter'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", MyRefreshLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // The field name does not follow the id on this line (cl_game_progress fills
    // mConstraintLayout), so renaming either side means editing this lookup.
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.cl_game_progress, "field 'mConstraintLayout'", ConstraintLayout.class);
    // BottomMenuPop is bound as an ordinary view, so the layout must contain it under
    // pop_filter_composite or the constructor throws.
    target.mBottomMenuPop = Utils.findRequiredViewAsType(source, R.id.pop_filter_composite, "field 'mBottomMenuPop'", BottomMenuPop.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view is nulled, so
    // calling unbind again reaches the null check and throws instead of running twice.
    PsnCupProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This set must mirror the constructor's lookups one for one; a field bound above but left out
    // here would keep its view referenced after unbind.
    target.rivGame = null;
    target.tvName = null;
    target.tvPlayTime = null;
    target.tvTags = null;
    target.tvDiamond = null;
    target.tvGold = null;
    target.tvSliver = null;
    target.tvCopper = null;
    target.tvProgress = null;
    target.mhpbProgress = null;
    target.tvYes = null;
    target.tvNo = null;
    target.linTab = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.linFilter = null;
    target.recyclerview = null;
    target.rlRefresh = null;
    target.ivArrow = null;
    target.mConstraintLayout = null;
    target.mBottomMenuPop = null;

    // The parent unbind runs only after this class's own fields are cleared, which reverses the
    // constructor's order.
    super.unbind();
  }
}
