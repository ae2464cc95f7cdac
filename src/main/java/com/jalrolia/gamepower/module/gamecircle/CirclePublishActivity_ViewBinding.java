/*
 * Connects CirclePublishActivity's fields to views of its layout through ButterKnife, and routes
 * taps on the back icon, the publish button and the circle row to its onViewClicked. The
 * constructor looks up each view by id and casts it, failing with the quoted field name when a
 * view is missing or has the wrong type. unbind reverses this: it clears the target's fields,
 * detaches the three click listeners and then calls the base unbind. It may be called only once.
 */
package com.jalrolia.gamepower.module.gamecircle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.other.ninelayout.NineImagesAddLayout;

public class CirclePublishActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private CirclePublishActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View ivReturnView;

  private View tvRightBtnView;

  private View rlCircleView;

  @UiThread
  public CirclePublishActivity_ViewBinding(CirclePublishActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener ignores further taps until the pending one has been handled, so a
    // fast double tap on publish calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without handlers are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onViewClicked'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    tvRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", AppCompatEditText.class);
    target.ltNine = Utils.findRequiredViewAsType(source, R.id.lt_nine, "field 'ltNine'", NineImagesAddLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_circle, "field 'rlCircle' and method 'onViewClicked'");
    target.rlCircle = Utils.castView(view, R.id.rl_circle, "field 'rlCircle'", RelativeLayout.class);
    rlCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddImgs = Utils.findRequiredViewAsType(source, R.id.ll_add_imgs, "field 'llAddImgs'", LinearLayout.class);
    target.llAddVideo = Utils.findRequiredViewAsType(source, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);
    target.flVideoCard = Utils.findRequiredViewAsType(source, R.id.fl_video_card, "field 'flVideoCard'", FrameLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    target.ivDeleteVideo = Utils.findRequiredViewAsType(source, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
    target.llAddLink = Utils.findRequiredViewAsType(source, R.id.ll_add_link, "field 'llAddLink'", LinearLayout.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
  }

  @Override
  public void unbind() {
    CirclePublishActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.ivCircle = null;
    target.tvCircle = null;
    target.editContent = null;
    target.ltNine = null;
    target.rlCircle = null;
    target.llAddImgs = null;
    target.llAddVideo = null;
    target.flVideoCard = null;
    target.ivVideo = null;
    target.tvSource = null;
    target.tvUrl = null;
    target.ivDeleteVideo = null;
    target.llAddLink = null;
    target.tvLink = null;

    // Listeners are removed so these views no longer reference the activity through the binding.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvRightBtnView.setOnClickListener(null);
    tvRightBtnView = null;
    rlCircleView.setOnClickListener(null);
    rlCircleView = null;

    super.unbind();
  }
}
