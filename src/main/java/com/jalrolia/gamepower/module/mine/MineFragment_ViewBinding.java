package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.other.MedalView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent from source or
    // the view is not of the requested type. A layout missing any of these ids stops binding at
    // that field.
    target.cl_mine_user_info = Utils.findRequiredViewAsType(source, R.id.cl_mine_user_info, "field 'cl_mine_user_info'", ConstraintLayout.class);
    target.riv_mine_head = Utils.findRequiredViewAsType(source, R.id.riv_mine_head, "field 'riv_mine_head'", RoundedImageView.class);
    target.tv_mine_user_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_name, "field 'tv_mine_user_name'", TextView.class);
    target.tv_mine_login_tip = Utils.findRequiredViewAsType(source, R.id.tv_mine_login_tip, "field 'tv_mine_login_tip'", TextView.class);
    target.rv_mine_menu = Utils.findRequiredViewAsType(source, R.id.rv_mine_menu, "field 'rv_mine_menu'", RecyclerView.class);
    target.tvPlayedNum = Utils.findRequiredViewAsType(source, R.id.tv_played_num, "field 'tvPlayedNum'", TextView.class);
    target.tvWanttoNum = Utils.findRequiredViewAsType(source, R.id.tv_wantto_num, "field 'tvWanttoNum'", TextView.class);
    target.tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_collection_num, "field 'tvCollectionNum'", TextView.class);
    target.linMine = Utils.findRequiredViewAsType(source, R.id.lin_mine, "field 'linMine'", LinearLayout.class);
    target.imgArrowHead = Utils.findRequiredViewAsType(source, R.id.img_arrow_head, "field 'imgArrowHead'", ImageView.class);
    target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    target.rlPlatform = Utils.findRequiredViewAsType(source, R.id.rl_platform, "field 'rlPlatform'", RelativeLayout.class);
    target.llPlatforms = Utils.findRequiredViewAsType(source, R.id.ll_platforms, "field 'llPlatforms'", LinearLayout.class);
    target.flPsn = Utils.findRequiredViewAsType(source, R.id.fl_psn, "field 'flPsn'", FrameLayout.class);
    target.flSteam = Utils.findRequiredViewAsType(source, R.id.fl_steam, "field 'flSteam'", FrameLayout.class);
    target.rlPsn = Utils.findRequiredViewAsType(source, R.id.rl_psn, "field 'rlPsn'", RelativeLayout.class);
    target.rlSteam = Utils.findRequiredViewAsType(source, R.id.rl_steam, "field 'rlSteam'", RelativeLayout.class);
    target.medalView = Utils.findRequiredViewAsType(source, R.id.medalview, "field 'medalView'", MedalView.class);
    target.nslContent = Utils.findRequiredViewAsType(source, R.id.nsl_content, "field 'nslContent'", NestedScrollView.class);
    target.ivMsgMenuIcon = Utils.findRequiredViewAsType(source, R.id.iv_msg_menu_icon, "field 'ivMsgMenuIcon'", ImageView.class);
    target.ivArrowMsg = Utils.findRequiredViewAsType(source, R.id.iv_arrow_msg, "field 'ivArrowMsg'", ImageView.class);
    target.tvRemindMsg = Utils.findRequiredViewAsType(source, R.id.tv_remind_msg, "field 'tvRemindMsg'", TextView.class);
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
  }

  /**
   * Single use: a second call throws because target has already been cleared. Subclasses
   * overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the fragment holds no references to the old view tree after
    // unbinding.
    target.cl_mine_user_info = null;
    target.riv_mine_head = null;
    target.tv_mine_user_name = null;
    target.tv_mine_login_tip = null;
    target.rv_mine_menu = null;
    target.tvPlayedNum = null;
    target.tvWanttoNum = null;
    target.tvCollectionNum = null;
    target.linMine = null;
    target.imgArrowHead = null;
    target.tvPersonal = null;
    target.rlPlatform = null;
    target.llPlatforms = null;
    target.flPsn = null;
    target.flSteam = null;
    target.rlPsn = null;
    target.rlSteam = null;
    target.medalView = null;
    target.nslContent = null;
    target.ivMsgMenuIcon = null;
    target.ivArrowMsg = null;
    target.tvRemindMsg = null;
    target.rlMsg = null;
  }
}
