/*
 * Connects GameLibraryPageAdapter.HeaderViewHolder to its layout by finding the banner view by id
 * and assigning it to the holder's field. unbind drops both the holder reference and that field.
 */
package com.jalrolia.gamepower.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.other.HorizontalBanner;

public class GameLibraryPageAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private GameLibraryPageAdapter.HeaderViewHolder target;

  @UiThread
  public GameLibraryPageAdapter$HeaderViewHolder_ViewBinding(GameLibraryPageAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the view is missing or has another
    // type.
    target.banner_game_library_page = Utils.findRequiredViewAsType(source, R.id.banner_game_library_page, "field 'banner_game_library_page'", HorizontalBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameLibraryPageAdapter.HeaderViewHolder target = this.target;
    // unbind may run only once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_game_library_page = null;
  }
}
