/*
 * Connects IntegralActivity's annotated view fields to the views in its layout and clears them
 * again later. The constructor first lets the base binding handle the base class's views. It then
 * looks up each id in the source view, checks the view's type and assigns it to the activity's
 * field. unbind reverses this.
 */
package com.jalrolia.gamepower.module.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class IntegralActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind, which is how a second unbind call is detected.
     */
    private IntegralActivity target;

    @UiThread
    public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required: a missing id or a view of another class makes the call throw,
        // and the message names the field.
        target.iv_return = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'iv_return'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.cl_integral_content = Utils.findRequiredViewAsType(source, R.id.cl_integral_content, "field 'cl_integral_content'", ConstraintLayout.class);
        target.riv_integral_img = Utils.findRequiredViewAsType(source, R.id.riv_integral_img, "field 'riv_integral_img'", RoundedImageView.class);
        target.tv_integral_name = Utils.findRequiredViewAsType(source, R.id.tv_integral_name, "field 'tv_integral_name'", TextView.class);
        target.tv_integral_price = Utils.findRequiredViewAsType(source, R.id.tv_integral_price, "field 'tv_integral_price'", TextView.class);
        target.tv_integral_title = Utils.findRequiredViewAsType(source, R.id.tv_integral_title, "field 'tv_integral_title'", TextView.class);
        target.tv_integral_desc = Utils.findRequiredViewAsType(source, R.id.tv_integral_desc, "field 'tv_integral_desc'", TextView.class);
        target.ll_integral_exchange = Utils.findRequiredViewAsType(source, R.id.ll_integral_exchange, "field 'll_integral_exchange'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IntegralActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the reference first means any later unbind call hits the check above.
        this.target = null;

        target.iv_return = null;
        target.tv_title = null;
        target.cl_integral_content = null;
        target.riv_integral_img = null;
        target.tv_integral_name = null;
        target.tv_integral_price = null;
        target.tv_integral_title = null;
        target.tv_integral_desc = null;
        target.ll_integral_exchange = null;

        // The base class's bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}
