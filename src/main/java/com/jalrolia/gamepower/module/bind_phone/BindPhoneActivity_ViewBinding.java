/*
 * Butter Knife binding that fills BindPhoneActivity's view fields from the inflated layout and
 * empties them again. The constructor runs the base binding first, then looks up each required
 * view by id with its expected type, so a missing or wrongly typed view fails during binding.
 * unbind clears the target reference before nulling the fields and only then delegates to the
 * base. A second unbind call throws because target is already null.
 */
package com.jalrolia.gamepower.module.bind_phone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class BindPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set only between construction and unbind; null marks the bindings as already cleared.
     */
    private BindPhoneActivity target;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
        super(target, source);

        this.target = target;

        target.iv_return = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'iv_return'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_bind_phone_num = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_num, "field 'et_bind_phone_num'", EditText.class);
        target.iv_bind_phone_clear = Utils.findRequiredViewAsType(source, R.id.iv_bind_phone_clear, "field 'iv_bind_phone_clear'", ImageView.class);
        target.et_bind_code = Utils.findRequiredViewAsType(source, R.id.et_bind_code, "field 'et_bind_code'", EditText.class);
        target.iv_bind_code_clear = Utils.findRequiredViewAsType(source, R.id.iv_bind_code_clear, "field 'iv_bind_code_clear'", ImageView.class);
        target.tv_bind_get_code = Utils.findRequiredViewAsType(source, R.id.tv_bind_get_code, "field 'tv_bind_get_code'", TextView.class);
        target.tv_bind_btn = Utils.findRequiredViewAsType(source, R.id.tv_bind_btn, "field 'tv_bind_btn'", TextView.class);
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_return = null;
        target.tv_title = null;
        target.et_bind_phone_num = null;
        target.iv_bind_phone_clear = null;
        target.et_bind_code = null;
        target.iv_bind_code_clear = null;
        target.tv_bind_get_code = null;
        target.tv_bind_btn = null;

        super.unbind();
    }
}
