/*
 * Binds the activity's view fields from its content view and sends clicks on the like, comment and
 * share rows to onClick. The constructor looks up each required view, casting it to the field's
 * type, and keeps the three clickable views so unbind can detach their listeners. unbind nulls
 * every bound field, then clears the base class bindings, and may run only once.
 */
package com.jalrolia.gamepower.module.video_player;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.pop.SharePop;

public class VideoPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoPlayerActivity target;

  /**
   * likeView, commentView and shareView are kept only so unbind can remove their click listeners.
   */
  private View likeView;

  private View commentView;

  private View shareView;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View contentView) {
    super(target, contentView);
    this.target = target;

    // A missing view or one of another type raises an error whose message names the field given in
    // the string.
    target.svp_video_player = Utils.findRequiredViewAsType(contentView, R.id.svp_video_player, "field 'svp_video_player'", StandardGSYVideoPlayer.class);
    target.vStatusBar = Utils.findRequiredView(contentView, R.id.v_status_bar, "field 'vStatusBar'");
    target.rivHead = Utils.findRequiredViewAsType(contentView, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(contentView, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(contentView, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(contentView, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(contentView, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    View view;
    // The message names both field and method because this one view serves both the field and the
    // click handler.
    view = Utils.findRequiredView(contentView, R.id.ll_like, "field 'llLike' and method 'onClick'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    likeView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // cannot toggle a like twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(contentView, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(contentView, R.id.ll_comment, "field 'llComment' and method 'onClick'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(contentView, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCover = Utils.findRequiredViewAsType(contentView, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    target.pop_game_article_share = Utils.findRequiredViewAsType(contentView, R.id.pop_game_article_share, "field 'pop_game_article_share'", SharePop.class);
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svp_video_player = null;
    target.vStatusBar = null;
    target.rivHead = null;
    target.tvName = null;
    target.tvDesc = null;
    target.ivLike = null;
    target.tvLikeNum = null;
    target.llLike = null;
    target.tvCommentNum = null;
    target.llComment = null;
    target.llShare = null;
    target.rlCover = null;
    target.pop_game_article_share = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners.
    likeView.setOnClickListener(null);
    likeView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    // Base class bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
