/*
 * Looks up the fragment's list and refresh layout by id in the given root, and sets both fields to
 * null in unbind. A missing or wrongly typed view makes findRequiredViewAsType throw. A second
 * unbind throws IllegalStateException because target is already cleared.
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

public class PsnCupFragment_ViewBinding implements Unbinder {
  private PsnCupFragment target;

  @UiThread
  public PsnCupFragment_ViewBinding(PsnCupFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rflLayout = Utils.findRequiredViewAsType(source, R.id.rfl_layout, "field 'rflLayout'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PsnCupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.rflLayout = null;
  }
}
