/*
 * Assigns MineArticleListFragment's refresh layout and RecyclerView fields from a root view, and
 * clears them again when unbind is called.
 */
package com.jalrolia.gamepower.module.mine_page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class MineArticleListFragment_ViewBinding implements Unbinder {
    private MineArticleListFragment target;

    @UiThread
    public MineArticleListFragment_ViewBinding(MineArticleListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view has another
        // type, and it quotes the field name in the error.
        target.srl_mine_page_refresh = Utils.findRequiredViewAsType(source, R.id.srl_mine_page_refresh, "field 'srl_mine_page_refresh'", MyRefreshLayout.class);
        target.rv_mine_page_list = Utils.findRequiredViewAsType(source, R.id.rv_mine_page_list, "field 'rv_mine_page_list'", RecyclerView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        MineArticleListFragment target = this.target;
        // target is nulled by the first unbind, so a second call fails here with
        // IllegalStateException instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl_mine_page_refresh = null;
        target.rv_mine_page_list = null;
    }
}
