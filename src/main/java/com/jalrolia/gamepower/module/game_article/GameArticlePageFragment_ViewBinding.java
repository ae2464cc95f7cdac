/*
 * Binds the fragment's three view fields to views found by id in the given root, and sets them
 * back to null in unbind. findRequiredViewAsType throws if a view is missing or has another type.
 * unbind may run only once, because a second call finds target already null and throws.
 */
package com.jalrolia.gamepower.module.game_article;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class GameArticlePageFragment_ViewBinding implements Unbinder {
  private GameArticlePageFragment target;

  @UiThread
  public GameArticlePageFragment_ViewBinding(GameArticlePageFragment target, View source) {
    this.target = target;

    target.srl_game_article_refresh = Utils.findRequiredViewAsType(source, R.id.srl_game_article_refresh, "field 'srl_game_article_refresh'", MyRefreshLayout.class);
    target.rv_game_article_page = Utils.findRequiredViewAsType(source, R.id.rv_game_article_page, "field 'rv_game_article_page'", RecyclerView.class);
    target.svg_load = Utils.findRequiredViewAsType(source, R.id.svg_load, "field 'svg_load'", SVGAImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameArticlePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind fails at once.
    this.target = null;

    target.srl_game_article_refresh = null;
    target.rv_game_article_page = null;
    target.svg_load = null;
  }
}
