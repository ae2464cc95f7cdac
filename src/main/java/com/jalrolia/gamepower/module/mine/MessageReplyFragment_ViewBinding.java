/*
 * Connects MessageReplyFragment's three view fields to views found by id in a given root view, and
 * clears them again on unbind. findRequiredViewAsType fails at once if a view is missing or has
 * another type. Unbinding is allowed once only.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class MessageReplyFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so it also marks whether the bindings were already cleared.
     */
    private MessageReplyFragment target;

    @UiThread
    public MessageReplyFragment_ViewBinding(MessageReplyFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.rflLayout = Utils.findRequiredViewAsType(source, R.id.rfl_layout, "field 'rflLayout'", MyRefreshLayout.class);
        target.pop_reply_comment = Utils.findRequiredViewAsType(source, R.id.pop_reply_comment, "field 'pop_reply_comment'", WriteCommentPop.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageReplyFragment target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.rflLayout = null;
        target.pop_reply_comment = null;
    }
}
