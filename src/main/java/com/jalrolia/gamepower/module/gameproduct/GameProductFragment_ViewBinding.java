/*
 * Binds GameProductFragment's three views from the given root and nulls them on unbind. Having no
 * base binding, it clears only its own fields, and a second unbind throws.
 */
package com.jalrolia.gamepower.module.gameproduct;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.other.HorizontalRecyclerView;

public class GameProductFragment_ViewBinding implements Unbinder {
  private GameProductFragment target;

  @UiThread
  public GameProductFragment_ViewBinding(GameProductFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.bannerGame = Utils.findRequiredViewAsType(source, R.id.banner_game, "field 'bannerGame'", HorizontalRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the null check above catches any later unbind call.
    this.target = null;

    target.tvTitle = null;
    target.tvPic = null;
    target.bannerGame = null;
  }
}
