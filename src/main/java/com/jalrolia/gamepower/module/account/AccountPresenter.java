/*
 * Presenter contract for the account screen: profile edits, third-party account binding and
 * logout, each reported back through an AccountView.
 */
package com.jalrolia.gamepower.module.account;

import com.jalrolia.gamepower.base.Presenter;

interface AccountPresenter extends Presenter<AccountView> {

  void updateNickname(String string);

  void updateAvatar(String path);

  void bindWechat(String token, String id);

  void logout();

  void bindQq(String token);
}
