/*
 * Binds SelectPlatformActivity's four views for ButterKnife by looking up their IDs in the source
 * view. unbind clears those fields afterwards.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class SelectPlatformActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SelectPlatformActivity target;

    @UiThread
    public SelectPlatformActivity_ViewBinding(SelectPlatformActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if an ID is missing or has the wrong view type. The quoted
        // field name is what appears in that error.
        target.hrlFollow = Utils.findRequiredViewAsType(source, R.id.hrl_follow, "field 'hrlFollow'", RecyclerView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectPlatformActivity target = this.target;
        // Unbinding is allowed only once. A second call finds target null and throws instead of
        // silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hrlFollow = null;
        target.tvConfirm = null;
        target.tvHint = null;
        target.tvSelectAll = null;

        // The subclass fields are cleared first, then the base class clears its own bindings.
        super.unbind();
    }
}
