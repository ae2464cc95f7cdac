/*
 * Shows user info; gets null when no user is logged in.
 */
package com.jalrolia.gamepower.module.mine;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.UserInfoBean;

public interface UserInfoView extends LifecycleView {
    void showUserInfo(UserInfoBean userInfo);
}
