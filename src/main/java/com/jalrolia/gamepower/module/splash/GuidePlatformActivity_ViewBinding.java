/*
 * Looks up the platform activity's grid RecyclerView and confirm TextView in the given source view
 * and stores them in its fields, after the base binding has run. unbind clears those fields and
 * then the base bindings; a second unbind throws IllegalStateException.
 */
package com.jalrolia.gamepower.module.splash;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class GuidePlatformActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GuidePlatformActivity target;

  @UiThread
  public GuidePlatformActivity_ViewBinding(GuidePlatformActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the id to exist with the stated view type, so the layout must keep both
    // ids.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    GuidePlatformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvSelect = null;

    super.unbind();
  }
}
