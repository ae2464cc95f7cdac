/*
 * Binds the views of PsnCupDetailInfoActivity in the ButterKnife style. The constructor first lets
 * the base binding do its own lookups, then finds each view under the source view by id and stores
 * it in the matching activity field. unbind reverses this: it nulls the same fields and then lets
 * the base class clear its own. One binding object supports one bind and one unbind; a second
 * unbind throws.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

/**
 * The fields it fills are package-visible fields of PsnCupDetailInfoActivity, so this class must
 * stay in the same package.
 */
public class PsnCupDetailInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity is held only between construction and unbind. Setting it to null is what marks
     * the binding as cleared.
     */
    private PsnCupDetailInfoActivity target;

    /**
     * Must run on the main thread, because it reads the view tree.
     */
    @UiThread
    public PsnCupDetailInfoActivity_ViewBinding(PsnCupDetailInfoActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class. A layout change that drops or retypes any of these ids fails here, when
        // the screen opens.
        target.ivCup = Utils.findRequiredViewAsType(source, R.id.iv_cup, "field 'ivCup'", ImageView.class);
        target.tvCup = Utils.findRequiredViewAsType(source, R.id.tv_cup, "field 'tvCup'", TextView.class);
        target.tvRarity = Utils.findRequiredViewAsType(source, R.id.tv_rarity, "field 'tvRarity'", TextView.class);
        target.tvGetRate = Utils.findRequiredViewAsType(source, R.id.tv_get_rate, "field 'tvGetRate'", TextView.class);
        target.tvIsHide = Utils.findRequiredViewAsType(source, R.id.tv_is_hide, "field 'tvIsHide'", TextView.class);
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
        target.linTab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.rflRefresh = Utils.findRequiredViewAsType(source, R.id.rfl_refresh, "field 'rflRefresh'", MyRefreshLayout.class);
        target.tvCupName = Utils.findRequiredViewAsType(source, R.id.tv_cup_name, "field 'tvCupName'", TextView.class);
        target.pop_write_comment = Utils.findRequiredViewAsType(source, R.id.pop_write_comment, "field 'pop_write_comment'", WriteCommentPop.class);
        target.pop_reply_comment = Utils.findRequiredViewAsType(source, R.id.pop_reply_comment, "field 'pop_reply_comment'", WriteCommentPop.class);
        target.tvCommentEdit = Utils.findRequiredViewAsType(source, R.id.tv_comment_edit, "field 'tvCommentEdit'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_get_time, "field 'tvGetTime'", TextView.class);
        target.ivReach = Utils.findRequiredViewAsType(source, R.id.iv_reach, "field 'ivReach'", ImageView.class);
        // The field receives the ViewStub itself, not the view it inflates later. Code that
        // inflates the stub gets its content from the inflate result, not from this field.
        target.viewCupCard = Utils.findRequiredViewAsType(source, R.id.vs_cup_card, "field 'viewCupCard'", ViewStub.class);
    }

    @Override
    public void unbind() {
        PsnCupDetailInfoActivity target = this.target;
        // Fails fast on a second unbind instead of silently nulling fields of an activity it no
        // longer tracks.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding counts as released even if a later step
        // throws.
        this.target = null;
        target.ivCup = null;
        target.tvCup = null;
        target.tvRarity = null;
        target.tvGetRate = null;
        target.tvIsHide = null;
        target.tvHot = null;
        target.tvNew = null;
        target.linTab = null;
        target.recyclerview = null;
        target.rflRefresh = null;
        target.tvCupName = null;
        target.pop_write_comment = null;
        target.pop_reply_comment = null;
        target.tvCommentEdit = null;
        target.tvDetail = null;
        target.tvGetTime = null;
        target.ivReach = null;
        target.viewCupCard = null;
        // The base class clears its own bindings last, mirroring the constructor, which bound them
        // first.
        super.unbind();
    }
}
