/*
 * Fills WebActivity's view fields from the inflated view tree and clears them again afterwards.
 * The constructor resolves each id as a required view of the expected type, so a missing or
 * mistyped view fails binding. unbind nulls every field and the target; a second unbind throws
 * IllegalStateException.
 */
package com.jalrolia.gamepower.module.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.pop.SharePop;

public class WebActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind, which treats null as meaning the bindings are
     * already cleared.
     */
    private WebActivity target;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        // The base binder fills BaseActivity's fields before this class fills its own.
        super(target, source);
        this.target = target;
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.wv_web = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'wv_web'", WebView.class);
        target.pb_web_loading = Utils.findRequiredViewAsType(source, R.id.pb_web_loading, "field 'pb_web_loading'", ProgressBar.class);
        target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
        target.llWebError = Utils.findRequiredViewAsType(source, R.id.ll_web_error, "field 'llWebError'", LinearLayout.class);
        target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
        target.sharePop = Utils.findRequiredViewAsType(source, R.id.sharepop, "field 'sharePop'", SharePop.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.iv_close = null;
            target.tv_title = null;
            // From here on, wv_web is null; WebActivity's wv_web null checks cover callbacks that
            // arrive after this.
            target.wv_web = null;
            target.pb_web_loading = null;
            target.iv_more = null;
            target.llWebError = null;
            target.llReload = null;
            target.sharePop = null;
            // The base fields are cleared last, after this class's own.
            super.unbind();
        }
    }
}
