/*
 * Fills the activity's view fields with views found by id in the inflated layout, after the base
 * binding has run. Each lookup fails if the view is missing or has another type. unbind clears the
 * same fields and then the base bindings; it works only once per binding.
 */
package com.jalrolia.gamepower.module.game_rating;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class GameRatingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind. Null marks that the bindings have already been cleared.
   */
  private GameRatingActivity target;

  @UiThread
  public GameRatingActivity_ViewBinding(GameRatingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.iv_return = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'iv_return'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right_btn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tv_right_btn'", TextView.class);
    target.vp_game_evaluation_pager = Utils.findRequiredViewAsType(source, R.id.vp_game_evaluation_pager, "field 'vp_game_evaluation_pager'", ViewPager.class);
    target.tv_wantto = Utils.findRequiredViewAsType(source, R.id.tv_wantto, "field 'tv_wantto'", TextView.class);
    target.tv_played = Utils.findRequiredViewAsType(source, R.id.tv_played, "field 'tv_played'", TextView.class);
    target.lin_remove = Utils.findRequiredViewAsType(source, R.id.lin_remove, "field 'lin_remove'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameRatingActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_return = null;
    target.tv_title = null;
    target.tv_right_btn = null;
    target.vp_game_evaluation_pager = null;
    target.tv_wantto = null;
    target.tv_played = null;
    target.lin_remove = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
