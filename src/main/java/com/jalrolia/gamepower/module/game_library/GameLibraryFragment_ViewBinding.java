/*
 * Connects GameLibraryFragment to its layout. The constructor finds each required view by id in
 * source, checks its type and stores it in the fragment's matching field. A missing or wrongly
 * typed view makes the lookup fail with a message that names the field. unbind clears all ten
 * fields so the fragment no longer holds views after teardown.
 */
package com.jalrolia.gamepower.module.game_library;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.pop.SlidingMenuPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class GameLibraryFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks bindings that are already
   * cleared.
   */
  private GameLibraryFragment target;

  @UiThread
  public GameLibraryFragment_ViewBinding(GameLibraryFragment target, View source) {
    this.target = target;

    target.ll_search_bar = Utils.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'll_search_bar'", LinearLayout.class);
    target.iv_publish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'iv_publish'", ImageView.class);
    target.stl_game_tab = Utils.findRequiredViewAsType(source, R.id.stl_game_tab, "field 'stl_game_tab'", SlidingTabLayout.class);
    target.ll_game_filter_filter = Utils.findRequiredViewAsType(source, R.id.ll_game_filter_filter, "field 'll_game_filter_filter'", LinearLayout.class);
    target.tv_game_filter_filter = Utils.findRequiredViewAsType(source, R.id.tv_game_filter_filter, "field 'tv_game_filter_filter'", TextView.class);
    target.iv_game_filter_filter = Utils.findRequiredViewAsType(source, R.id.iv_game_filter_filter, "field 'iv_game_filter_filter'", ImageView.class);
    target.tv_game_filter_num = Utils.findRequiredViewAsType(source, R.id.tv_game_filter_num, "field 'tv_game_filter_num'", TextView.class);
    target.srl_game_library_refresh = Utils.findRequiredViewAsType(source, R.id.srl_game_library_refresh, "field 'srl_game_library_refresh'", MyRefreshLayout.class);
    target.vp_game_pager = Utils.findRequiredViewAsType(source, R.id.vp_game_pager, "field 'vp_game_pager'", ViewPager.class);
    target.pop_game_filter_filter = Utils.findRequiredViewAsType(source, R.id.pop_game_filter_filter, "field 'pop_game_filter_filter'", SlidingMenuPop.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameLibraryFragment target = this.target;
    // A second unbind throws instead of running silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so the guard above holds even if a later step fails.
    this.target = null;

    target.ll_search_bar = null;
    target.iv_publish = null;
    target.stl_game_tab = null;
    target.ll_game_filter_filter = null;
    target.tv_game_filter_filter = null;
    target.iv_game_filter_filter = null;
    target.tv_game_filter_num = null;
    target.srl_game_library_refresh = null;
    target.vp_game_pager = null;
    target.pop_game_filter_filter = null;
  }
}
