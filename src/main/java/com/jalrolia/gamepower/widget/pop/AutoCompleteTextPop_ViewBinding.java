/*
 * ButterKnife binding for AutoCompleteTextPop. The constructor looks up four views by id in the
 * source view and writes them into the popup's package-private fields, and unbind sets those
 * fields back to null. The popup can use the fields only after this constructor has run, and each
 * binding can be unbound only once.
 */
package com.jalrolia.gamepower.widget.pop;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

public class AutoCompleteTextPop_ViewBinding implements Unbinder {
  private AutoCompleteTextPop target;

  @UiThread
  public AutoCompleteTextPop_ViewBinding(AutoCompleteTextPop target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, and its message names the field.
    target.fl_auto_complete_text_dismiss = Utils.findRequiredViewAsType(source, R.id.fl_auto_complete_text_dismiss, "field 'fl_auto_complete_text_dismiss'", FrameLayout.class);
    target.rl_auto_complete_text = Utils.findRequiredViewAsType(source, R.id.rl_auto_complete_text, "field 'rl_auto_complete_text'", RelativeLayout.class);
    target.at_auto_complete_text = Utils.findRequiredViewAsType(source, R.id.at_auto_complete_text, "field 'at_auto_complete_text'", AutoCompleteTextView.class);
    target.iv_auto_complete_text_delete = Utils.findRequiredViewAsType(source, R.id.iv_auto_complete_text_delete, "field 'iv_auto_complete_text_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoCompleteTextPop target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_auto_complete_text_dismiss = null;
    target.rl_auto_complete_text = null;
    target.at_auto_complete_text = null;
    target.iv_auto_complete_text_delete = null;
  }
}
