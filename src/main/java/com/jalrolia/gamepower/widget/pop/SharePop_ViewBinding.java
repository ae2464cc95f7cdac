/*
 * Looks up the twelve views SharePop uses: mask, content layout, eight action rows, the one-row
 * container and the cancel text. It finds each one in a source view by id and stores it in
 * SharePop's fields. Unbind nulls the same twelve fields and may run only once.
 */
package com.jalrolia.gamepower.widget.pop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

public class SharePop_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared; once it is null, the binding is spent.
   */
  private SharePop target;

  @UiThread
  public SharePop_ViewBinding(SharePop target, View source) {
    this.target = target;

    // Lookups run in this order, and the first missing id or wrong class aborts the constructor,
    // leaving only the earlier fields filled.
    target.fl_info_share_dismiss = Utils.findRequiredViewAsType(source, R.id.fl_info_share_dismiss, "field 'fl_info_share_dismiss'", FrameLayout.class);
    target.ll_info_share = Utils.findRequiredViewAsType(source, R.id.ll_info_share, "field 'll_info_share'", LinearLayout.class);
    target.ll_share_wx_wechat = Utils.findRequiredViewAsType(source, R.id.ll_share_wx_wechat, "field 'll_share_wx_wechat'", LinearLayout.class);
    target.ll_share_wx_circle = Utils.findRequiredViewAsType(source, R.id.ll_share_wx_circle, "field 'll_share_wx_circle'", LinearLayout.class);
    target.ll_share_qq = Utils.findRequiredViewAsType(source, R.id.ll_share_qq, "field 'll_share_qq'", LinearLayout.class);
    target.ll_share_qq_space = Utils.findRequiredViewAsType(source, R.id.ll_share_qq_space, "field 'll_share_qq_space'", LinearLayout.class);
    target.ll_share_weibo = Utils.findRequiredViewAsType(source, R.id.ll_share_weibo, "field 'll_share_weibo'", LinearLayout.class);
    target.ll_share_copy_link = Utils.findRequiredViewAsType(source, R.id.ll_share_copy_link, "field 'll_share_copy_link'", LinearLayout.class);
    target.ll_share_report = Utils.findRequiredViewAsType(source, R.id.ll_share_report, "field 'll_share_report'", LinearLayout.class);
    target.tv_share_cancel = Utils.findRequiredViewAsType(source, R.id.tv_share_cancel, "field 'tv_share_cancel'", TextView.class);
    target.llOneRow = Utils.findRequiredViewAsType(source, R.id.ll_one_row, "field 'llOneRow'", LinearLayout.class);
    // llShareWeb is bound last even though it is declared earlier. Order has no effect here, since
    // each lookup is independent of the others.
    target.llShareWeb = Utils.findRequiredViewAsType(source, R.id.ll_share_web, "field 'llShareWeb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePop target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_info_share_dismiss = null;
    target.ll_info_share = null;
    target.ll_share_wx_wechat = null;
    target.ll_share_wx_circle = null;
    target.ll_share_qq = null;
    target.ll_share_qq_space = null;
    target.ll_share_weibo = null;
    target.ll_share_copy_link = null;
    target.ll_share_report = null;
    target.tv_share_cancel = null;
    target.llOneRow = null;
    target.llShareWeb = null;
  }
}
