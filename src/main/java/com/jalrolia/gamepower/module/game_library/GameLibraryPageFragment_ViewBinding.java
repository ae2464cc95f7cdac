/*
 * Connects GameLibraryPageFragment to its layout. The constructor finds the refresh layout, the
 * list and the loading animation by id, checks their types and stores them in the fragment. unbind
 * throws if it is called twice and otherwise nulls all three fields, which is why hideLoading
 * checks svg_load for null.
 */
package com.jalrolia.gamepower.module.game_library;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class GameLibraryPageFragment_ViewBinding implements Unbinder {
  private GameLibraryPageFragment target;

  @UiThread
  public GameLibraryPageFragment_ViewBinding(GameLibraryPageFragment target, View source) {
    this.target = target;

    target.srl_game_library_page_refresh = Utils.findRequiredViewAsType(source, R.id.srl_game_library_page_refresh, "field 'srl_game_library_page_refresh'", MyRefreshLayout.class);
    target.rv_game_library_page_list = Utils.findRequiredViewAsType(source, R.id.rv_game_library_page_list, "field 'rv_game_library_page_list'", RecyclerView.class);
    target.svg_load = Utils.findRequiredViewAsType(source, R.id.svg_load, "field 'svg_load'", SVGAImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameLibraryPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_game_library_page_refresh = null;
    target.rv_game_library_page_list = null;
    target.svg_load = null;
  }
}
