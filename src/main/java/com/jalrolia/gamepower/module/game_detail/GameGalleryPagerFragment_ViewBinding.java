/*
 * Butter Knife binding for GameGalleryPagerFragment: the constructor finds the required
 * RecyclerView in the fragment's view and stores it, and unbind clears it.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

public class GameGalleryPagerFragment_ViewBinding implements Unbinder {
    private GameGalleryPagerFragment target;

    @UiThread
    public GameGalleryPagerFragment_ViewBinding(GameGalleryPagerFragment target, View source) {
        this.target = target;

        // This throws if the layout has no view with this id or that view is not a RecyclerView.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameGalleryPagerFragment target = this.target;
        // Unbinding twice throws here, because the first call has already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerview = null;
    }
}
