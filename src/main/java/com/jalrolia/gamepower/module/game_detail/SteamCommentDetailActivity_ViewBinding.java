/*
 * ButterKnife binding that fills the nine view fields of SteamCommentDetailActivity from the
 * inflated layout and nulls them on unbind, on top of the fields the base activity binding
 * handles.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class SteamCommentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SteamCommentDetailActivity target;

  @UiThread
  public SteamCommentDetailActivity_ViewBinding(SteamCommentDetailActivity target, View source) {
    // The base binding runs first, so its own fields are bound before this class looks up the
    // review views.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or its view has another type, so a layout lacking
    // any of these nine views fails when bound rather than later in initEvents.
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivSupport = Utils.findRequiredViewAsType(source, R.id.iv_support, "field 'ivSupport'", ImageView.class);
    target.tvTagRecommend = Utils.findRequiredViewAsType(source, R.id.tv_tag_recommend, "field 'tvTagRecommend'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvTimeRelease = Utils.findRequiredViewAsType(source, R.id.tv_time_release, "field 'tvTimeRelease'", TextView.class);
    target.clLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'clLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SteamCommentDetailActivity target = this.target;
    // A second unbind is rejected because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHead = null;
    target.tvName = null;
    target.tvComment = null;
    target.ivSupport = null;
    target.tvTagRecommend = null;
    target.llTag = null;
    target.tvValue = null;
    target.tvTimeRelease = null;
    target.clLayout = null;

    // Runs after this class's fields are nulled, so the base binding clears its own fields last.
    super.unbind();
  }
}
