/*
 * Sets the popular fragment's recycler view field from the inflated layout, looking it up by id
 * and type and failing if it is absent. unbind nulls the field and drops the stored target, and a
 * second unbind throws IllegalStateException.
 */
package com.jalrolia.gamepower.module.discover;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

public class DiscoverPopularFragment_ViewBinding implements Unbinder {
  private DiscoverPopularFragment target;

  @UiThread
  public DiscoverPopularFragment_ViewBinding(DiscoverPopularFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverPopularFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
