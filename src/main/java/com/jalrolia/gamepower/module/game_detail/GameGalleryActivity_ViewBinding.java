/*
 * Butter Knife binding for GameGalleryActivity. The constructor lets the base binding run first,
 * then looks up the back button, tab strip and pager by id and stores them in the activity. unbind
 * clears them again before handing over to the base class.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class GameGalleryActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GameGalleryActivity target;

    @UiThread
    public GameGalleryActivity_ViewBinding(GameGalleryActivity target, View source) {
        super(target, source);
        this.target = target;
        target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SlidingTabLayout.class);
        target.vpGame = Utils.findRequiredViewAsType(source, R.id.vp_game, "field 'vpGame'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GameGalleryActivity target = this.target;
        // A second unbind call lands here, since the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivReturn = null;
        target.stlTab = null;
        target.vpGame = null;

        super.unbind();
    }
}
