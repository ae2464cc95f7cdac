/*
 * Looks up each of LoginActivity's view fields by resource id inside the source view and assigns
 * it, then clears those same fields on unbind. The constructor lets the base binding run first,
 * keeps the target and fills fourteen fields. findRequiredViewAsType fails when a view is missing
 * or of another class, so the layout must contain every id used here. unbind works only once: it
 * nulls the kept target before clearing the fields, so a second call throws.
 */
package com.jalrolia.gamepower.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept only so unbind can reach the activity; null means the bindings were already cleared.
     */
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        // super binds the fields declared by the base activity binding before this class adds its
        // own.
        super(target, source);

        this.target = target;

        // v_status_bar is bound as a plain View, so no class check applies, unlike the typed
        // lookups below.
        target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
        target.iv_login_close = Utils.findRequiredViewAsType(source, R.id.iv_login_close, "field 'iv_login_close'", ImageView.class);
        target.tv_login_tip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'tv_login_tip'", TextView.class);
        target.et_login_phone_num = Utils.findRequiredViewAsType(source, R.id.et_login_phone_num, "field 'et_login_phone_num'", EditText.class);
        target.iv_login_phone_clear = Utils.findRequiredViewAsType(source, R.id.iv_login_phone_clear, "field 'iv_login_phone_clear'", ImageView.class);
        target.et_login_code = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'et_login_code'", EditText.class);
        target.iv_login_code_clear = Utils.findRequiredViewAsType(source, R.id.iv_login_code_clear, "field 'iv_login_code_clear'", ImageView.class);
        target.tv_login_get_code = Utils.findRequiredViewAsType(source, R.id.tv_login_get_code, "field 'tv_login_get_code'", TextView.class);
        target.tv_login_btn = Utils.findRequiredViewAsType(source, R.id.tv_login_btn, "field 'tv_login_btn'", TextView.class);
        target.iv_login_qq = Utils.findRequiredViewAsType(source, R.id.iv_login_qq, "field 'iv_login_qq'", ImageView.class);
        target.iv_login_wechat = Utils.findRequiredViewAsType(source, R.id.iv_login_wechat, "field 'iv_login_wechat'", ImageView.class);
        target.iv_login_weibo = Utils.findRequiredViewAsType(source, R.id.iv_login_weibo, "field 'iv_login_weibo'", ImageView.class);
        // The id is iv_agree while the field is ivAgree; the quoted text names the field for the
        // failure message.
        target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
        target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);

    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target has been set to null.
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling first makes a repeated unbind hit the exception above instead of clearing the
        // fields twice.
        this.target = null;

        target.v_status_bar = null;
        target.iv_login_close = null;
        target.tv_login_tip = null;
        target.et_login_phone_num = null;
        target.iv_login_phone_clear = null;
        target.et_login_code = null;
        target.iv_login_code_clear = null;
        target.tv_login_get_code = null;
        target.tv_login_btn = null;
        target.iv_login_qq = null;
        target.iv_login_wechat = null;
        target.iv_login_weibo = null;
        target.ivAgree = null;
        target.tvAgree = null;

        // Base fields are released last, after this class's own.
        super.unbind();
    }
}
