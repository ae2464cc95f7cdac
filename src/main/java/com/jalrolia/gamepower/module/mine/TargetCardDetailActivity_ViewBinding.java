/*
 * Connects TargetCardDetailActivity's view fields, including the popup, to views in its layout and
 * releases them again. The constructor looks each one up by id with findRequiredViewAsType, which
 * throws, naming the field, when a view is missing or has another type. unbind nulls the same four
 * fields and then has the base binding release the fields it set up.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.pop.TargetCradPop;

public class TargetCardDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TargetCardDetailActivity target;

    @UiThread
    public TargetCardDetailActivity_ViewBinding(TargetCardDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tvExpendNum = Utils.findRequiredViewAsType(source, R.id.tv_expend_num, "field 'tvExpendNum'", TextView.class);
        target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
        target.mTargetCardPop = Utils.findRequiredViewAsType(source, R.id.pop_targetcard, "field 'mTargetCardPop'", TargetCradPop.class);
    }

    @Override
    public void unbind() {
        TargetCardDetailActivity target = this.target;
        // Unbinding twice throws here, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerview = null;
        target.tvExpendNum = null;
        target.llConfirm = null;
        target.mTargetCardPop = null;

        super.unbind();
    }
}
