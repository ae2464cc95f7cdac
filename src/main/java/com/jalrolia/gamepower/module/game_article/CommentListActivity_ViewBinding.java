/*
 * Binds CommentListActivity's annotated view fields to views in the inflated layout, and clears
 * them again on unbind. The constructor fills each field from its layout id, and unbind nulls each
 * one and can run only once.
 */
package com.jalrolia.gamepower.module.game_article;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;
import com.jalrolia.gamepower.widget.pop.WriteCommentWorthPop;
import com.jalrolia.power.lib.widgets.ImagePathLayout;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class CommentListActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared in unbind. A null value shows the bindings were already
     * released.
     */
    private CommentListActivity target;

    @UiThread
    public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
        // The superclass binds the base activity's own fields first.
        super(target, source);
        this.target = target;
        // findRequiredViewAsType fails if the id is missing or the view has a different class. The
        // quoted field name is used only in that error message.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", MyRefreshLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.iplNotworth = Utils.findRequiredViewAsType(source, R.id.ipl_notworth, "field 'iplNotworth'", ImagePathLayout.class);
        target.iplWorth = Utils.findRequiredViewAsType(source, R.id.ipl_worth, "field 'iplWorth'", ImagePathLayout.class);
        target.tvWorth = Utils.findRequiredViewAsType(source, R.id.tv_worth, "field 'tvWorth'", TextView.class);
        target.tvNotworth = Utils.findRequiredViewAsType(source, R.id.tv_notworth, "field 'tvNotworth'", TextView.class);
        target.tvWorthNum = Utils.findRequiredViewAsType(source, R.id.tv_worth_num, "field 'tvWorthNum'", TextView.class);
        target.tvNotworthNum = Utils.findRequiredViewAsType(source, R.id.tv_notworth_num, "field 'tvNotworthNum'", TextView.class);
        target.atWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'atWriteComment'", TextView.class);
        target.pop_write_comment = Utils.findRequiredViewAsType(source, R.id.pop_write_comment, "field 'pop_write_comment'", WriteCommentWorthPop.class);
        target.pop_reply_comment = Utils.findRequiredViewAsType(source, R.id.pop_reply_comment, "field 'pop_reply_comment'", WriteCommentPop.class);
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
        target.linTab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CommentListActivity target = this.target;
        if (target == null) {
            // A second unbind ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated call hits the check above.
        this.target = null;
        target.recyclerview = null;
        target.refreshlayout = null;
        target.tvNum = null;
        target.iplNotworth = null;
        target.iplWorth = null;
        target.tvWorth = null;
        target.tvNotworth = null;
        target.tvWorthNum = null;
        target.tvNotworthNum = null;
        target.atWriteComment = null;
        target.pop_write_comment = null;
        target.pop_reply_comment = null;
        target.tvHot = null;
        target.tvNew = null;
        target.linTab = null;
        // The base bindings are released last.
        super.unbind();
    }
}
