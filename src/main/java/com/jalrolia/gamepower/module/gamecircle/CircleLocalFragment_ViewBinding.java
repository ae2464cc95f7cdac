/*
 * Connects CircleLocalFragment's @BindView fields to views in its inflated layout. The constructor
 * looks up each view id under the given root and stores the typed view in the matching fragment
 * field, and unbind clears those fields so the fragment no longer holds the views.
 */
package com.jalrolia.gamepower.module.gamecircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.other.JudgeNestedScrollView;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;

public class CircleLocalFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment; set to null by unbind, which also marks the binding as used up.
     */
    private CircleLocalFragment target;

    @UiThread
    public CircleLocalFragment_ViewBinding(CircleLocalFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the field name in the message identifies which binding failed.
        target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
        target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
        target.rlvTop = Utils.findRequiredViewAsType(source, R.id.rlv_top, "field 'rlvTop'", RecyclerView.class);
        target.tabSmart = Utils.findRequiredViewAsType(source, R.id.tab_smart, "field 'tabSmart'", SmartTabLayout.class);
        target.vpCirclePager = Utils.findRequiredViewAsType(source, R.id.vp_circle_pager, "field 'vpCirclePager'", ViewPager.class);
        target.judgeNestedscrollview = Utils.findRequiredViewAsType(source, R.id.judge_nestedscrollview, "field 'judgeNestedscrollview'", JudgeNestedScrollView.class);
        target.pop_write_comment = Utils.findRequiredViewAsType(source, R.id.pop_write_comment, "field 'pop_write_comment'", WriteCommentPop.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.rivEmptyCircleLog = Utils.findRequiredViewAsType(source, R.id.riv_empty_circle_log, "field 'rivEmptyCircleLog'", RoundedImageView.class);
        target.tvEmptyFollow = Utils.findRequiredViewAsType(source, R.id.tv_empty_follow, "field 'tvEmptyFollow'", TextView.class);
        target.tvEmptyAddPost = Utils.findRequiredViewAsType(source, R.id.tv_empty_add_post, "field 'tvEmptyAddPost'", TextView.class);
        target.rlEmptyCircle = Utils.findRequiredViewAsType(source, R.id.rl_empty_circle, "field 'rlEmptyCircle'", RelativeLayout.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvCircleInfo = Utils.findRequiredViewAsType(source, R.id.tv_circle_info, "field 'tvCircleInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleLocalFragment target = this.target;
        // A second unbind call fails here rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field bound in the constructor is cleared, so the fragment keeps no references to
        // the views it was unbound from.
        target.ivCircle = null;
        target.tvCircle = null;
        target.rlvTop = null;
        target.tabSmart = null;
        target.vpCirclePager = null;
        target.judgeNestedscrollview = null;
        target.pop_write_comment = null;
        target.tvFollow = null;
        target.rivEmptyCircleLog = null;
        target.tvEmptyFollow = null;
        target.tvEmptyAddPost = null;
        target.rlEmptyCircle = null;
        target.tvDesc = null;
        target.tvCircleInfo = null;
    }
}
