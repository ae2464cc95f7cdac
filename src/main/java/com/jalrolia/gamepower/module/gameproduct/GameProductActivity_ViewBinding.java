/*
 * Binds the views of GameProductActivity's layout into its fields after the base activity's
 * bindings, and clears them again on unbind. The constructor runs on the UI thread with the
 * inflated root as source. Unbind works once per instance: it nulls target first and then refuses
 * any later call.
 */
package com.jalrolia.gamepower.module.gameproduct;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.pop.BottomPostPop;
import com.jalrolia.gamepower.widget.pop.SharePop;
import com.jalrolia.power.lib.widgets.ViewPagerFixed;

public class GameProductActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GameProductActivity target;

  @UiThread
  public GameProductActivity_ViewBinding(GameProductActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once with an error naming the field if the id is absent or the view has
    // another type, so no field set here is left null after construction.
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tabSmart = Utils.findRequiredViewAsType(source, R.id.tab_smart, "field 'tabSmart'", SmartTabLayout.class);
    target.vpGame = Utils.findRequiredViewAsType(source, R.id.vp_game, "field 'vpGame'", ViewPagerFixed.class);
    target.viewGameBottom = Utils.findRequiredViewAsType(source, R.id.view_game_bottom, "field 'viewGameBottom'", ViewStub.class);
    target.pop_game_detail_share = Utils.findRequiredViewAsType(source, R.id.pop_game_detail_share, "field 'pop_game_detail_share'", SharePop.class);
    // viewTipShare is bound as a plain View, so no type check is made for it.
    target.viewTipShare = Utils.findRequiredView(source, R.id.view_tip_share, "field 'viewTipShare'");
    target.ivPublishPost = Utils.findRequiredViewAsType(source, R.id.iv_publish_post, "field 'ivPublishPost'", ImageView.class);
    target.bottomPostPop = Utils.findRequiredViewAsType(source, R.id.pop_post, "field 'bottomPostPop'", BottomPostPop.class);
  }

  @Override
  public void unbind() {
    GameProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the exception above instead of
    // nulling fields a second time.
    this.target = null;

    target.ivReturn = null;
    target.ivMore = null;
    target.tabSmart = null;
    target.vpGame = null;
    target.viewGameBottom = null;
    target.pop_game_detail_share = null;
    target.viewTipShare = null;
    target.ivPublishPost = null;
    target.bottomPostPop = null;

    // Base fields are released last, mirroring the constructor, which binds them first through
    // super.
    super.unbind();
  }
}
