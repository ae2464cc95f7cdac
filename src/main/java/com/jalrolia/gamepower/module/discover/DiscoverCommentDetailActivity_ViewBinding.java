/*
 * Binds the detail screen's views in ButterKnife's pattern. The constructor looks up every
 * annotated id in the source view and assigns it to the matching field of the activity. unbind
 * nulls the same fields and releases the target, and it can run only once per binding. The
 * superclass handles the base activity's own bindings, before this class's lookups and after its
 * clearing.
 */
package com.jalrolia.gamepower.module.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.other.RoundRectLayout;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;

public class DiscoverCommentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This holds the activity until unbind, and null marks the binding as already cleared.
   */
  private DiscoverCommentDetailActivity target;

  @UiThread
  public DiscoverCommentDetailActivity_ViewBinding(DiscoverCommentDetailActivity target,
      View source) {
    // The superclass binds the base activity's fields before the fields declared in the subclass
    // are looked up.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class. The message names the field, so a layout change that drops or retypes a view fails
    // here at bind time.
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", ImageView.class);
    target.ivGameImgNs = Utils.findRequiredViewAsType(source, R.id.iv_game_img_ns, "field 'ivGameImgNs'", ImageView.class);
    target.roundRectlayout = Utils.findRequiredViewAsType(source, R.id.round_rectlayout, "field 'roundRectlayout'", RoundRectLayout.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvPlayed = Utils.findRequiredViewAsType(source, R.id.tv_played, "field 'tvPlayed'", TextView.class);
    target.tvDiscountGamePrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_game_price, "field 'tvDiscountGamePrice'", TextView.class);
    target.tvDiscountOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_original_price, "field 'tvDiscountOriginalPrice'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ivStarGame = Utils.findRequiredViewAsType(source, R.id.iv_star_game, "field 'ivStarGame'", ImageView.class);
    target.flDiscountGameScore = Utils.findRequiredViewAsType(source, R.id.fl_discount_game_score, "field 'flDiscountGameScore'", LinearLayout.class);
    target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.relativeLayout2, "field 'relativeLayout2'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvGameTags = Utils.findRequiredViewAsType(source, R.id.tv_game_tags, "field 'tvGameTags'", ZFlowLayout.class);
    target.rivGameBg = Utils.findRequiredViewAsType(source, R.id.riv_game_bg, "field 'rivGameBg'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied locally so the field can be cleared before the views are released.
    DiscoverCommentDetailActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected while the activity object still
    // exists. Any field added to the activity needs a matching line both here and in the
    // constructor.
    target.ivReturn = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivStar = null;
    target.tvTime = null;
    target.tvLikeNum = null;
    target.ivLike = null;
    target.llLike = null;
    target.relativeLayout = null;
    target.ivGameImg = null;
    target.ivGameImgNs = null;
    target.roundRectlayout = null;
    target.tvGameName = null;
    target.tvPlayed = null;
    target.tvDiscountGamePrice = null;
    target.tvDiscountOriginalPrice = null;
    target.tvScore = null;
    target.ivStarGame = null;
    target.flDiscountGameScore = null;
    target.relativeLayout2 = null;
    target.tvContent = null;
    target.tvGameTags = null;
    target.rivGameBg = null;

    // The base bindings are released last, reversing the order used in the constructor.
    super.unbind();
  }
}
