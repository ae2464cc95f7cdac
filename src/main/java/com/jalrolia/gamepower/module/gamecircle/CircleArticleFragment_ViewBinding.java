/*
 * Binds the fragment's RecyclerView and refresh layout from the inflated view; both are required,
 * so a missing id throws. unbind nulls them and throws IllegalStateException if called twice;
 * there are no click bindings to detach.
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

public class CircleArticleFragment_ViewBinding implements Unbinder {
    private CircleArticleFragment target;

    @UiThread
    public CircleArticleFragment_ViewBinding(CircleArticleFragment target, View source) {
        this.target = target;
        target.rlvCircle = Utils.findRequiredViewAsType(source, R.id.rlv_circle, "field 'rlvCircle'", RecyclerView.class);
        target.srlCircleRefresh = Utils.findRequiredViewAsType(source, R.id.srl_circle_refresh, "field 'srlCircleRefresh'", MyRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleArticleFragment target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rlvCircle = null;
        target.srlCircleRefresh = null;
    }
}
