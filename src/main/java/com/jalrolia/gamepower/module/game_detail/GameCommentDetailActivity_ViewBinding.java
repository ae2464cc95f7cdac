/*
 * Butter Knife binding for GameCommentDetailActivity's eighteen @BindView fields. The constructor
 * runs the base binding, then resolves each id with findRequiredViewAsType, which fails on an
 * absent view or a class mismatch. unbind nulls those same eighteen fields and then lets the base
 * class clear its own.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;

public class GameCommentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
	/**
	 * Non-null from construction until unbind; null marks the bindings as cleared.
	 */
	private GameCommentDetailActivity target;

	@UiThread
	public GameCommentDetailActivity_ViewBinding(GameCommentDetailActivity target, View source) {
		// The base binding runs first, so inherited fields are ready before this class's fields
		// are assigned.
		super(target, source);
		this.target = target;
		// Each lookup casts to the field's declared class. Changing a layout element's type
		// therefore requires updating the matching line here.
		target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.rivGameCommentHead = Utils.findRequiredViewAsType(source, R.id.riv_game_comment_head, "field 'rivGameCommentHead'", RoundedImageView.class);
		target.tvGameCommentName = Utils.findRequiredViewAsType(source, R.id.tv_game_comment_name, "field 'tvGameCommentName'", TextView.class);
		target.imgStar = Utils.findRequiredViewAsType(source, R.id.img_star, "field 'imgStar'", ImageView.class);
		target.tvCommentDetailReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_detail_release_time, "field 'tvCommentDetailReleaseTime'", TextView.class);
		target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
		target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
		target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
		target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
		target.tvGameCommentDetails = Utils.findRequiredViewAsType(source, R.id.tv_game_comment_details, "field 'tvGameCommentDetails'", TextView.class);
		// tv_game_tags is bound as a ZFlowLayout, which addTags depends on when it adds chip
		// views.
		target.tvGameTags = Utils.findRequiredViewAsType(source, R.id.tv_game_tags, "field 'tvGameTags'", ZFlowLayout.class);
		target.ivGameCommentLike = Utils.findRequiredViewAsType(source, R.id.iv_game_comment_like, "field 'ivGameCommentLike'", ImageView.class);
		target.tvGameCommentLike = Utils.findRequiredViewAsType(source, R.id.tv_game_comment_like, "field 'tvGameCommentLike'", TextView.class);
		target.linGameCommentLike = Utils.findRequiredViewAsType(source, R.id.lin_game_comment_like, "field 'linGameCommentLike'", LinearLayout.class);
		target.tvGameCommentReply = Utils.findRequiredViewAsType(source, R.id.tv_game_comment_reply, "field 'tvGameCommentReply'", TextView.class);
		target.linGameCommentReply = Utils.findRequiredViewAsType(source, R.id.lin_game_comment_reply, "field 'linGameCommentReply'", LinearLayout.class);
		target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		GameCommentDetailActivity target = this.target;
		// A second unbind throws, so callers must track whether the binding was already released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target reference is dropped before the fields are cleared, so a repeated call is
		// rejected even if clearing is interrupted.
		this.target = null;
		target.ivReturn = null;
		target.tvTitle = null;
		target.rivGameCommentHead = null;
		target.tvGameCommentName = null;
		target.imgStar = null;
		target.tvCommentDetailReleaseTime = null;
		target.ivMore = null;
		target.tvLikeNum = null;
		target.ivLike = null;
		target.llLike = null;
		target.tvGameCommentDetails = null;
		target.tvGameTags = null;
		target.ivGameCommentLike = null;
		target.tvGameCommentLike = null;
		target.linGameCommentLike = null;
		target.tvGameCommentReply = null;
		target.linGameCommentReply = null;
		target.llItem = null;
		// The base class releases its bindings last, after every field here has been nulled.
		super.unbind();
	}
}
