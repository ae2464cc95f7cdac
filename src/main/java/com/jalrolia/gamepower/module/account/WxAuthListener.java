/*
 * Receives the result of a ShareSDK WeChat authorization and, on success, asks the account
 * presenter to bind the returned token and user id to the signed-in account.
 */
package com.jalrolia.gamepower.module.account;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.jalrolia.gamepower.utils.ToastUtil;

import java.util.HashMap;

/**
 * 微信授权
 */
class WxAuthListener implements PlatformActionListener {

  final AccountActivity activity;

  WxAuthListener(AccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
    // Runs on the UI thread; both values come from the platform's stored data, and the user id is
    // what the presenter sends as "open_id".
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        ((AccountPresenter) activity.presenter).bindWechat(platform.getDb().getToken(), platform.getDb().getUserId());
      }
    });
  }

  @Override
  public void onError(Platform platform, int i, Throwable throwable) {
    ToastUtil.showShort("授权失败");
  }

  /**
   * Cancelling is silent: there is no toast and no bind result for the screen.
   */
  @Override
  public void onCancel(Platform platform, int i) {
  }
}
