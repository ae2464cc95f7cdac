/*
 * Binds MinePublishFragment's four views by id from the given root view into its fields, and
 * clears them on unbind. Each lookup throws when an id is absent or the view has another type,
 * quoting the field name in the message. This binding chains to no base binding, and a second call
 * to unbind throws IllegalStateException.
 */
package com.jalrolia.gamepower.module.mine_page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.other.NoScrollViewPager;
import com.jalrolia.gamepower.widget.pop.MinePublishMenuPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class MinePublishFragment_ViewBinding implements Unbinder {
    private MinePublishFragment target;

    @UiThread
    public MinePublishFragment_ViewBinding(MinePublishFragment target, View source) {
        this.target = target;

        target.srl_mine_page_refresh = Utils.findRequiredViewAsType(source, R.id.srl_mine_page_refresh, "field 'srl_mine_page_refresh'", MyRefreshLayout.class);
        target.rv_mine_page_list = Utils.findRequiredViewAsType(source, R.id.rv_mine_page_list, "field 'rv_mine_page_list'", RecyclerView.class);
        target.vp_mine_page_pager = Utils.findRequiredViewAsType(source, R.id.vp_mine_page_pager, "field 'vp_mine_page_pager'", NoScrollViewPager.class);
        target.pop_publish_menu = Utils.findRequiredViewAsType(source, R.id.pop_publish_menu, "field 'pop_publish_menu'", MinePublishMenuPop.class);
    }

    /**
     * Marks unbind so that any override is expected to call it.
     */
    @CallSuper
    @Override
    public void unbind() {
        MinePublishFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated call fail at the check above.
        this.target = null;

        target.srl_mine_page_refresh = null;
        target.rv_mine_page_list = null;
        target.vp_mine_page_pager = null;
        target.pop_publish_menu = null;
    }
}
