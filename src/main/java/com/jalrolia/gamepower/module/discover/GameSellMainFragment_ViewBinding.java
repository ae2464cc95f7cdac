/*
 * Binds the eight views of GameSellMainFragment's layout into its fields, including the rlTab
 * container that the fragment shows or hides, and sets them all to null on unbind. Construction
 * requires every id to exist in source with the stated class. unbind clears the stored target
 * first, so a repeated call throws IllegalStateException.
 */
package com.jalrolia.gamepower.module.discover;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.jalrolia.gamepower.R;

public class GameSellMainFragment_ViewBinding implements Unbinder {
  private GameSellMainFragment target;

  @UiThread
  public GameSellMainFragment_ViewBinding(GameSellMainFragment target, View source) {
    this.target = target;

    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab_leaderboard, "field 'stlTab'", SmartTabLayout.class);
    target.vpLeaderboard = Utils.findRequiredViewAsType(source, R.id.vp_leaderboard, "field 'vpLeaderboard'", ViewPager.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvHotDesc = Utils.findRequiredViewAsType(source, R.id.tv_hot_desc, "field 'tvHotDesc'", TextView.class);
    // rl_tab is bound last but is just as required as the others; if it is missing or is not a
    // RelativeLayout, construction throws.
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameSellMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields is what lets the null check above catch a
    // second call.
    this.target = null;

    target.stlTab = null;
    target.vpLeaderboard = null;
    target.llHead = null;
    target.llTab = null;
    target.tvYes = null;
    target.tvNo = null;
    target.tvHotDesc = null;
    target.rlTab = null;
  }
}
