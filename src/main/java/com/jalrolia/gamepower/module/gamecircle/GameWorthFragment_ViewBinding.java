/*
 * Butter Knife binding for GameWorthFragment. The constructor finds eighteen views in the layout
 * and assigns them to the fragment's fields, and unbind sets each one back to null. Every lookup
 * is required, so the layout must contain each ID with a matching view type, or binding fails with
 * an error that names the field. The binding keeps its target until unbind, and a second call to
 * unbind throws.
 */
package com.jalrolia.gamepower.module.gamecircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.pop.GatewayPop;
import com.jalrolia.gamepower.widget.pop.WorthPop;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class GameWorthFragment_ViewBinding implements Unbinder {
  private GameWorthFragment target;

  @UiThread
  public GameWorthFragment_ViewBinding(GameWorthFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.myrefresh = Utils.findRequiredViewAsType(source, R.id.myrefresh, "field 'myrefresh'", MyRefreshLayout.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.tvPortalo = Utils.findRequiredViewAsType(source, R.id.tv_portalo, "field 'tvPortalo'", TextView.class);
    // The field name and the ID differ here: gatewayPop is bound to pop_filter_composite. Renaming
    // either side means keeping this mapping in step.
    target.gatewayPop = Utils.findRequiredViewAsType(source, R.id.pop_filter_composite, "field 'gatewayPop'", GatewayPop.class);
    target.pop_reply_comment = Utils.findRequiredViewAsType(source, R.id.pop_reply_comment, "field 'pop_reply_comment'", WriteCommentPop.class);
    target.svg_load = Utils.findRequiredViewAsType(source, R.id.svg_load, "field 'svg_load'", SVGAImageView.class);
    // This lookup uses findRequiredView with no type, so viewTipShare is a plain View and any view
    // class in the layout will do.
    target.viewTipShare = Utils.findRequiredView(source, R.id.view_tip_share, "field 'viewTipShare'");
    target.ivWorth = Utils.findRequiredViewAsType(source, R.id.iv_worth, "field 'ivWorth'", ImageView.class);
    target.tvWorth = Utils.findRequiredViewAsType(source, R.id.tv_worth, "field 'tvWorth'", TextView.class);
    target.llWorth = Utils.findRequiredViewAsType(source, R.id.ll_worth, "field 'llWorth'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.llStar = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'llStar'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    // worthPop is bound to the ID pop_worth.
    target.worthPop = Utils.findRequiredViewAsType(source, R.id.pop_worth, "field 'worthPop'", WorthPop.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameWorthFragment target = this.target;
    // A second unbind throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set to null here matches one assigned in the constructor, so adding a binding
    // means adding a line in both places.
    target.recyclerview = null;
    target.myrefresh = null;
    target.ivComment = null;
    target.tvCommentNum = null;
    target.ivStar = null;
    target.tvPortalo = null;
    target.gatewayPop = null;
    target.pop_reply_comment = null;
    target.svg_load = null;
    target.viewTipShare = null;
    target.ivWorth = null;
    target.tvWorth = null;
    target.llWorth = null;
    target.llComment = null;
    target.tvStar = null;
    target.llStar = null;
    target.llShare = null;
    target.worthPop = null;
  }
}
