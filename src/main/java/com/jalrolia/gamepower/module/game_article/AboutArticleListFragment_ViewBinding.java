/*
 * Copies the fragment's recycler view and refresh layout out of the inflated view by id, and
 * clears both fields on unbind. Each lookup is required, so a missing id or a wrong view type
 * fails when the binding is built.
 */
package com.jalrolia.gamepower.module.game_article;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class AboutArticleListFragment_ViewBinding implements Unbinder {
  private AboutArticleListFragment target;

  @UiThread
  public AboutArticleListFragment_ViewBinding(AboutArticleListFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rflLayout = Utils.findRequiredViewAsType(source, R.id.rfl_layout, "field 'rflLayout'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutArticleListFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.rflLayout = null;
  }
}
