/*
 * Connects PsnAuthActivity's two view fields to the layout: after the base class binds its own
 * views, the constructor looks up edit_solid and tv_auth in the source view, requiring each to
 * exist with the expected type.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.kenny.separatededittext.SeparatedEditText;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class PsnAuthActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PsnAuthActivity target;

    @UiThread
    public PsnAuthActivity_ViewBinding(PsnAuthActivity target, View source) {
        super(target, source);

        this.target = target;

        target.editSolid = Utils.findRequiredViewAsType(source, R.id.edit_solid, "field 'editSolid'", SeparatedEditText.class);
        target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    }

    @Override
    public void unbind() {
        PsnAuthActivity target = this.target;
        // A second unbind throws, because the first call clears target; the fields are nulled
        // before the base class unbinds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editSolid = null;
        target.tvAuth = null;

        super.unbind();
    }
}
