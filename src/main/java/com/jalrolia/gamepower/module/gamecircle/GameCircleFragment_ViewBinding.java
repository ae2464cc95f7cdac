/*
 * Butter Knife binding for GameCircleFragment. The constructor finds each annotated view in the
 * inflated layout by its ID and assigns it to the fragment's field, and unbind clears those fields
 * again. Every lookup is required, so a missing ID or a view of the wrong type fails at bind time,
 * and the error names the field.
 */
package com.jalrolia.gamepower.module.gamecircle;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.other.HorizontalRecyclerView;
import com.jalrolia.gamepower.widget.other.JudgeNestedScrollView;
import com.jalrolia.gamepower.widget.pop.SharePop;

public class GameCircleFragment_ViewBinding implements Unbinder {
  private GameCircleFragment target;

  @UiThread
  public GameCircleFragment_ViewBinding(GameCircleFragment target, View source) {
    this.target = target;

    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tabSmart = Utils.findRequiredViewAsType(source, R.id.tab_smart, "field 'tabSmart'", SmartTabLayout.class);
    target.hrvCircle = Utils.findRequiredViewAsType(source, R.id.hrv_circle, "field 'hrvCircle'", HorizontalRecyclerView.class);
    target.vpCirclePager = Utils.findRequiredViewAsType(source, R.id.vp_circle_pager, "field 'vpCirclePager'", ViewPager.class);
    target.judgeNestedscrollview = Utils.findRequiredViewAsType(source, R.id.judge_nestedscrollview, "field 'judgeNestedscrollview'", JudgeNestedScrollView.class);
    target.pop_game_article_share = Utils.findRequiredViewAsType(source, R.id.pop_game_article_share, "field 'pop_game_article_share'", SharePop.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCircleFragment target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeat call is stopped by the check above.
    this.target = null;

    target.ivSearch = null;
    target.tabSmart = null;
    target.hrvCircle = null;
    target.vpCirclePager = null;
    target.judgeNestedscrollview = null;
    target.pop_game_article_share = null;
  }
}
