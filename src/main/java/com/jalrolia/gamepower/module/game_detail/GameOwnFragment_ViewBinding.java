/*
 * Butter Knife binding for GameOwnFragment: the constructor finds the RecyclerView and the
 * MyRefreshLayout in the fragment's view and assigns them, and unbind clears both fields.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class GameOwnFragment_ViewBinding implements Unbinder {
    private GameOwnFragment target;

    @UiThread
    public GameOwnFragment_ViewBinding(GameOwnFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // Like the lookup above, this throws if the id is missing or the view is of another type.
        target.rflLayout = Utils.findRequiredViewAsType(source, R.id.rfl_layout, "field 'rflLayout'", MyRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameOwnFragment target = this.target;
        // Unbinding twice throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerview = null;
        target.rflLayout = null;
    }
}
