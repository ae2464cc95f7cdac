/*
 * Looks up MineSupplyListActivity's eight annotated views, including the refresh layout and the
 * CompoundMenuPop, in the inflated layout after the base activity's binding runs, and releases
 * them on unbind.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.pop.CompoundMenuPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class MineSupplyListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; null means the bindings were already released, and a second unbind throws.
   */
  private MineSupplyListActivity target;

  @UiThread
  public MineSupplyListActivity_ViewBinding(MineSupplyListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each field is required. A missing id or a view of the wrong class throws with the quoted
    // field name, so the layout must keep all eight ids with these types.
    target.tvMineCard = Utils.findRequiredViewAsType(source, R.id.tv_mine_card, "field 'tvMineCard'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.ivTab = Utils.findRequiredViewAsType(source, R.id.iv_tab, "field 'ivTab'", ImageView.class);
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rflRefresh = Utils.findRequiredViewAsType(source, R.id.rfl_refresh, "field 'rflRefresh'", MyRefreshLayout.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    // The popup is part of the layout and is found like any other view, so cmp_pop must be a
    // CompoundMenuPop.
    target.compoundMenuPop = Utils.findRequiredViewAsType(source, R.id.cmp_pop, "field 'compoundMenuPop'", CompoundMenuPop.class);
  }

  @Override
  public void unbind() {
    MineSupplyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the old views; those fields must not
    // be used after unbind.
    target.tvMineCard = null;
    target.tvHistory = null;
    target.ivTab = null;
    target.tvTab = null;
    target.recyclerview = null;
    target.rflRefresh = null;
    target.llBtn = null;
    target.compoundMenuPop = null;

    // The base bindings are released after this class's own fields, the reverse of the
    // constructor's order.
    super.unbind();
  }
}
