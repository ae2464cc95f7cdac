/*
 * Binds the views of an ImagePreviewPopup's layout into the popup's fields, and routes taps on the
 * like, comment and share rows to the popup's single onClick(View). The constructor finds every
 * view by id and casts it. It also attaches a debouncing click listener to those three rows.
 * unbind() nulls the popup's fields, then detaches those listeners, and must be called at most
 * once per binding.
 */
package com.jalrolia.gamepower.widget.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;

public class ImagePreviewPopup_ViewBinding implements Unbinder {
  private ImagePreviewPopup target;

  /**
   * Raw references to the three clickable rows, kept only so unbind() can remove their listeners
   * after the popup's own fields have been nulled.
   */
  private View llLikeView;
  private View llCommentView;
  private View llShareView;

  @UiThread
  public ImagePreviewPopup_ViewBinding(ImagePreviewPopup target, View source) {
    this.target = target;

    // Each findRequired… call throws if the id is missing from source (or, for the typed variant,
    // is of the wrong class), so a layout change that drops one of these ids fails here at bind
    // time.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both the field and the method.
    View view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onClick'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    llLikeView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled. All three rows pass the tapped view to the same target.onClick, so the popup must
    // tell them apart by the view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onClick'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    target.pop_game_article_share = Utils.findRequiredViewAsType(source, R.id.pop_game_article_share, "field 'pop_game_article_share'", SharePop.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewPopup target = this.target;
    // A second unbind() call lands here and throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.ivMore = null;

    // Removing the listeners releases the anonymous listener objects, which hold a reference to
    // target, from views that may outlive the popup.
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
