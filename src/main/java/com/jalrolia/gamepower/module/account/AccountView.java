/*
 * Callbacks through which the account presenter reports profile edits, binding outcomes and logout
 * to its screen, which also supplies lifecycle binding.
 */
package com.jalrolia.gamepower.module.account;

import com.jalrolia.gamepower.base.LifecycleView;

interface AccountView extends LifecycleView {

  void onAvatarUpdated(String url);

  void onNicknameUpdated(String string);

  void onQqBindResult(boolean result);

  void onWechatBindResult(boolean result);

  void onLogoutSuccess();
}
