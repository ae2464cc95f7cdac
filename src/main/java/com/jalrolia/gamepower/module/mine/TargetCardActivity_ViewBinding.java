/*
 * Connects TargetCardActivity's view fields to views in its layout and releases them again. The
 * constructor finds each field by id with findRequiredViewAsType, which throws, naming the field,
 * if a view is missing or has the wrong type. unbind nulls the same five fields before letting the
 * base binding release the fields it set.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.power.lib.widgets.ViewPagerFixed;

public class TargetCardActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TargetCardActivity target;

    @UiThread
    public TargetCardActivity_ViewBinding(TargetCardActivity target, View source) {
        super(target, source);

        this.target = target;

        target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab_target, "field 'stlTab'", SlidingTabLayout.class);
        target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.vpCard = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'vpCard'", ViewPagerFixed.class);
        target.linTab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TargetCardActivity target = this.target;
        // A second unbind finds target already null and throws rather than doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.stlTab = null;
        target.tvYes = null;
        target.tvNo = null;
        target.vpCard = null;
        target.linTab = null;

        super.unbind();
    }
}
