/*
 * Receives the result of a ShareSDK QQ authorization and, on success, asks the account presenter
 * to bind the returned token to the signed-in account.
 */
package com.jalrolia.gamepower.module.account;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.jalrolia.gamepower.utils.ToastUtil;

import java.util.HashMap;

/**
 * QQ授权
 */
class QqAuthListener implements PlatformActionListener {

  final AccountActivity activity;

  QqAuthListener(AccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
    // Hops to the UI thread before calling the presenter, which toasts and calls back into the
    // view; the token is read from the platform's stored data, not from the callback map.
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        ((AccountPresenter) activity.presenter).bindQq(platform.getDb().getToken());
      }
    });
  }

  @Override
  public void onError(Platform platform, int i, Throwable throwable) {
    // Failure shows a generic toast; cancelling does nothing, so the screen gets no bind result.
    ToastUtil.showShort("授权失败");
  }

  @Override
  public void onCancel(Platform platform, int i) {
  }
}
