/*
 * Connects CircleListActivity's six search-screen fields to views in source by id, and nulls them
 * again on unbind. The base binding handles its own fields first when binding and last when
 * unbinding. A nulled target makes a second unbind throw.
 */
package com.jalrolia.gamepower.module.gamecircle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class CircleListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CircleListActivity target;

  @UiThread
  public CircleListActivity_ViewBinding(CircleListActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class throws
    // IllegalStateException naming the quoted field.
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlvCircle = Utils.findRequiredViewAsType(source, R.id.rlv_circle, "field 'rlvCircle'", RecyclerView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.rflLayout = Utils.findRequiredViewAsType(source, R.id.rfl_layout, "field 'rflLayout'", MyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CircleListActivity target = this.target;
    // Reached only on a repeated unbind, since the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.rlvCircle = null;
    target.editSearch = null;
    target.ivClear = null;
    target.rflLayout = null;

    // Base bindings are released after this class's fields.
    super.unbind();
  }
}
