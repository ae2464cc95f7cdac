/*
 * Connects GameDetailFragment's annotated view fields and its rl_score click handler to views
 * found under the given source view, then clears them again in unbind. A required view that is
 * missing makes the constructor throw, and the stub field is left for the fragment to look up
 * itself.
 */
package com.jalrolia.gamepower.module.gameproduct;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.other.HorizontalRecyclerView;

public class GameDetailFragment_ViewBinding implements Unbinder {
  private GameDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View rlScoreView;

  @UiThread
  public GameDetailFragment_ViewBinding(final GameDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.bannerGame = Utils.findRequiredViewAsType(source, R.id.banner_game, "field 'bannerGame'", HorizontalRecyclerView.class);
    target.mRecyclerViewScore = Utils.findRequiredViewAsType(source, R.id.recyclerview_score, "field 'mRecyclerViewScore'", RecyclerView.class);
    target.ilHotComment = Utils.findRequiredView(source, R.id.il_hot_comment, "field 'ilHotComment'");
    view = Utils.findRequiredView(source, R.id.rl_score, "method 'onViewClicked'");
    rlScoreView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then calls the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailFragment target = this.target;
    // Unbinding works only once; a second call throws, because the target reference is cleared
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPic = null;
    target.bannerGame = null;
    target.mRecyclerViewScore = null;
    target.ilHotComment = null;

    rlScoreView.setOnClickListener(null);
    rlScoreView = null;
  }
}
