/*
 * Contract for a presenter that loads user info and handles login-status reloads.
 */
package com.jalrolia.gamepower.module.mine;

import com.jalrolia.gamepower.base.Presenter;

public interface MineUserPresenter extends Presenter<UserInfoView> {
    void loadUserInfo();

    void reloadingLoginStatus(Object o);
}
