/*
 * Wires the personal-profile layout into a PersonalActivity's fields: the constructor looks up
 * each view in source by resource id, casts it to the field's type and assigns it. Four views also
 * get click listeners that forward to the activity's onViewClicked or onClick, and the binding
 * keeps its own references to those four so unbind can detach them. unbind then nulls every field,
 * removes the listeners and hands off to the base binding. Each instance is meant to be bound once
 * and unbound once.
 */
package com.jalrolia.gamepower.module.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.other.HeadView;
import com.jalrolia.gamepower.widget.other.JudgeNestedScrollView;
import com.jalrolia.gamepower.widget.other.MedalView;
import com.jalrolia.gamepower.widget.pop.BottomMenuPop;
import com.jalrolia.gamepower.widget.pop.SharePop;
import com.jalrolia.power.lib.widgets.ViewPagerFixed;

public class PersonalActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; it doubles as the flag that detects a second unbind.
   */
  private PersonalActivity target;

  /**
   * The clickable views are held here, apart from the activity's fields, so unbind can still
   * remove their listeners after clearing the target.
   */
  private View hdvHeadView;

  private View tvEditInfoView;

  private View mvPersonalView;

  private View ivMedalView;

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    // The base binding wires its own fields before this class adds the profile views.
    super(target, source);

    this.target = target;

    // A required lookup fails with the quoted description if the layout has no view with this id.
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    View view;
    // The description names both the field and the handler because this view feeds both.
    view = Utils.findRequiredView(source, R.id.hdv_head, "field 'hdvHead' and method 'onViewClicked'");
    target.hdvHead = Utils.castView(view, R.id.hdv_head, "field 'hdvHead'", HeadView.class);
    hdvHeadView = view;
    // Butterknife's debouncing listener ignores further clicks until the current one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both the head view and the edit-info text route to the same onViewClicked, which
        // receives the clicked view to tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_info, "field 'tvEditInfo' and method 'onViewClicked'");
    target.tvEditInfo = Utils.castView(view, R.id.tv_edit_info, "field 'tvEditInfo'", TextView.class);
    tvEditInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    // The medal view and the medal icon use onClick instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.mv_personal, "field 'mvPersonal' and method 'onClick'");
    target.mvPersonal = Utils.castView(view, R.id.mv_personal, "field 'mvPersonal'", MedalView.class);
    mvPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCertificationn = Utils.findRequiredViewAsType(source, R.id.iv_certificationn, "field 'ivCertificationn'", ImageView.class);
    target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tvCertification'", TextView.class);
    target.linAuthentication = Utils.findRequiredViewAsType(source, R.id.lin_authentication, "field 'linAuthentication'", LinearLayout.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.tvMemberId = Utils.findRequiredViewAsType(source, R.id.tv_member_id, "field 'tvMemberId'", TextView.class);
    target.tvMemberJoinTime = Utils.findRequiredViewAsType(source, R.id.tv_member_join_time, "field 'tvMemberJoinTime'", TextView.class);
    target.tabSmart = Utils.findRequiredViewAsType(source, R.id.tab_smart, "field 'tabSmart'", SmartTabLayout.class);
    target.vpCirclePager = Utils.findRequiredViewAsType(source, R.id.vp_circle_pager, "field 'vpCirclePager'", ViewPagerFixed.class);
    target.judgeNestedscrollview = Utils.findRequiredViewAsType(source, R.id.judge_nestedscrollview, "field 'judgeNestedscrollview'", JudgeNestedScrollView.class);
    // Field tvDynameic is bound to id tv_dynamic; the names differ, so search by both when
    // changing either.
    target.tvDynameic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynameic'", TextView.class);
    target.llIntroduction = Utils.findRequiredViewAsType(source, R.id.ll_introduction, "field 'llIntroduction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_medal, "field 'ivMedal' and method 'onClick'");
    target.ivMedal = Utils.castView(view, R.id.iv_medal, "field 'ivMedal'", ImageView.class);
    ivMedalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pop_game_article_share = Utils.findRequiredViewAsType(source, R.id.pop_game_article_share, "field 'pop_game_article_share'", SharePop.class);
    target.ivUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'ivUserLevel'", ImageView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    // mBottomMenuPop is bound to id pop_filter_composite, whose name does not match the field.
    target.mBottomMenuPop = Utils.findRequiredViewAsType(source, R.id.pop_filter_composite, "field 'mBottomMenuPop'", BottomMenuPop.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared before any work, so a second call hits the null
    // check and throws instead of touching views twice.
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHead = null;
    target.hdvHead = null;
    target.tvEditInfo = null;
    target.tvMemberName = null;
    target.mvPersonal = null;
    target.ivCertificationn = null;
    target.tvCertification = null;
    target.linAuthentication = null;
    target.tvIntroduction = null;
    target.tvMemberId = null;
    target.tvMemberJoinTime = null;
    target.tabSmart = null;
    target.vpCirclePager = null;
    target.judgeNestedscrollview = null;
    target.tvDynameic = null;
    target.llIntroduction = null;
    target.ivMedal = null;
    target.pop_game_article_share = null;
    target.ivUserLevel = null;
    target.tvUserLevel = null;
    target.mBottomMenuPop = null;

    // Removing each listener stops the views from calling back into an activity whose fields are
    // now null.
    hdvHeadView.setOnClickListener(null);
    hdvHeadView = null;
    tvEditInfoView.setOnClickListener(null);
    tvEditInfoView = null;
    mvPersonalView.setOnClickListener(null);
    mvPersonalView = null;
    ivMedalView.setOnClickListener(null);
    ivMedalView = null;

    // The base binding is released last, after this class's fields are cleared.
    super.unbind();
  }
}
