/*
 * Looks up BadgeActivity's four view fields by id when constructed and nulls them on unbind, which
 * can run only once. The typed lookups fail when a view is missing or of the wrong class.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class BadgeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BadgeActivity target;

    @UiThread
    public BadgeActivity_ViewBinding(BadgeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rlvLock = Utils.findRequiredViewAsType(source, R.id.rlv_lock, "field 'rlvLock'", RecyclerView.class);
        target.mMyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mMyRefreshLayout'", MyRefreshLayout.class);
        // vStatusBar is looked up as a plain View with no class check.
        target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
        target.llBackground = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'llBackground'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        BadgeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw above.
        this.target = null;

        target.rlvLock = null;
        target.mMyRefreshLayout = null;
        target.vStatusBar = null;
        target.llBackground = null;

        super.unbind();
    }
}
