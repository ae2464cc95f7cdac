/*
 * Generated ButterKnife binding that assigns the refresh layout, list and pager of
 * MineMessageFragment by id and nulls them in unbind.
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
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class MineMessageFragment_ViewBinding implements Unbinder {
    private MineMessageFragment target;

    @UiThread
    public MineMessageFragment_ViewBinding(MineMessageFragment target, View source) {
        this.target = target;

        // All three views are required, so a missing id or a wrong view class throws. The list and
        // refresh layout are bound even though initView only hides or disables them.
        target.srl_mine_page_refresh = Utils.findRequiredViewAsType(source, R.id.srl_mine_page_refresh, "field 'srl_mine_page_refresh'", MyRefreshLayout.class);
        target.rv_mine_page_list = Utils.findRequiredViewAsType(source, R.id.rv_mine_page_list, "field 'rv_mine_page_list'", RecyclerView.class);
        target.vp_mine_page_pager = Utils.findRequiredViewAsType(source, R.id.vp_mine_page_pager, "field 'vp_mine_page_pager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineMessageFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl_mine_page_refresh = null;
        target.rv_mine_page_list = null;
        target.vp_mine_page_pager = null;
    }
}
