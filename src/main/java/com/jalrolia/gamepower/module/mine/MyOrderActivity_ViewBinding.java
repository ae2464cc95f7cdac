/*
 * Binds MyOrderActivity's tab strip and pager by id, on top of the base activity's bindings, and
 * releases them. The constructor calls super first so the base fields are bound before these two.
 * unbind nulls this class's fields, then hands over to the base unbind, and throws if it is called
 * twice.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.power.lib.widgets.ViewPagerFixed;

public class MyOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyOrderActivity target;

    @UiThread
    public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
        super(target, source);
        this.target = target;

        target.stlTabOrder = Utils.findRequiredViewAsType(source, R.id.stl_tab_order, "field 'stlTabOrder'", SlidingTabLayout.class);
        target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPagerFixed.class);
    }

    @Override
    public void unbind() {
        MyOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.stlTabOrder = null;
        target.vpOrder = null;

        // The base bindings are released last, after this class's own fields.
        super.unbind();
    }
}
