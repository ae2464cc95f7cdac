/*
 * Connects a CommentDetailPageAdapter.HeaderViewHolder to its layout. The constructor looks up
 * each required child view by id in the source view and stores it, cast, in the holder's
 * package-visible fields. It attaches debounced click listeners to the row, like and dislike
 * views, and all three forward to the holder's initEvent. unbind reverses this by clearing the
 * holder's fields and detaching those three listeners. It may run only once per binding.
 */
package com.jalrolia.gamepower.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;

public class CommentDetailPageAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private CommentDetailPageAdapter.HeaderViewHolder target;

  /**
   * Kept only so unbind can detach this view's click listener. The holder's own field for the same
   * view is cleared separately.
   */
  private View rlCommentDetailView;

  private View ivLikeView;

  private View ivUnlikeView;

  @UiThread
  public CommentDetailPageAdapter$HeaderViewHolder_ViewBinding(
      final CommentDetailPageAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredView fails, naming the field in the description text, when the id is missing
    // from source. Every view listed here must therefore exist in the header layout. One lookup
    // feeds both the holder field and the click listener.
    View view = Utils.findRequiredView(source, R.id.rl_comment_detail, "field 'rl_comment_detail' and method 'initEvent'");
    target.rl_comment_detail = Utils.castView(view, R.id.rl_comment_detail, "field 'rl_comment_detail'", RelativeLayout.class);
    rlCommentDetailView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession. The
    // three listeners all call the same initEvent, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initEvent(p0);
      }
    });
    // Views without a click handler are found and cast in a single step.
    target.riv_comment_detail_head = Utils.findRequiredViewAsType(source, R.id.riv_comment_detail_head, "field 'riv_comment_detail_head'", RoundedImageView.class);
    target.tv_comment_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_detail_name, "field 'tv_comment_detail_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_detail_like, "field 'iv_comment_detail_like' and method 'initEvent'");
    target.iv_comment_detail_like = Utils.castView(view, R.id.iv_comment_detail_like, "field 'iv_comment_detail_like'", ImageView.class);
    ivLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initEvent(p0);
      }
    });
    target.tv_comment_detail_like = Utils.findRequiredViewAsType(source, R.id.tv_comment_detail_like, "field 'tv_comment_detail_like'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_detail_unlike, "field 'iv_comment_detail_unlike' and method 'initEvent'");
    target.iv_comment_detail_unlike = Utils.castView(view, R.id.iv_comment_detail_unlike, "field 'iv_comment_detail_unlike'", ImageView.class);
    ivUnlikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initEvent(p0);
      }
    });
    target.tv_comment_detail_unlike = Utils.findRequiredViewAsType(source, R.id.tv_comment_detail_unlike, "field 'tv_comment_detail_unlike'", TextView.class);
    target.tv_comment_detail_release_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_detail_release_time, "field 'tv_comment_detail_release_time'", TextView.class);
    target.tv_comment_detail_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_detail_content, "field 'tv_comment_detail_content'", TextView.class);
    target.tv_comment_detail_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_detail_num, "field 'tv_comment_detail_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailPageAdapter.HeaderViewHolder target = this.target;
    // The first call nulls target, so a repeat unbind throws instead of touching already cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_comment_detail = null;
    target.riv_comment_detail_head = null;
    target.tv_comment_detail_name = null;
    target.iv_comment_detail_like = null;
    target.tv_comment_detail_like = null;
    target.iv_comment_detail_unlike = null;
    target.tv_comment_detail_unlike = null;
    target.tv_comment_detail_release_time = null;
    target.tv_comment_detail_content = null;
    target.tv_comment_detail_num = null;

    // The anonymous listeners capture target, so detaching them stops these views from keeping the
    // holder reachable.
    rlCommentDetailView.setOnClickListener(null);
    rlCommentDetailView = null;
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    ivUnlikeView.setOnClickListener(null);
    ivUnlikeView = null;
  }
}
