/*
 * ButterKnife binding that fills SteamCommentActivity's list and refresh layout fields from the
 * inflated view and clears them on unbind, on top of the fields the base activity binding handles.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class SteamCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SteamCommentActivity target;

  @UiThread
  public SteamCommentActivity_ViewBinding(SteamCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or its view has another type, so a wrong layout
    // fails at bind time.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SteamCommentActivity target = this.target;
    // A second unbind is rejected because the first cleared target; this class's fields are nulled
    // before the base binding clears its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;

    super.unbind();
  }
}
