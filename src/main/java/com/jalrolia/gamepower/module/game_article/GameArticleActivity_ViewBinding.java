/*
 * Binds the article screen's views into GameArticleActivity's fields from a source view, and
 * clears them again in unbind. The constructor looks up each id once. unbind nulls the same fields
 * and then hands off to BaseActivity_ViewBinding, so binding must come first and unbind may run
 * only once.
 */
package com.jalrolia.gamepower.module.game_article;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.pop.SharePop;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;

public class GameArticleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Bound activity. It is set to null in unbind, which is how a second unbind is detected.
   */
  private GameArticleActivity activity;

  @UiThread
  public GameArticleActivity_ViewBinding(GameArticleActivity activity, View source) {
    // The base binding is set up first, then this class fills its own fields.
    super(activity, source);

    this.activity = activity;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view is not of the given class. The quoted field name goes into that message.
    activity.iv_return = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'iv_return'", ImageView.class);
    activity.tabSmart = Utils.findRequiredViewAsType(source, R.id.tab_smart, "field 'tabSmart'", SmartTabLayout.class);
    activity.vp_game_article_pager = Utils.findRequiredViewAsType(source, R.id.vp_game_article_pager, "field 'vp_game_article_pager'", ViewPager.class);
    activity.tv_game_article_comment_edit = Utils.findRequiredViewAsType(source, R.id.tv_game_article_comment_edit, "field 'tv_game_article_comment_edit'", TextView.class);
    activity.iv_game_article_like = Utils.findRequiredViewAsType(source, R.id.iv_game_article_like, "field 'iv_game_article_like'", ImageView.class);
    activity.tv_game_article_like_num = Utils.findRequiredViewAsType(source, R.id.tv_game_article_like_num, "field 'tv_game_article_like_num'", TextView.class);
    activity.iv_game_article_star = Utils.findRequiredViewAsType(source, R.id.iv_game_article_star, "field 'iv_game_article_star'", ImageView.class);
    activity.iv_game_article_comment = Utils.findRequiredViewAsType(source, R.id.iv_game_article_comment, "field 'iv_game_article_comment'", ImageView.class);
    activity.tv_game_article_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_game_article_comment_num, "field 'tv_game_article_comment_num'", TextView.class);
    activity.pop_write_comment = Utils.findRequiredViewAsType(source, R.id.pop_write_comment, "field 'pop_write_comment'", WriteCommentPop.class);
    activity.pop_reply_comment = Utils.findRequiredViewAsType(source, R.id.pop_reply_comment, "field 'pop_reply_comment'", WriteCommentPop.class);
    activity.pop_game_article_share = Utils.findRequiredViewAsType(source, R.id.pop_game_article_share, "field 'pop_game_article_share'", SharePop.class);
    // viewTipShare is typed as a plain View, so findRequiredView checks only that the id exists,
    // with no type check.
    activity.viewTipShare = Utils.findRequiredView(source, R.id.view_tip_share, "field 'viewTipShare'");
    activity.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    activity.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    activity.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    activity.llStar = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'llStar'", LinearLayout.class);
    activity.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    activity.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    GameArticleActivity activity = this.activity;
    // A null activity means unbind already ran, so calling it again throws rather than doing
    // nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later call trips the guard above.
    this.activity = null;

    // Every field set in the constructor is nulled, so the activity keeps no references to its
    // views after unbinding.
    activity.iv_return = null;
    activity.tabSmart = null;
    activity.vp_game_article_pager = null;
    activity.tv_game_article_comment_edit = null;
    activity.iv_game_article_like = null;
    activity.tv_game_article_like_num = null;
    activity.iv_game_article_star = null;
    activity.iv_game_article_comment = null;
    activity.tv_game_article_comment_num = null;
    activity.pop_write_comment = null;
    activity.pop_reply_comment = null;
    activity.pop_game_article_share = null;
    activity.viewTipShare = null;
    activity.llComment = null;
    activity.llLike = null;
    activity.tvStar = null;
    activity.llStar = null;
    activity.llShare = null;
    activity.bottom = null;

    // The base binding is unbound last, after this class has released its own fields.
    super.unbind();
  }
}
