/*
 * Binds the six views of GameRankMainFragment's layout into its fields by id, and sets them back
 * to null on unbind so the fragment keeps no views once its view is gone. The constructor must run
 * after the layout has been inflated into source, and each binding can be unbound only once.
 */
package com.jalrolia.gamepower.module.discover;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.jalrolia.gamepower.R;

public class GameRankMainFragment_ViewBinding implements Unbinder {
  private GameRankMainFragment target;

  @UiThread
  public GameRankMainFragment_ViewBinding(GameRankMainFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source or the view is not of
    // the given class, naming the field in the message.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab_leaderboard, "field 'stlTab'", SmartTabLayout.class);
    target.vpLeaderboard = Utils.findRequiredViewAsType(source, R.id.vp_leaderboard, "field 'vpLeaderboard'", ViewPager.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.tvYearHalf = Utils.findRequiredViewAsType(source, R.id.tv_year_half, "field 'tvYearHalf'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRankMainFragment target = this.target;
    // Because the stored target is cleared just below, a second unbind call fails here instead of
    // silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.vpLeaderboard = null;
    target.llHead = null;
    target.llTab = null;
    target.tvYearHalf = null;
    target.tvAll = null;
  }
}
