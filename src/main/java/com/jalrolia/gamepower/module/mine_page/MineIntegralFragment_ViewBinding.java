/*
 * Generated ButterKnife binding that fills the eight view fields of MineIntegralFragment from the
 * inflated root by id, and clears them again in unbind.
 */
package com.jalrolia.gamepower.module.mine_page;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class MineIntegralFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private MineIntegralFragment target;

    @UiThread
    public MineIntegralFragment_ViewBinding(MineIntegralFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class throws, with the quoted
        // field name in the message. The layout must therefore contain all eight ids with these
        // types.
        target.srl_mine_integral_refresh = Utils.findRequiredViewAsType(source, R.id.srl_mine_integral_refresh, "field 'srl_mine_integral_refresh'", MyRefreshLayout.class);
        target.cl_mine_integral = Utils.findRequiredViewAsType(source, R.id.cl_mine_integral, "field 'cl_mine_integral'", ConstraintLayout.class);
        target.tv_mine_integral = Utils.findRequiredViewAsType(source, R.id.tv_mine_integral, "field 'tv_mine_integral'", TextView.class);
        target.iv_mine_integral = Utils.findRequiredViewAsType(source, R.id.iv_mine_integral, "field 'iv_mine_integral'", ImageView.class);
        target.tv_mine_integral_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_mine_integral_title_1, "field 'tv_mine_integral_title_1'", TextView.class);
        target.tv_mine_integral_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_mine_integral_title_2, "field 'tv_mine_integral_title_2'", TextView.class);
        target.rv_mine_integral_list = Utils.findRequiredViewAsType(source, R.id.rv_mine_integral_list, "field 'rv_mine_integral_list'", RecyclerView.class);
        target.tv_mine_integral_exchange_desc = Utils.findRequiredViewAsType(source, R.id.tv_mine_integral_exchange_desc, "field 'tv_mine_integral_exchange_desc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineIntegralFragment target = this.target;
        // Calling unbind twice throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree, so the fragment
        // must not use them until the next bind.
        target.srl_mine_integral_refresh = null;
        target.cl_mine_integral = null;
        target.tv_mine_integral = null;
        target.iv_mine_integral = null;
        target.tv_mine_integral_title_1 = null;
        target.tv_mine_integral_title_2 = null;
        target.rv_mine_integral_list = null;
        target.tv_mine_integral_exchange_desc = null;
    }
}
