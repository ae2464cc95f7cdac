/*
 * Binds GameDetailPlayedFragment's annotated view fields to the views found by id in its inflated
 * layout, and clears them again on unbind.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.willy.ratingbar.ScaleRatingBar;

public class GameDetailPlayedFragment_ViewBinding implements Unbinder {
  private GameDetailPlayedFragment target;

  @UiThread
  public GameDetailPlayedFragment_ViewBinding(GameDetailPlayedFragment target, View source) {
    this.target = target;

    // Every lookup is required. Butter Knife's findRequiredViewAsType throws if an id is missing
    // from source or the view has another type, naming the field in the message. A layout that
    // drops any of these ten ids therefore fails here, at bind time.
    target.tvNameCn = Utils.findRequiredViewAsType(source, R.id.tv_name_cn, "field 'tvNameCn'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScoreTop = Utils.findRequiredViewAsType(source, R.id.tv_score_top, "field 'tvScoreTop'", TextView.class);
    target.srbCommentStar = Utils.findRequiredViewAsType(source, R.id.srb_comment_star, "field 'srbCommentStar'", ScaleRatingBar.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.vsDegree = Utils.findRequiredViewAsType(source, R.id.vs_degree, "field 'vsDegree'", ViewStub.class);
    target.vsDifficulty = Utils.findRequiredViewAsType(source, R.id.vs_difficulty, "field 'vsDifficulty'", ViewStub.class);
    target.vsClearance = Utils.findRequiredViewAsType(source, R.id.vs_clearance, "field 'vsClearance'", ViewStub.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundedImageView.class);
    target.fl_caidai = Utils.findRequiredViewAsType(source, R.id.fl_caidai, "field 'fl_caidai'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailPlayedFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the fragment holds no old views, and getContent returns an
    // empty string because editContent is null.
    target.tvNameCn = null;
    target.tvName = null;
    target.tvScoreTop = null;
    target.srbCommentStar = null;
    target.editContent = null;
    target.vsDegree = null;
    target.vsDifficulty = null;
    target.vsClearance = null;
    target.imgCover = null;
    target.fl_caidai = null;
  }
}
