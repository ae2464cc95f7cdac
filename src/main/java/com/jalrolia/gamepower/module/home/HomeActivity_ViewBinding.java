/*
 * Assigns the seven views that HomeActivity declares with @BindView from the inflated layout, and
 * nulls them again on unbind. The constructor runs after the base class binds its own views, and
 * unbind clears these fields before the base class clears its own.
 */
package com.jalrolia.gamepower.module.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.HomeTabLayout;
import com.jalrolia.gamepower.widget.other.NoSlidingViewPager;
import com.jalrolia.gamepower.widget.pop.BottomPostPop;
import com.jalrolia.gamepower.widget.pop.SharePop;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;

public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view has another type, so a layout
    // change shows up at binding time.
    target.vp_home_menu_pager = Utils.findRequiredViewAsType(source, R.id.vp_home_menu_pager, "field 'vp_home_menu_pager'", NoSlidingViewPager.class);
    target.pop_write_comment = Utils.findRequiredViewAsType(source, R.id.pop_write_comment, "field 'pop_write_comment'", WriteCommentPop.class);
    target.bottomPostPop = Utils.findRequiredViewAsType(source, R.id.pop_post, "field 'bottomPostPop'", BottomPostPop.class);
    target.pop_game_article_share = Utils.findRequiredViewAsType(source, R.id.pop_game_article_share, "field 'pop_game_article_share'", SharePop.class);
    target.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.htl_menu, "field 'homeTabLayout'", HomeTabLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.flCover = Utils.findRequiredViewAsType(source, R.id.fl_cover, "field 'flCover'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_home_menu_pager = null;
    target.pop_write_comment = null;
    target.bottomPostPop = null;
    target.pop_game_article_share = null;
    target.homeTabLayout = null;
    target.flContent = null;
    target.flCover = null;

    super.unbind();
  }
}
