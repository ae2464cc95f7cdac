/*
 * Binds the fragment's six views by id from the inflated layout and clears them again. The
 * constructor fills the fields from the source view, and unbind sets them back to null and may run
 * only once.
 */
package com.jalrolia.gamepower.module.other_page;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class OtherPageFragment_ViewBinding implements Unbinder {
    private OtherPageFragment target;

    @UiThread
    public OtherPageFragment_ViewBinding(OtherPageFragment target, View source) {
        this.target = target;

        target.srl_other_page_refresh = Utils.findRequiredViewAsType(source, R.id.srl_other_page_refresh, "field 'srl_other_page_refresh'", MyRefreshLayout.class);
        target.rv_info = Utils.findRequiredViewAsType(source, R.id.rv_other_page_list, "field 'rv_info'", RecyclerView.class);
        target.ll_other_page_write_type = Utils.findRequiredViewAsType(source, R.id.ll_other_page_write_type, "field 'll_other_page_write_type'", LinearLayout.class);
        target.iv_other_page_write_type = Utils.findRequiredViewAsType(source, R.id.iv_other_page_write_type, "field 'iv_other_page_write_type'", ImageView.class);
        target.tv_other_page_write_type = Utils.findRequiredViewAsType(source, R.id.tv_other_page_write_type, "field 'tv_other_page_write_type'", TextView.class);
        target.svg_load = Utils.findRequiredViewAsType(source, R.id.svg_load, "field 'svg_load'", SVGAImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so a second call finds null and throws
        // IllegalStateException instead of clearing twice.
        OtherPageFragment target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.srl_other_page_refresh = null;
        target.rv_info = null;
        target.ll_other_page_write_type = null;
        target.iv_other_page_write_type = null;
        target.tv_other_page_write_type = null;
        target.svg_load = null;
    }
}
