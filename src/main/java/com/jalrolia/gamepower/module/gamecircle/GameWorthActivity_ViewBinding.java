/*
 * Butter Knife binding for the three view fields of GameWorthActivity. It extends
 * BaseActivity_ViewBinding, so the base class's fields are bound first through super. unbind
 * clears this class's fields before calling the superclass unbind, which reverses the
 * constructor's order.
 */
package com.jalrolia.gamepower.module.gamecircle;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.pop.SharePop;

public class GameWorthActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GameWorthActivity target;

  @UiThread
  public GameWorthActivity_ViewBinding(GameWorthActivity target, View source) {
    // The superclass bindings run first, so the base fields are already set before this class
    // assigns its own.
    super(target, source);

    this.target = target;

    target.pop_game_article_share = Utils.findRequiredViewAsType(source, R.id.pop_game_article_share, "field 'pop_game_article_share'", SharePop.class);
    target.tabSmart = Utils.findRequiredViewAsType(source, R.id.tab_smart, "field 'tabSmart'", SmartTabLayout.class);
    target.vp_game_article_pager = Utils.findRequiredViewAsType(source, R.id.vp_game_article_pager, "field 'vp_game_article_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GameWorthActivity target = this.target;
    // The check stops a repeated unbind before it can reach super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pop_game_article_share = null;
    target.tabSmart = null;
    target.vp_game_article_pager = null;

    super.unbind();
  }
}
