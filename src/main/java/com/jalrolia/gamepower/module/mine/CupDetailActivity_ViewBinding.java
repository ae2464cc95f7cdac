/*
 * Wires each bound view field of CupDetailActivity to its view in the given source, looked up by
 * id and checked against the field's type. It also clears those fields again on unbind. The
 * constructor lets the base binding run first and then fills this class's fields. unbind nulls
 * this class's fields first and hands over to the base binding last, so the two steps mirror each
 * other. ButterKnife's findRequiredViewAsType fails with an error naming the field when a view is
 * missing or has another type, so the layout must contain all of these ids.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.monke.mprogressbar.MHorProgressBar;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class CupDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so that unbind can reach the fields; it is set to null after the first unbind and marks
   * the cleared state.
   */
  private CupDetailActivity target;

  @UiThread
  public CupDetailActivity_ViewBinding(CupDetailActivity target, View source) {
    // The base binding runs first with the same target and source, so the fields the base class
    // handles are set before these are.
    super(target, source);

    this.target = target;

    // Each lookup is required. The quoted text is the field name used in the error message if the
    // id is absent or the view is not an MHorProgressBar.
    target.mhpbDiamondProgress = Utils.findRequiredViewAsType(source, R.id.mhpb_diamond_progress, "field 'mhpbDiamondProgress'", MHorProgressBar.class);
    target.tvDiamondPercent = Utils.findRequiredViewAsType(source, R.id.tv_diamond_percent, "field 'tvDiamondPercent'", TextView.class);
    target.mhpbGoldProgress = Utils.findRequiredViewAsType(source, R.id.mhpb_gold_progress, "field 'mhpbGoldProgress'", MHorProgressBar.class);
    target.tvGoldPercent = Utils.findRequiredViewAsType(source, R.id.tv_gold_percent, "field 'tvGoldPercent'", TextView.class);
    target.mhpbSilverProgress = Utils.findRequiredViewAsType(source, R.id.mhpb_silver_progress, "field 'mhpbSilverProgress'", MHorProgressBar.class);
    target.tvSilverPercent = Utils.findRequiredViewAsType(source, R.id.tv_silver_percent, "field 'tvSilverPercent'", TextView.class);
    target.mhpbCopperProgress = Utils.findRequiredViewAsType(source, R.id.mhpb_copper_progress, "field 'mhpbCopperProgress'", MHorProgressBar.class);
    target.tvCopperPercent = Utils.findRequiredViewAsType(source, R.id.tv_copper_percent, "field 'tvCopperPercent'", TextView.class);
    // Plain TextView fields; any view whose class is not TextView or a subclass of it makes the
    // lookup fail.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    target.tvExprience = Utils.findRequiredViewAsType(source, R.id.tv_exprience, "field 'tvExprience'", TextView.class);
    target.tvCupFirst = Utils.findRequiredViewAsType(source, R.id.tv_cup_first, "field 'tvCupFirst'", TextView.class);
    target.tvCupNearby = Utils.findRequiredViewAsType(source, R.id.tv_cup_nearby, "field 'tvCupNearby'", TextView.class);
    target.tvIntervalTime = Utils.findRequiredViewAsType(source, R.id.tv_interval_time, "field 'tvIntervalTime'", TextView.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    // The four tier rows must be LinearLayouts in the layout, because the activity hides them as
    // whole rows.
    target.llDiamond = Utils.findRequiredViewAsType(source, R.id.ll_diamond, "field 'llDiamond'", LinearLayout.class);
    target.llGold = Utils.findRequiredViewAsType(source, R.id.ll_gold, "field 'llGold'", LinearLayout.class);
    target.llSilver = Utils.findRequiredViewAsType(source, R.id.ll_silver, "field 'llSilver'", LinearLayout.class);
    target.llBronze = Utils.findRequiredViewAsType(source, R.id.ll_bronze, "field 'llBronze'", LinearLayout.class);
    target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tvPlayCount'", TextView.class);
    // The four optional info rows are RelativeLayouts; the activity hides each one when its value
    // is zero.
    target.rlPlayCount = Utils.findRequiredViewAsType(source, R.id.rl_play_count, "field 'rlPlayCount'", RelativeLayout.class);
    target.rlPlayTime = Utils.findRequiredViewAsType(source, R.id.rl_play_time, "field 'rlPlayTime'", RelativeLayout.class);
    target.rlCupNearby = Utils.findRequiredViewAsType(source, R.id.rl_cup_nearby, "field 'rlCupNearby'", RelativeLayout.class);
    target.rlCupFirst = Utils.findRequiredViewAsType(source, R.id.rl_cup_first, "field 'rlCupFirst'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second unbind throw instead of
    // touching the fields twice.
    CupDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.mhpbDiamondProgress = null;
    target.tvDiamondPercent = null;
    target.mhpbGoldProgress = null;
    target.tvGoldPercent = null;
    target.mhpbSilverProgress = null;
    target.tvSilverPercent = null;
    target.mhpbCopperProgress = null;
    target.tvCopperPercent = null;
    target.tvName = null;
    target.tvPlatform = null;
    target.tvExprience = null;
    target.tvCupFirst = null;
    target.tvCupNearby = null;
    target.tvIntervalTime = null;
    target.tvPlayTime = null;
    target.tvLogin = null;
    target.llDiamond = null;
    target.llGold = null;
    target.llSilver = null;
    target.llBronze = null;
    target.tvPlayCount = null;
    target.rlPlayCount = null;
    target.rlPlayTime = null;
    target.rlCupNearby = null;
    target.rlCupFirst = null;

    // The base binding clears its own fields last, in reverse of the order used in the
    // constructor.
    super.unbind();
  }
}
