/*
 * Connects CircleArticleActivity's bound fields and its publish click to views in the inflated
 * layout, after the base binding has bound the base fields. Each lookup is required, so a missing
 * id or a view of the wrong type throws at construction. unbind reverses this: it nulls every
 * field, detaches the click listener and then unbinds the base. A second call throws
 * IllegalStateException.
 */
package com.jalrolia.gamepower.module.gamecircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.pop.BottomPostPop;
import com.jalrolia.gamepower.widget.pop.SharePop;

public class CircleArticleActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CircleArticleActivity target;
    /**
     * Kept so that unbind can remove the click listener from the publish button.
     */
    private View publishClickView;

    @UiThread
    public CircleArticleActivity_ViewBinding(CircleArticleActivity target, View source) {
        super(target, source);
        this.target = target;
        target.bottomPostPop = Utils.findRequiredViewAsType(source, R.id.pop_post, "field 'bottomPostPop'", BottomPostPop.class);
        // A single lookup serves both the field and the click handler, so the error text names
        // both.
        View view = Utils.findRequiredView(source, R.id.iv_publish_post, "field 'ivPublishPost' and method 'onViewClicked'");
        target.ivPublishPost = Utils.castView(view, R.id.iv_publish_post, "field 'ivPublishPost'", ImageView.class);
        this.publishClickView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap toggles the post
        // pop once instead of opening and closing it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.pop_game_article_share = Utils.findRequiredViewAsType(source, R.id.pop_game_article_share, "field 'pop_game_article_share'", SharePop.class);
        target.rivCircleLog = Utils.findRequiredViewAsType(source, R.id.riv_circle_log, "field 'rivCircleLog'", RoundedImageView.class);
        target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
        target.llCircle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    }

    @Override
    public void unbind() {
        CircleArticleActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.bottomPostPop = null;
        target.ivPublishPost = null;
        target.pop_game_article_share = null;
        target.rivCircleLog = null;
        target.tvCircleName = null;
        target.llCircle = null;
        target.tvFollow = null;
        // Detaches the click so the listener no longer holds the activity.
        this.publishClickView.setOnClickListener(null);
        this.publishClickView = null;
        super.unbind();
    }
}
