/*
 * Binds six views from a BottomPostPop layout to that pop's fields and releases them again. The
 * constructor looks up each id in the source view and casts it to the field's type. Unbind drops
 * the stored pop and nulls every field, so it can run only once.
 */
package com.jalrolia.gamepower.widget.pop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

public class BottomPostPop_ViewBinding implements Unbinder {
  private BottomPostPop target;

  @UiThread
  public BottomPostPop_ViewBinding(BottomPostPop target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another class, so the
    // layout must hold all six ids with matching types. The quoted string names the field in that
    // error.
    target.llPost = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'llPost'", LinearLayout.class);
    target.llPostImg = Utils.findRequiredViewAsType(source, R.id.ll_post_img, "field 'llPostImg'", LinearLayout.class);
    target.llPostVideo = Utils.findRequiredViewAsType(source, R.id.ll_post_video, "field 'llPostVideo'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivPublishClose = Utils.findRequiredViewAsType(source, R.id.iv_publish_close, "field 'ivPublishClose'", ImageView.class);
    target.fl_dismiss = Utils.findRequiredViewAsType(source, R.id.fl_dismiss, "field 'fl_dismiss'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomPostPop target = this.target;
    // A second call finds the stored pop already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPost = null;
    target.llPostImg = null;
    target.llPostVideo = null;
    target.rlContent = null;
    target.ivPublishClose = null;
    target.fl_dismiss = null;
  }
}
