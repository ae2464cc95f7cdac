/*
 * Connects the activity's view fields to the inflated layout and clears them again. The
 * constructor lets the base class bind first. It then looks up each view by id, checks its type
 * and stores it in the matching field. Unbind nulls every field and then lets the base class
 * release its own bindings.
 */
package com.jalrolia.gamepower.module.comment_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class CommentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    private CommentDetailActivity target;

    @UiThread
    public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View view) {
        super(target, view);
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, naming the field in
        // the message, so a layout that drops one of these ids fails at bind time.
        target.srl_comment_detail_refresh = Utils.findRequiredViewAsType(view, R.id.srl_comment_detail_refresh, "field 'srl_comment_detail_refresh'", MyRefreshLayout.class);
        target.iv_return = Utils.findRequiredViewAsType(view, R.id.iv_return, "field 'iv_return'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv_comment_detail_list = Utils.findRequiredViewAsType(view, R.id.rv_comment_detail_list, "field 'rv_comment_detail_list'", RecyclerView.class);
        target.tv_comment_detail_write_comment = Utils.findRequiredViewAsType(view, R.id.tv_comment_detail_write_comment, "field 'tv_comment_detail_write_comment'", TextView.class);
        target.pop_write_comment = Utils.findRequiredViewAsType(view, R.id.pop_write_comment, "field 'pop_write_comment'", WriteCommentPop.class);
        target.pop_reply_comment = Utils.findRequiredViewAsType(view, R.id.pop_reply_comment, "field 'pop_reply_comment'", WriteCommentPop.class);
    }

    @Override
    public void unbind() {
        CommentDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any later unbind call reaches the exception above.
        this.target = null;

        target.srl_comment_detail_refresh = null;
        target.iv_return = null;
        target.tv_title = null;
        target.rv_comment_detail_list = null;
        target.tv_comment_detail_write_comment = null;
        target.pop_write_comment = null;
        target.pop_reply_comment = null;

        super.unbind();
    }
}
