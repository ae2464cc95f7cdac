/*
 * Binds WriteCommentPop's view fields to views found by id in a source view, and routes clicks on
 * the image and video picker buttons to its onClick. unbind reverses both steps: it nulls every
 * bound field and detaches the two click listeners.
 */
package com.jalrolia.gamepower.widget.pop;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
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
import com.jalrolia.gamepower.widget.other.HorizontalRecyclerView;

public class WriteCommentPop_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which makes a second unbind throw.
   */
  private WriteCommentPop target;

  /**
   * Kept so that unbind can remove this view's click listener. The same holds for selectVideoView.
   */
  private View selectImageView;

  private View selectVideoView;

  /**
   * findRequiredView throws if the source lacks any of the eleven ids, so the layout must contain
   * them all.
   */
  @UiThread
  public WriteCommentPop_ViewBinding(final WriteCommentPop target, View source) {
    this.target = target;

    View view;
    target.fl_write_comment_dismiss = Utils.findRequiredViewAsType(source, R.id.fl_write_comment_dismiss, "field 'fl_write_comment_dismiss'", FrameLayout.class);
    target.ll_write_comment = Utils.findRequiredViewAsType(source, R.id.ll_write_comment, "field 'll_write_comment'", LinearLayout.class);
    target.at_write_comment = Utils.findRequiredViewAsType(source, R.id.at_write_comment, "field 'at_write_comment'", AutoCompleteTextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.hrlImages = Utils.findRequiredViewAsType(source, R.id.hrl_images, "field 'hrlImages'", HorizontalRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_image, "field 'ivSelectImage' and method 'onClick'");
    target.ivSelectImage = Utils.castView(view, R.id.iv_select_image, "field 'ivSelectImage'", ImageView.class);
    selectImageView = view;
    // ButterKnife's debouncing listener drops clicks that come in quick succession, which guards
    // against opening the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_video, "field 'ivSelectVideo' and method 'onClick'");
    target.ivSelectVideo = Utils.castView(view, R.id.iv_select_video, "field 'ivSelectVideo'", ImageView.class);
    selectVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rivImage = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'rivImage'", RoundedImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
  }

  /**
   * After this call every bound field of the target is null, which is why WriteCommentPop checks
   * at_write_comment for null before clearing it.
   */
  @Override
  @CallSuper
  public void unbind() {
    WriteCommentPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_write_comment_dismiss = null;
    target.ll_write_comment = null;
    target.at_write_comment = null;
    target.tv_send = null;
    target.hrlImages = null;
    target.ivSelectImage = null;
    target.ivSelectVideo = null;
    target.tvNum = null;
    target.rivImage = null;
    target.ivDelete = null;
    target.rlVideo = null;

    selectImageView.setOnClickListener(null);
    selectImageView = null;
    selectVideoView.setOnClickListener(null);
    selectVideoView = null;
  }
}
