/*
 * Binds recyclerview and refreshlayout into the activity after the base binding has bound the
 * shared views. unbind clears these two fields, throws if called a second time, and then lets the
 * base binding clear its own views.
 */
package com.jalrolia.gamepower.module.gamecircle;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class DisclosureListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DisclosureListActivity target;

  @UiThread
  public DisclosureListActivity_ViewBinding(DisclosureListActivity target, View source) {
    // The base binding runs first, so base views such as the title are bound before this
    // subclass's fields.
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", MyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DisclosureListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshlayout = null;

    // Called last, after this class has cleared its own fields.
    super.unbind();
  }
}
