/*
 * Binds edtBind and sends clicks on the save view to onViewClicked through a debouncing listener,
 * and undoes both on unbind. The save view is kept in a field because unbind has to remove its
 * listener.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class BindPsnActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BindPsnActivity target;

    private View saveView;

    @UiThread
    public BindPsnActivity_ViewBinding(BindPsnActivity target, View source) {
        super(target, source);

        this.target = target;

        target.edtBind = Utils.findRequiredViewAsType(source, R.id.edt_bind, "field 'edtBind'", EditText.class);

        saveView =  Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a click that follows another too closely, which limits
        // duplicate bind requests.
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BindPsnActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.edtBind = null;

        // Removing the listener keeps a late click from reaching an activity whose fields are
        // already cleared.
        saveView.setOnClickListener(null);
        saveView = null;

        super.unbind();
    }
}
