/*
 * Connects MineWanttoFragment's list and refresh-layout fields to views in its inflated layout,
 * and clears them again. The constructor looks up both views by id and type. unbind nulls the two
 * fields and the target, so a second unbind throws IllegalStateException.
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

public class MineWanttoFragment_ViewBinding implements Unbinder {
    private MineWanttoFragment target;

    @UiThread
    public MineWanttoFragment_ViewBinding(MineWanttoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type.
        target.rvGameList = Utils.findRequiredViewAsType(source, R.id.rv_game_list, "field 'rvGameList'", RecyclerView.class);
        target.srlGameListRefresh = Utils.findRequiredViewAsType(source, R.id.srl_game_list_refresh, "field 'srlGameListRefresh'", MyRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineWanttoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail the null check.
        this.target = null;

        target.rvGameList = null;
        target.srlGameListRefresh = null;
    }
}
