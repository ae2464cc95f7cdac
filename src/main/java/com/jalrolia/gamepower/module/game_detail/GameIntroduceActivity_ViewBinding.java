/*
 * Butter Knife binding for GameIntroduceActivity. After the base binding runs, the constructor
 * looks up the title bar views, the value TextViews and the row LinearLayouts by id and assigns
 * them to the activity's fields. unbind sets every one of those fields back to null, then hands
 * over to the base binding. The two methods must list the same fields, so a view added to one
 * needs a matching line in the other.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class GameIntroduceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GameIntroduceActivity target;

    @UiThread
    public GameIntroduceActivity_ViewBinding(GameIntroduceActivity target, View source) {
        // The base binding is set up first here and torn down last in unbind, so the subclass work
        // nests inside it.
        super(target, source);
        this.target =target;

        // Each lookup throws if the inflated layout lacks the id or the view has another type; the
        // quoted text names the field in that error message.
        target.iv_return = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'iv_return'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

        // Value TextViews, filled in by initEvents.
        target.tvDeveloper = Utils.findRequiredViewAsType(source, R.id.tv_developer, "field 'tvDeveloper'", TextView.class);
        target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'tvPublisher'", TextView.class);
        target.tvSaleTime = Utils.findRequiredViewAsType(source, R.id.tv_sale_time, "field 'tvSaleTime'", TextView.class);
        target.tvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'tvGameType'", TextView.class);
        target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
        target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvRom = Utils.findRequiredViewAsType(source, R.id.tv_rom, "field 'tvRom'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);

        // Row containers whose visibility initEvents toggles for each value.
        target.llDeveloper = Utils.findRequiredViewAsType(source, R.id.ll_developer, "field 'llDeveloper'", LinearLayout.class);
        target.llPublisher = Utils.findRequiredViewAsType(source, R.id.ll_publisher, "field 'llPublisher'", LinearLayout.class);
        target.llSaleTime = Utils.findRequiredViewAsType(source, R.id.ll_sale_time, "field 'llSaleTime'", LinearLayout.class);
        target.llGameType = Utils.findRequiredViewAsType(source, R.id.ll_game_type, "field 'llGameType'", LinearLayout.class);
        target.llPlatform = Utils.findRequiredViewAsType(source, R.id.ll_platform, "field 'llPlatform'", LinearLayout.class);
        target.llLanguage = Utils.findRequiredViewAsType(source, R.id.ll_language, "field 'llLanguage'", LinearLayout.class);
        target.llAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'llAge'", LinearLayout.class);
        target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
        target.llRom = Utils.findRequiredViewAsType(source, R.id.ll_rom, "field 'llRom'", LinearLayout.class);


    }

    @Override
    public void unbind() {
        GameIntroduceActivity target = this.target;
        if (target == null) {
            // Reached on a second unbind, since the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks this binding as spent.
        this.target =null;

        // After these assignments the activity holds no reference to any bound view.
        target.iv_return = null;
        target.tv_title = null;

        target.tvDeveloper = null;
        target.tvPublisher = null;
        target.tvSaleTime = null;
        target.tvGameType = null;
        target.tvPlatform = null;
        target.tvLanguage = null;
        target.tvAge = null;
        target.tvNum = null;
        target.tvRom = null;
        target.tvContent = null;

        target.llDeveloper  = null;
        target.llPublisher  = null;
        target.llSaleTime  = null;
        target.llGameType  = null;
        target.llPlatform = null;
        target.llLanguage  = null;
        target.llAge  = null;
        target.llNum  = null;
        target.llRom  = null;

        // The base binding is released last, mirroring the constructor order.
        super.unbind();
    }
}
