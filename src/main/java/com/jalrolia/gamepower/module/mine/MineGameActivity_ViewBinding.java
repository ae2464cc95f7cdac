/*
 * Assigns MineGameActivity's annotated view fields from the inflated layout after the same target
 * and source go to the base activity's binding, and nulls them again on unbind.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class MineGameActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private MineGameActivity target;

  @UiThread
  public MineGameActivity_ViewBinding(MineGameActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required. A missing id or a view of another type throws with the quoted field
    // name in the message, so the layout ids and the field types must stay in agreement.
    target.tvWantto = Utils.findRequiredViewAsType(source, R.id.tv_wantto, "field 'tvWantto'", TextView.class);
    target.tvPlayed = Utils.findRequiredViewAsType(source, R.id.tv_played, "field 'tvPlayed'", TextView.class);
    target.vp_game_evaluation_pager = Utils.findRequiredViewAsType(source, R.id.vp_game_evaluation_pager, "field 'vp_game_evaluation_pager'", ViewPager.class);
    target.lin_tab_played = Utils.findRequiredViewAsType(source, R.id.lin_tab_played, "field 'lin_tab_played'", LinearLayout.class);
    target.iv_return = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'iv_return'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvGameNum = Utils.findRequiredViewAsType(source, R.id.tv_game_num, "field 'tvGameNum'", TextView.class);
    target.tvDepreciateNotice = Utils.findRequiredViewAsType(source, R.id.tv_depreciate_notice, "field 'tvDepreciateNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    MineGameActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding on to the old view tree.
    target.tvWantto = null;
    target.tvPlayed = null;
    target.vp_game_evaluation_pager = null;
    target.lin_tab_played = null;
    target.iv_return = null;
    target.tv_title = null;
    target.tvGameNum = null;
    target.tvDepreciateNotice = null;

    // The base bindings are released last, the reverse of the constructor, which binds them first.
    super.unbind();
  }
}
