/*
 * Wires the marker's two TextView fields to views found by id in source. findRequiredViewAsType
 * throws when a view is absent or of another type. unbind nulls both fields and its own target, so
 * a second call throws IllegalStateException.
 */
package com.jalrolia.gamepower.widget.other;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

public class XYMarkerView_ViewBinding implements Unbinder {
  private XYMarkerView target;

  @UiThread
  public XYMarkerView_ViewBinding(XYMarkerView target, View source) {
    this.target = target;

    target.tv_history_price_date = Utils.findRequiredViewAsType(source, R.id.tv_history_price_date, "field 'tv_history_price_date'", TextView.class);
    target.tv_history_price = Utils.findRequiredViewAsType(source, R.id.tv_history_price, "field 'tv_history_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XYMarkerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_history_price_date = null;
    target.tv_history_price = null;
  }
}
