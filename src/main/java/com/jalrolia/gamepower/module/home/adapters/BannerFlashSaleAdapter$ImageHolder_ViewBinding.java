/*
 * Fills a flash-sale banner holder's day, hour, minute and second labels and its cover image from
 * the views under source, and nulls them on unbind.
 */
package com.jalrolia.gamepower.module.home.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;

public class BannerFlashSaleAdapter$ImageHolder_ViewBinding implements Unbinder {
  private BannerFlashSaleAdapter.ImageHolder target;

  @UiThread
  public BannerFlashSaleAdapter$ImageHolder_ViewBinding(BannerFlashSaleAdapter.ImageHolder target, View source) {
    this.target = target;

    // Lookups search source by id and cast to the declared type, failing if a view is missing or
    // of another type.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvH = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tvH'", TextView.class);
    target.tvM = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tvM'", TextView.class);
    target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
    target.rivCover = Utils.findRequiredViewAsType(source, R.id.riv_cover, "field 'rivCover'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerFlashSaleAdapter.ImageHolder target = this.target;
    // Clearing target first makes any later unbind call throw instead of touching a released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvH = null;
    target.tvM = null;
    target.tvS = null;
    target.rivCover = null;
  }
}
