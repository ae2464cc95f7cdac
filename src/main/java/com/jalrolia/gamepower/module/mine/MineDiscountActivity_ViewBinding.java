/*
 * Binds MineDiscountActivity's list and refresh-layout fields by id, on top of the base activity
 * bindings set up by the superclass. unbind clears these fields and then hands off to the
 * superclass unbind. Unbinding is allowed once only.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class MineDiscountActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MineDiscountActivity target;

    @UiThread
    public MineDiscountActivity_ViewBinding(MineDiscountActivity target, View source) {
        // The superclass runs first, so the base activity's views are bound before these two
        // fields.
        super(target, source);

        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.rflLayout = Utils.findRequiredViewAsType(source, R.id.rfl_layout, "field 'rflLayout'", MyRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MineDiscountActivity target = this.target;
        // target is null after the first unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.rflLayout = null;

        // The subclass fields are cleared before the base ones, the reverse of the bind order.
        super.unbind();
    }
}
