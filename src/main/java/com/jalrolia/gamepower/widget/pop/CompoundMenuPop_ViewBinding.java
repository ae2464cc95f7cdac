/*
 * Binds the five views CompoundMenuPop uses from its layout and releases them later. The
 * constructor stores the pop and assigns each field by id and type from the source view. Unbind
 * clears the stored pop first and then nulls each field, so a second unbind throws
 * IllegalStateException.
 */
package com.jalrolia.gamepower.widget.pop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

public class CompoundMenuPop_ViewBinding implements Unbinder {
  private CompoundMenuPop target;

  @UiThread
  public CompoundMenuPop_ViewBinding(CompoundMenuPop target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is not the stated class. The layout and
    // these types must stay in step with the fields.
    target.fl_pop_menu_dismiss = Utils.findRequiredViewAsType(source, R.id.fl_pop_menu_dismiss, "field 'fl_pop_menu_dismiss'", FrameLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.clCompoundUp = Utils.findRequiredViewAsType(source, R.id.cl_compound_up, "field 'clCompoundUp'", ConstraintLayout.class);
    target.clCompound = Utils.findRequiredViewAsType(source, R.id.cl_compound, "field 'clCompound'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompoundMenuPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_pop_menu_dismiss = null;
    target.llContent = null;
    target.ivClose = null;
    target.clCompoundUp = null;
    target.clCompound = null;
  }
}
