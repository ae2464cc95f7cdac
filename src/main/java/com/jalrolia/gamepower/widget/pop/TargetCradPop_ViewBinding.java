/*
 * Binds the nine view fields of a TargetCradPop to the views with matching ids under a source
 * view, and releases them later. The constructor fills every field at once. unbind() sets them all
 * to null and works only once per binding. The fields are assigned directly from this class, so
 * they must not be private in TargetCradPop.
 */
package com.jalrolia.gamepower.widget.pop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

public class TargetCradPop_ViewBinding implements Unbinder {
    /**
     * Holds the bound popup until unbind(). Null afterwards means the binding is already cleared.
     */
    private TargetCradPop target;

    @UiThread
    public TargetCradPop_ViewBinding(TargetCradPop target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if source has no view with that
        // id or the view is not of the requested class, so a layout that drops an id fails here.
        target.fl_pop_menu_dismiss = Utils.findRequiredViewAsType(source, R.id.fl_pop_menu_dismiss, "field 'fl_pop_menu_dismiss'", FrameLayout.class);
        target.msv_pop_menu = Utils.findRequiredViewAsType(source, R.id.msv_pop_menu, "field 'msv_pop_menu'", LinearLayout.class);
        target.rv_pop_menu = Utils.findRequiredViewAsType(source, R.id.rv_pop_menu, "field 'rv_pop_menu'", RecyclerView.class);
        // No class is given, so the field gets a plain View without a cast.
        target.vGrade1 = Utils.findRequiredView(source, R.id.v_grade1, "field 'vGrade1'");
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.tvOneKey = Utils.findRequiredViewAsType(source, R.id.tv_one_key, "field 'tvOneKey'", TextView.class);
        target.vGrade = Utils.findRequiredView(source, R.id.v_grade, "field 'vGrade'");
        target.tvTargetNum = Utils.findRequiredViewAsType(source, R.id.tv_target_num, "field 'tvTargetNum'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TargetCradPop target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so a second unbind() call reaches the
        // exception above.
        this.target = null;

        target.fl_pop_menu_dismiss = null;
        target.msv_pop_menu = null;
        target.rv_pop_menu = null;
        target.vGrade1 = null;
        target.tvGrade = null;
        target.tvOneKey = null;
        target.vGrade = null;
        target.tvTargetNum = null;
        target.ivClose = null;
    }
}
