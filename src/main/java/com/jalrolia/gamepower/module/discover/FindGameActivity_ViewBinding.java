/*
 * Extends the base activity binding. The super constructor binds the base fields first, and then
 * the back icon and the title are looked up by id and type. unbind clears this class's fields and
 * then hands over to the base unbind; a second call throws.
 */
package com.jalrolia.gamepower.module.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class FindGameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FindGameActivity target;

  @UiThread
  public FindGameActivity_ViewBinding(FindGameActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FindGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;

    // The base binding is released last, after this class has dropped its own references.
    super.unbind();
  }
}
