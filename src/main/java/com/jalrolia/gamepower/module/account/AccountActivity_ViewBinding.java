/*
 * Looks up each of the account screen's views by resource id inside the given source view and
 * stores it in the matching field of an AccountActivity, then clears those same fields on unbind.
 * The constructor runs the parent binding first, keeps the target, and then fills the fields.
 * Unbind works the other way round: it drops the target, nulls each field, and only then calls the
 * parent unbind. Construction must come before unbind, and unbind may run only once per binding.
 */
package com.jalrolia.gamepower.module.account;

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

public class AccountActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set only between construction and unbind; unbind nulls it, and that null is how a second
     * unbind is detected.
     */
    private AccountActivity target;

    @UiThread
    public AccountActivity_ViewBinding(AccountActivity target, View source) {
        // The parent binding runs first, so base-class fields are set before this class's own
        // lookups.
        super(target, source);

        this.target = target;

        // Each findRequiredViewAsType call throws if the id is absent from source or the view is
        // not of the given class, quoting the field name in the message, so a layout missing any
        // of these ids fails here rather than later through a null field.
        target.iv_return = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'iv_return'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_user_head = Utils.findRequiredViewAsType(source, R.id.ll_user_head, "field 'll_user_head'", LinearLayout.class);
        target.riv_user_head = Utils.findRequiredViewAsType(source, R.id.riv_user_head, "field 'riv_user_head'", RoundedImageView.class);
        target.ll_user_nickname = Utils.findRequiredViewAsType(source, R.id.ll_user_nickname, "field 'll_user_nickname'", LinearLayout.class);
        target.tv_user_nickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tv_user_nickname'", TextView.class);
        target.ll_user_phone = Utils.findRequiredViewAsType(source, R.id.ll_user_phone, "field 'll_user_phone'", LinearLayout.class);
        target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
        target.ll_user_bind_wechat = Utils.findRequiredViewAsType(source, R.id.ll_user_bind_wechat, "field 'll_user_bind_wechat'", LinearLayout.class);
        target.tv_user_bind_wechat = Utils.findRequiredViewAsType(source, R.id.tv_user_bind_wechat, "field 'tv_user_bind_wechat'", TextView.class);
        target.ll_user_bind_qq = Utils.findRequiredViewAsType(source, R.id.ll_user_bind_qq, "field 'll_user_bind_qq'", LinearLayout.class);
        target.tv_user_bind_qq = Utils.findRequiredViewAsType(source, R.id.tv_user_bind_qq, "field 'tv_user_bind_qq'", TextView.class);
        target.ll_user_protocol = Utils.findRequiredViewAsType(source, R.id.ll_user_protocol, "field 'll_user_protocol'", LinearLayout.class);
        target.ll_user_privacy = Utils.findRequiredViewAsType(source, R.id.ll_user_privacy, "field 'll_user_privacy'", LinearLayout.class);
        target.ll_feedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'll_feedback'", LinearLayout.class);
        target.tv_user_logout = Utils.findRequiredViewAsType(source, R.id.tv_user_logout, "field 'tv_user_logout'", TextView.class);
        target.ll_safety = Utils.findRequiredViewAsType(source, R.id.ll_safety, "field 'll_safety'", LinearLayout.class);
        // Field and id are named in different styles here (tvPsnId for tv_psn_id); the quoted
        // string names the field, not the id.
        target.tvPsnId = Utils.findRequiredViewAsType(source, R.id.tv_psn_id, "field 'tvPsnId'", TextView.class);
        // Unlike the other rows, this one is typed as ConstraintLayout, so the view with this id
        // in the layout must stay that type or the lookup throws.
        target.llPsn = Utils.findRequiredViewAsType(source, R.id.ll_psn, "field 'llPsn'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        AccountActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled, so the activity no longer holds these views
        // after unbind.
        target.iv_return = null;
        target.tv_title = null;
        target.ll_user_head = null;
        target.riv_user_head = null;
        target.ll_user_nickname = null;
        target.tv_user_nickname = null;
        target.ll_user_phone = null;
        target.tv_user_phone = null;
        target.ll_user_bind_wechat = null;
        target.tv_user_bind_wechat = null;
        target.ll_user_bind_qq = null;
        target.tv_user_bind_qq = null;
        target.ll_user_protocol = null;
        target.ll_user_privacy = null;
        target.ll_feedback = null;
        target.tv_user_logout = null;
        target.ll_safety = null;
        target.tvPsnId = null;
        target.llPsn = null;

        // The parent unbind runs last, the reverse of the constructor order.
        super.unbind();
    }
}
