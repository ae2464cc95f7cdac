/*
 * Binds the fragment's seven annotated view fields to views found by id in the inflated layout,
 * and clears them again on unbind. The constructor fills each field through Butterknife's
 * required-view lookup, which fails rather than leaving a null when a view is missing or has
 * another type. unbind nulls the same fields and drops the target, so a second call throws.
 */
package com.jalrolia.gamepower.module.game_article;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class GameArticleCommentFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the bindings as cleared.
     */
    private GameArticleCommentFragment target;

    @UiThread
    public GameArticleCommentFragment_ViewBinding(GameArticleCommentFragment target, View source) {
        this.target = target;

        target.srl_article_comment_refresh = Utils.findRequiredViewAsType(source, R.id.srl_article_comment_refresh, "field 'srl_article_comment_refresh'", MyRefreshLayout.class);
        target.rv_info_comment = Utils.findRequiredViewAsType(source, R.id.rv_article_comment, "field 'rv_info_comment'", RecyclerView.class);
        target.tv_article_write_comment = Utils.findRequiredViewAsType(source, R.id.tv_article_write_comment, "field 'tv_article_write_comment'", TextView.class);
        target.pop_write_comment = Utils.findRequiredViewAsType(source, R.id.pop_write_comment, "field 'pop_write_comment'", WriteCommentPop.class);
        target.linTab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameArticleCommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the view references so that the fragment stops holding views after they are
        // torn down.
        target.srl_article_comment_refresh = null;
        target.rv_info_comment = null;
        target.tv_article_write_comment = null;
        target.pop_write_comment = null;
        target.linTab = null;
        target.tvHot = null;
        target.tvNew = null;
    }
}
