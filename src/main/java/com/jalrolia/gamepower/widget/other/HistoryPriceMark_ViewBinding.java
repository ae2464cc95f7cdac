/*
 * Butter Knife binding for HistoryPriceMark. The constructor finds both text views in the source
 * view and stores them in the target's fields, and unbind clears them again.
 */
package com.jalrolia.gamepower.widget.other;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

public class HistoryPriceMark_ViewBinding implements Unbinder {
  private HistoryPriceMark target;

  @UiThread
  public HistoryPriceMark_ViewBinding(HistoryPriceMark target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the quoted field.
    target.tv_history_price_date = Utils.findRequiredViewAsType(source, R.id.tv_history_price_date, "field 'tv_history_price_date'", TextView.class);
    target.tv_history_price = Utils.findRequiredViewAsType(source, R.id.tv_history_price, "field 'tv_history_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryPriceMark target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_history_price_date = null;
    target.tv_history_price = null;
  }
}
