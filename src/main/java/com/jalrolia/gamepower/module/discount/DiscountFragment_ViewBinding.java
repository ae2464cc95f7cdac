/*
 * Connects DiscountFragment's view fields to views in an inflated layout and clears them again.
 * The constructor resolves every field by id with Utils.findRequiredViewAsType, which throws if a
 * view is missing or of the wrong type and names the field in the message. unbind nulls the same
 * fields and may succeed only once.
 */
package com.jalrolia.gamepower.module.discount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.pop.DropDownMenuPop;
import com.jalrolia.gamepower.widget.pop.SlidingMenuPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class DiscountFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
     */
    private DiscountFragment target;

    @UiThread
    public DiscountFragment_ViewBinding(DiscountFragment target, View source) {
        this.target = target;

        // Lookups run in field order, so the first missing or mistyped view stops the binding with
        // an exception and leaves later fields unset.
        target.tab_smart = Utils.findRequiredViewAsType(source, R.id.tab_smart, "field 'tab_smart'", SmartTabLayout.class);
        target.ll_discount_filter_composite = Utils.findRequiredViewAsType(source, R.id.ll_discount_filter_composite, "field 'll_discount_filter_composite'", LinearLayout.class);
        target.iv_discount_filter_composite = Utils.findRequiredViewAsType(source, R.id.iv_discount_filter_composite, "field 'iv_discount_filter_composite'", ImageView.class);
        target.tv_discount_filter_num = Utils.findRequiredViewAsType(source, R.id.tv_discount_filter_num, "field 'tv_discount_filter_num'", TextView.class);
        target.llPlatforms = Utils.findRequiredViewAsType(source, R.id.ll_platforms, "field 'llPlatforms'", LinearLayout.class);
        target.tv_is_chinese = Utils.findRequiredViewAsType(source, R.id.tv_is_chinese, "field 'tv_is_chinese'", TextView.class);
        target.ll_discount_filter_filter = Utils.findRequiredViewAsType(source, R.id.ll_discount_filter_filter, "field 'll_discount_filter_filter'", LinearLayout.class);
        target.tv_discount_filter_filter = Utils.findRequiredViewAsType(source, R.id.tv_discount_filter_filter, "field 'tv_discount_filter_filter'", TextView.class);
        target.iv_discount_filter_filter = Utils.findRequiredViewAsType(source, R.id.iv_discount_filter_filter, "field 'iv_discount_filter_filter'", ImageView.class);
        target.srl_discount_refresh = Utils.findRequiredViewAsType(source, R.id.srl_discount_refresh, "field 'srl_discount_refresh'", MyRefreshLayout.class);
        target.vp_discount_pager = Utils.findRequiredViewAsType(source, R.id.vp_discount_pager, "field 'vp_discount_pager'", ViewPager.class);
        target.pop_history_composite = Utils.findRequiredViewAsType(source, R.id.pop_history_composite, "field 'pop_history_composite'", DropDownMenuPop.class);
        target.pop_discount_filter_filter = Utils.findRequiredViewAsType(source, R.id.pop_discount_filter_filter, "field 'pop_discount_filter_filter'", SlidingMenuPop.class);
        target.tvHistoryFilterComposite = Utils.findRequiredViewAsType(source, R.id.tv_history_filter_composite, "field 'tvHistoryFilterComposite'", TextView.class);
        target.ivHistoryFilterComposite = Utils.findRequiredViewAsType(source, R.id.iv_history_filter_composite, "field 'ivHistoryFilterComposite'", ImageView.class);
        target.llHistoryFilterComposite = Utils.findRequiredViewAsType(source, R.id.ll_history_filter_composite, "field 'llHistoryFilterComposite'", LinearLayout.class);
        target.relFilter = Utils.findRequiredViewAsType(source, R.id.rel_filter, "field 'relFilter'", RelativeLayout.class);
        target.tvWish = Utils.findRequiredViewAsType(source, R.id.tv_Wish, "field 'tvWish'", TextView.class);
        target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountFragment t = target;
        // A second unbind fails here instead of silently touching the fragment again.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the view fields, so a later call sees null even while the
        // fragment reference t is still in use.
        target = null;

        // Every field the constructor set is nulled, so code running after unbind must check these
        // fields for null, as loadPlatforms and syncPlatform do for the filter panel.
        t.tab_smart = null;
        t.ll_discount_filter_composite = null;
        t.iv_discount_filter_composite = null;
        t.tv_discount_filter_num = null;
        t.llPlatforms = null;
        t.tv_is_chinese = null;
        t.ll_discount_filter_filter = null;
        t.tv_discount_filter_filter = null;
        t.iv_discount_filter_filter = null;
        t.srl_discount_refresh = null;
        t.vp_discount_pager = null;
        t.pop_history_composite = null;
        t.pop_discount_filter_filter = null;
        t.tvHistoryFilterComposite = null;
        t.ivHistoryFilterComposite = null;
        t.llHistoryFilterComposite = null;
        t.relFilter = null;
        t.tvWish = null;
        t.rel = null;
    }
}
