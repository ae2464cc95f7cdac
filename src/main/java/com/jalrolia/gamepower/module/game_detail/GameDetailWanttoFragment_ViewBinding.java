/*
 * Binds GameDetailWanttoFragment's annotated fields, including the BottomMenuPop, to views looked
 * up by id in its layout, and nulls them again on unbind.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.pop.BottomMenuPop;

public class GameDetailWanttoFragment_ViewBinding implements Unbinder {
  private GameDetailWanttoFragment target;

  @UiThread
  public GameDetailWanttoFragment_ViewBinding(GameDetailWanttoFragment target, View source) {
    this.target = target;

    // Every id is required. findRequiredViewAsType throws when a view is missing or has another
    // type, naming the field in the message, so the layout must contain all nine ids.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundedImageView.class);
    target.tvNameCn = Utils.findRequiredViewAsType(source, R.id.tv_name_cn, "field 'tvNameCn'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", EditText.class);
    target.mBottomMenuPop = Utils.findRequiredViewAsType(source, R.id.pop_filter_composite, "field 'mBottomMenuPop'", BottomMenuPop.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.tvReduction = Utils.findRequiredViewAsType(source, R.id.tv_reduction, "field 'tvReduction'", TextView.class);
    target.tvReductionDesc = Utils.findRequiredViewAsType(source, R.id.tv_reduction_desc, "field 'tvReductionDesc'", TextView.class);
    target.rlPresale = Utils.findRequiredViewAsType(source, R.id.rl_presale, "field 'rlPresale'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailWanttoFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to the old view hierarchy.
    target.imgCover = null;
    target.tvNameCn = null;
    target.tvName = null;
    target.tvEdit = null;
    target.mBottomMenuPop = null;
    target.tvRelease = null;
    target.tvReduction = null;
    target.tvReductionDesc = null;
    target.rlPresale = null;
  }
}
