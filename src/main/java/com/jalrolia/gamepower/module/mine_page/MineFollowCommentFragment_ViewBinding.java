/*
 * Generated ButterKnife binding that looks up the refresh layout and the list by id in the given
 * root view and stores them in the fragment's fields; unbind clears them again.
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

public class MineFollowCommentFragment_ViewBinding implements Unbinder {
    private MineFollowCommentFragment target;

    @UiThread
    public MineFollowCommentFragment_ViewBinding(MineFollowCommentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.srl_mine_page_refresh = Utils.findRequiredViewAsType(source, R.id.srl_mine_page_refresh, "field 'srl_mine_page_refresh'", MyRefreshLayout.class);
        target.rv_mine_page_list = Utils.findRequiredViewAsType(source, R.id.rv_mine_page_list, "field 'rv_mine_page_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFollowCommentFragment target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl_mine_page_refresh = null;
        target.rv_mine_page_list = null;
    }
}
