/*
 * Declares the login presenter's calls: request a verification code, and log in by platform token
 * and user id, by a single token, or by phone and code.
 */
package com.jalrolia.gamepower.module.login;

import com.jalrolia.gamepower.base.Presenter;

/**
 * 登录的p层接口
 */
public interface LoginPresenter extends Presenter<LoginView> {
    void sendVerifyCode(String phone_num, String ticket, String randstr);

    void loginByToken(String token, String userId);

    void loginByCode(String token);

    void loginByPhone(String phone, String code);
}
