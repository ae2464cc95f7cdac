/*
 * Binds the views of PsnGameSyncActivity and routes clicks on its three clickable views to the
 * activity's onClick. Each clickable view is looked up untyped, cast for the activity's field, and
 * also stored in a private field here. unbind first nulls the activity's fields and the stored
 * target, then uses the stored views to remove their listeners, and finally runs the parent
 * unbind. A second unbind throws.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class PsnGameSyncActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PsnGameSyncActivity target;

  /**
   * Kept apart from target.clNext because unbind nulls that field before it removes the listener.
   */
  private View clNextView;

  private View clSyncView;

  private View tvConfirmView;

  @UiThread
  public PsnGameSyncActivity_ViewBinding(PsnGameSyncActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    View view;
    // Lookup and cast are split so that the same view can be both assigned as a typed field and
    // kept untyped for listener removal.
    view = Utils.findRequiredView(source, R.id.cl_next, "field 'clNext' and method 'onClick'");
    target.clNext = Utils.castView(view, R.id.cl_next, "field 'clNext'", ConstraintLayout.class);
    clNextView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click's handling is released, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners forward to the same onClick, which tells the views apart by their
        // id.
        target.onClick(v);
      }
    });
    target.ivSync = Utils.findRequiredViewAsType(source, R.id.iv_sync, "field 'ivSync'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_sync, "field 'clSync' and method 'onClick'");
    target.clSync = Utils.castView(view, R.id.cl_sync, "field 'clSync'", ConstraintLayout.class);
    clSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PsnGameSyncActivity target = this.target;
    // Repeating unbind fails here, because this.target was nulled by the first call on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNext = null;
    target.clNext = null;
    target.ivSync = null;
    target.clSync = null;
    target.tvConfirm = null;

    // Removing the listeners drops the anonymous instances, each of which captures the target
    // activity.
    clNextView.setOnClickListener(null);
    clNextView = null;
    clSyncView.setOnClickListener(null);
    clSyncView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    super.unbind();
  }
}
