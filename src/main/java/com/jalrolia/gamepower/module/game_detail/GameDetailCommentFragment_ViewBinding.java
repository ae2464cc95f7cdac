/*
 * Connects each annotated view field of the fragment to the view with the matching id under
 * source, and clears those fields again in unbind. findRequiredViewAsType fails with an exception
 * naming the field when a view is missing or of another type, so the layout must provide every id
 * listed. The field name and id need not match: rv_info_comment is bound from rv_article_comment.
 * Binding must come before the fragment's initView and updateScoreCounts use these fields, and
 * unbind may be called only once.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.other.JudgeNestedScrollView;
import com.jalrolia.gamepower.widget.pop.DropDownMenuPopGameComment;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class GameDetailCommentFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private GameDetailCommentFragment target;

    @UiThread
    public GameDetailCommentFragment_ViewBinding(GameDetailCommentFragment target, View source) {
        this.target = target;

        target.srl_article_comment_refresh = Utils.findRequiredViewAsType(source, R.id.srl_article_comment_refresh, "field 'srl_article_comment_refresh'", MyRefreshLayout.class);
        target.rv_info_comment = Utils.findRequiredViewAsType(source, R.id.rv_article_comment, "field 'rv_info_comment'", RecyclerView.class);
        target.judge_nestedscrollview = Utils.findRequiredViewAsType(source, R.id.judge_nestedscrollview, "field 'judge_nestedscrollview'", JudgeNestedScrollView.class);
        target.relScore = Utils.findRequiredViewAsType(source, R.id.rel_score, "field 'relScore'", LinearLayout.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.tvWantto = Utils.findRequiredViewAsType(source, R.id.tv_wantto, "field 'tvWantto'", TextView.class);
        target.tvPlayed = Utils.findRequiredViewAsType(source, R.id.tv_played, "field 'tvPlayed'", TextView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.linFilter = Utils.findRequiredViewAsType(source, R.id.lin_filter, "field 'linFilter'", LinearLayout.class);
        target.iv_filter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
        target.tvFavorableComments = Utils.findRequiredViewAsType(source, R.id.tv_favorable_comments, "field 'tvFavorableComments'", TextView.class);
        target.tvFavorableCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_favorable_comments_num, "field 'tvFavorableCommentsNum'", TextView.class);
        target.tvMidComments = Utils.findRequiredViewAsType(source, R.id.tv_mid_comments, "field 'tvMidComments'", TextView.class);
        target.tvMidCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_mid_comments_num, "field 'tvMidCommentsNum'", TextView.class);
        target.tvDifferenceComments = Utils.findRequiredViewAsType(source, R.id.tv_difference_comments, "field 'tvDifferenceComments'", TextView.class);
        target.tvDifferenceCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_difference_comments_num, "field 'tvDifferenceCommentsNum'", TextView.class);
        target.rlFavorableComments = Utils.findRequiredViewAsType(source, R.id.rl_favorable_comments, "field 'rlFavorableComments'", RelativeLayout.class);
        target.rlMidComments = Utils.findRequiredViewAsType(source, R.id.rl_mid_comments, "field 'rlMidComments'", RelativeLayout.class);
        target.rlDifferenceComments = Utils.findRequiredViewAsType(source, R.id.rl_difference_comments, "field 'rlDifferenceComments'", RelativeLayout.class);
        target.linOpinion = Utils.findRequiredViewAsType(source, R.id.lin_opinion, "field 'linOpinion'", LinearLayout.class);
        target.pop_filter_composite = Utils.findRequiredViewAsType(source, R.id.pop_filter_composite, "field 'pop_filter_composite'", DropDownMenuPopGameComment.class);
        target.lin_tab_played = Utils.findRequiredViewAsType(source, R.id.lin_tab_played, "field 'lin_tab_played'", LinearLayout.class);
        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
        target.tvAllCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_all_comments_num, "field 'tvAllCommentsNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before the fields makes a second unbind throw instead of running twice.
        GameDetailCommentFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every view field stops the fragment from keeping its old view tree; any later
        // use of these fields throws NullPointerException until a new binding is made.
        target.srl_article_comment_refresh = null;
        target.rv_info_comment = null;
        target.judge_nestedscrollview = null;
        target.relScore = null;
        target.tvComment = null;
        target.tvCommentNum = null;
        target.tvWantto = null;
        target.tvPlayed = null;
        target.tvFilter = null;
        target.linFilter = null;
        target.iv_filter = null;
        target.tvFavorableComments = null;
        target.tvFavorableCommentsNum = null;
        target.tvMidComments = null;
        target.tvMidCommentsNum = null;
        target.tvDifferenceComments = null;
        target.tvDifferenceCommentsNum = null;
        target.rlFavorableComments = null;
        target.rlMidComments = null;
        target.rlDifferenceComments = null;
        target.linOpinion = null;
        target.pop_filter_composite = null;
        target.lin_tab_played = null;
        target.lin = null;
        target.tvAllCommentsNum = null;
    }
}
