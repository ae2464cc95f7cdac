/*
 * Butter Knife binding for MyPostActivity. The constructor lets the base binding run first, then
 * looks up five required views in the given root and assigns them to the activity's fields. unbind
 * reverses this.
 */
package com.jalrolia.gamepower.module.gamecircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.pop.SharePop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class MyPostActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only so unbind can clear the fields; it is null once unbound.
   */
  private MyPostActivity activity;

  @UiThread
  public MyPostActivity_ViewBinding(MyPostActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. A mismatched layout therefore fails at bind time instead of later.
    activity.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    activity.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", MyRefreshLayout.class);
    activity.pop_game_article_share = Utils.findRequiredViewAsType(source, R.id.pop_game_article_share, "field 'pop_game_article_share'", SharePop.class);
  }

  @Override
  public void unbind() {
    MyPostActivity activity = this.activity;
    // A second unbind throws instead of doing nothing.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.ivReturn = null;
    activity.tvTitle = null;
    activity.recyclerview = null;
    activity.rlRefresh = null;
    activity.pop_game_article_share = null;

    // This class's fields are cleared first, then the base class releases its own bindings.
    super.unbind();
  }
}
