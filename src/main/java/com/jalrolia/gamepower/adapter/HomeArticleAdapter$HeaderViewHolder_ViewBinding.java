/*
 * Binds the four header views of HomeArticleAdapter.HeaderViewHolder from the inflated source view
 * and clears them again on unbind. The constructor fails if any of the four ids is missing or has
 * the wrong view type.
 */
package com.jalrolia.gamepower.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.other.HorizontalBanner;
import com.zhpan.bannerview.BannerViewPager;

public class HomeArticleAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private HomeArticleAdapter.HeaderViewHolder target;

  @UiThread
  public HomeArticleAdapter$HeaderViewHolder_ViewBinding(HomeArticleAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.banner_home = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'banner_home'", HorizontalBanner.class);
    target.hrv_entrance = Utils.findRequiredViewAsType(source, R.id.hrv_entrance, "field 'hrv_entrance'", RecyclerView.class);
    target.bvpHotNews = Utils.findRequiredViewAsType(source, R.id.bvp_hot_news, "field 'bvpHotNews'", BannerViewPager.class);
    target.llHotList = Utils.findRequiredViewAsType(source, R.id.ll_hot_list, "field 'llHotList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeArticleAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding allows exactly one
    // unbind. The reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_home = null;
    target.hrv_entrance = null;
    target.bvpHotNews = null;
    target.llHotList = null;
  }
}
