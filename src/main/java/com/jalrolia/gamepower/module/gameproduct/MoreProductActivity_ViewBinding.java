/*
 * Binds MoreProductActivity's list and refresh layout after the base activity's views, and clears
 * them before the base views on unbind. A repeated unbind throws.
 */
package com.jalrolia.gamepower.module.gameproduct;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class MoreProductActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MoreProductActivity target;

  @UiThread
  public MoreProductActivity_ViewBinding(MoreProductActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups fail at once on a missing id or a wrong view type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rflLayout = Utils.findRequiredViewAsType(source, R.id.rfl_layout, "field 'rflLayout'", MyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoreProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets the check above reject a second unbind call.
    this.target = null;

    target.recyclerview = null;
    target.rflLayout = null;

    super.unbind();
  }
}
