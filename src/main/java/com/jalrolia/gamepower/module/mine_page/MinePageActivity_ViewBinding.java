/*
 * Looks up MinePageActivity's six views by id in the given root view, stores them in the
 * activity's fields, and nulls them again on unbind. The super call lets BaseActivity_ViewBinding
 * bind its own fields first, and unbind releases those last. If an id is missing or a view has
 * another type, Utils.findRequiredViewAsType throws during construction, naming the quoted field
 * in its message. A second unbind throws IllegalStateException.
 */
package com.jalrolia.gamepower.module.mine_page;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.pop.SharePop;

public class MinePageActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null in unbind, where a null value marks the bindings as already released.
     */
    private MinePageActivity target;

    @UiThread
    public MinePageActivity_ViewBinding(MinePageActivity target, View source) {
        super(target, source);
        this.target = target;

        target.iv_return = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'iv_return'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_right_btn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tv_right_btn'", TextView.class);
        target.stl_tab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stl_tab'", SlidingTabLayout.class);
        target.ll_mine_page = Utils.findRequiredViewAsType(source, R.id.ll_mine_page, "field 'll_mine_page'", LinearLayout.class);
        target.pop_game_article_share = Utils.findRequiredViewAsType(source, R.id.pop_game_article_share, "field 'pop_game_article_share'", SharePop.class);
    }

    @Override
    public void unbind() {
        MinePageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind fail at the check above.
        this.target = null;

        target.iv_return = null;
        target.tv_title = null;
        target.tv_right_btn = null;
        target.stl_tab = null;
        target.ll_mine_page = null;
        target.pop_game_article_share = null;

        // The base binding's fields are released after this class's own.
        super.unbind();
    }
}
