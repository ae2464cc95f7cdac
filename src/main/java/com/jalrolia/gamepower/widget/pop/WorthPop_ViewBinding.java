/*
 * Connects the nine view fields of a WorthPop to the views with matching ids under a source view,
 * and disconnects them in unbind(). The constructor has to run before WorthPop code uses those
 * fields. unbind() leaves them all null and refuses a second call.
 */
package com.jalrolia.gamepower.widget.pop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

public class WorthPop_ViewBinding implements Unbinder {
  private WorthPop target;

  @UiThread
  public WorthPop_ViewBinding(WorthPop target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when source has no view with that id
    // or the view is not the requested class.
    target.flDismiss = Utils.findRequiredViewAsType(source, R.id.fl_dismiss, "field 'flDismiss'", FrameLayout.class);
    target.tvWorth = Utils.findRequiredViewAsType(source, R.id.tv_worth, "field 'tvWorth'", TextView.class);
    target.llWotrh = Utils.findRequiredViewAsType(source, R.id.ll_wotrh, "field 'llWotrh'", LinearLayout.class);
    target.tvNoWorth = Utils.findRequiredViewAsType(source, R.id.tv_no_worth, "field 'tvNoWorth'", TextView.class);
    target.llNoWotrh = Utils.findRequiredViewAsType(source, R.id.ll_no_wotrh, "field 'llNoWotrh'", LinearLayout.class);
    target.tvPortalo = Utils.findRequiredViewAsType(source, R.id.tv_portalo, "field 'tvPortalo'", TextView.class);
    target.clConent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clConent'", ConstraintLayout.class);
    target.ivWorth = Utils.findRequiredViewAsType(source, R.id.iv_worth, "field 'ivWorth'", ImageView.class);
    target.ivNoworth = Utils.findRequiredViewAsType(source, R.id.iv_noworth, "field 'ivNoworth'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorthPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind() fail with the exception above.
    this.target = null;

    target.flDismiss = null;
    target.tvWorth = null;
    target.llWotrh = null;
    target.tvNoWorth = null;
    target.llNoWotrh = null;
    target.tvPortalo = null;
    target.clConent = null;
    target.ivWorth = null;
    target.ivNoworth = null;
  }
}
