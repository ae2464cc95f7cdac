/*
 * Butter Knife binding for PostListFragment: the constructor looks up the list and the refresh
 * layout in the inflated view and assigns them to the fragment's fields, and unbind clears them.
 */
package com.jalrolia.gamepower.module.gamecircle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class PostListFragment_ViewBinding implements Unbinder {
  private PostListFragment fragment;

  @UiThread
  public PostListFragment_ViewBinding(PostListFragment fragment, View source) {
    this.fragment = fragment;

    // Throws at bind time if either id is missing or refers to a view of another type.
    fragment.rlvCircle = Utils.findRequiredViewAsType(source, R.id.rlv_circle, "field 'rlvCircle'", RecyclerView.class);
    fragment.srlCircleRefresh = Utils.findRequiredViewAsType(source, R.id.srl_circle_refresh, "field 'srlCircleRefresh'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostListFragment fragment = this.fragment;
    // Calling unbind twice throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.rlvCircle = null;
    fragment.srlCircleRefresh = null;
  }
}
