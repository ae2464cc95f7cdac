/*
 * ButterKnife binding that fills GamePriceActivity's return icon, title and price list fields from
 * the inflated layout, and clears them on unbind, on top of the fields the base activity binding
 * handles.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class GamePriceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GamePriceActivity target;

  @UiThread
  public GamePriceActivity_ViewBinding(GamePriceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or its view has another type, so a layout without
    // these views fails when it is bound rather than on first use.
    target.iv_return = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'iv_return'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_game_price_list = Utils.findRequiredViewAsType(source, R.id.rv_game_price_list, "field 'rv_game_price_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GamePriceActivity target = this.target;
    // A second unbind is rejected because the first cleared target; this class's fields are nulled
    // before the base binding clears its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_return = null;
    target.tv_title = null;
    target.rv_game_price_list = null;

    super.unbind();
  }
}
