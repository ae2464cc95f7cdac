/*
 * Connects IntegralExchangeFragment's refresh layout and list fields to their views by id and
 * clears them on unbind. The constructor requires both views to exist with the stated types.
 * unbind throws if called twice and, unlike the activity's binding, has no base binding to clear.
 */
package com.jalrolia.gamepower.module.integral;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class IntegralExchangeFragment_ViewBinding implements Unbinder {
    private IntegralExchangeFragment target;

    @UiThread
    public IntegralExchangeFragment_ViewBinding(IntegralExchangeFragment target, View source) {
        this.target = target;

        target.srl_mine_page_refresh = Utils.findRequiredViewAsType(source, R.id.srl_mine_page_refresh, "field 'srl_mine_page_refresh'", MyRefreshLayout.class);
        target.rv_mine_page_list = Utils.findRequiredViewAsType(source, R.id.rv_mine_page_list, "field 'rv_mine_page_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying and then nulling this.target first makes a second call reach the exception.
        IntegralExchangeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.srl_mine_page_refresh = null;
        target.rv_mine_page_list = null;
    }
}
