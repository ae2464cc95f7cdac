/*
 * Connects CircleDetailActivity's fields to the views in its inflated layout and later disconnects
 * them. The constructor first lets the base binding fill the fields it owns. It then finds each
 * view in source by its id and stores it in the matching activity field. unbind reverses this in
 * the opposite order: it clears this class's fields first, then hands off to the base class. The
 * target reference is the shared state that marks whether the bindings are still live, so each
 * binding instance can be unbound only once.
 */
package com.jalrolia.gamepower.module.gamecircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.pop.SharePop;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class CircleDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity so unbind can reach its fields; it is set to null on unbind, which is
   * how a second unbind is detected.
   */
  private CircleDetailActivity target;

  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target, View source) {
    // Base-class fields are bound before this class's, so a missing base view fails before any
    // field below is touched.
    super(target, source);
    this.target = target;

    // Every lookup here is required: Butterknife throws IllegalStateException if the id is absent
    // from source or the view is not of the given class. The quoted field text names the culprit
    // in that message.
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", MyRefreshLayout.class);
    target.tv_game_article_comment_edit = Utils.findRequiredViewAsType(source, R.id.tv_game_article_comment_edit, "field 'tv_game_article_comment_edit'", TextView.class);
    target.iv_game_article_like = Utils.findRequiredViewAsType(source, R.id.iv_game_article_like, "field 'iv_game_article_like'", ImageView.class);
    target.pop_write_comment = Utils.findRequiredViewAsType(source, R.id.pop_write_comment, "field 'pop_write_comment'", WriteCommentPop.class);
    target.pop_reply_comment = Utils.findRequiredViewAsType(source, R.id.pop_reply_comment, "field 'pop_reply_comment'", WriteCommentPop.class);
    target.pop_game_article_share = Utils.findRequiredViewAsType(source, R.id.pop_game_article_share, "field 'pop_game_article_share'", SharePop.class);
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", RoundedImageView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
    target.tvIntoCircle = Utils.findRequiredViewAsType(source, R.id.tv_into_circle, "field 'tvIntoCircle'", TextView.class);
    target.rlCircle = Utils.findRequiredViewAsType(source, R.id.rl_circle, "field 'rlCircle'", RelativeLayout.class);
    // Uses findRequiredView without a class argument, so any View type satisfies this field as
    // long as the id exists.
    target.viewTipShare = Utils.findRequiredView(source, R.id.view_tip_share, "field 'viewTipShare'");
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.tvGameArticleLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_game_article_like_num, "field 'tvGameArticleLikeNum'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // The field and the id differ in spelling (svgaImageView versus svg_load); binding follows the
    // id only.
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svg_load, "field 'svgaImageView'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    CircleDetailActivity target = this.target;
    // A second unbind on the same instance reaches this throw, because target was nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this instance refers to no activity from here on.
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.rlLayout = null;
    target.tv_game_article_comment_edit = null;
    target.iv_game_article_like = null;
    target.pop_write_comment = null;
    target.pop_reply_comment = null;
    target.pop_game_article_share = null;
    target.ivCircle = null;
    target.tvCircleName = null;
    target.tvIntoCircle = null;
    target.rlCircle = null;
    target.viewTipShare = null;
    target.llLike = null;
    target.llShare = null;
    target.tvGameArticleLikeNum = null;
    target.ivMore = null;
    target.svgaImageView = null;

    // Runs last so the base fields are released only after this class's fields.
    super.unbind();
  }
}
