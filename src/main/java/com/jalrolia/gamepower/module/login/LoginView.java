/*
 * The contract the login presenter uses to hand a successful login result back to its
 * lifecycle-bound view.
 */
package com.jalrolia.gamepower.module.login;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.LoginBean;

/**
 * 登录的v层接口
 */
public interface LoginView extends LifecycleView {
    void onLoginSuccess(LoginBean loginResp);
}
