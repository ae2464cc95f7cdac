/*
 * Binds the fragment's list and refresh layout fields to views found by id under the given root,
 * and clears them on unbind. A missing or mistyped view makes findRequiredViewAsType throw with
 * the field name in its message, and a second unbind throws because target is already null.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class TargetCardFragment_ViewBinding implements Unbinder {
    private TargetCardFragment target;

    @UiThread
    public TargetCardFragment_ViewBinding(TargetCardFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.rflLayout = Utils.findRequiredViewAsType(source, R.id.rfl_layout, "field 'rflLayout'", MyRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TargetCardFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerview = null;
        target.rflLayout = null;
    }
}
