/*
 * Runs the login requests for a LoginView through ApiClient2. Each method packs its arguments into
 * a HashMap, runs the call on the io scheduler, delivers results on the main thread and ties the
 * subscription to view.bindLifecycle(). Each of the three login calls passes a non-null LoginBean
 * to view.onLoginSuccess. attachView has to come first, since it stores the view that the requests
 * bind to and registers with RxBus; detachView clears both.
 */
package com.jalrolia.gamepower.module.login;

import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import androidx.annotation.NonNull;



import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.LoginBean;
import com.jalrolia.gamepower.utils.ToastUtil;

import java.util.HashMap;

public class LoginPresenterImpl implements LoginPresenter {
    /**
     * Set by attachView and nulled by detachView; the callbacks check it because a response can
     * arrive after detach.
     */
    private LoginView view;

    @Override
    public void attachView(@NonNull LoginView view) {
        this.view = view;

        // Pairs with the unregister call in detachView.
        RxBus.get().register(this);
    }

    @Override
    public void detachView() {
        view = null;

        RxBus.get().unregister(this);
    }

    @Override
    public void sendVerifyCode(String phone_num, String ticket, String randstr) {
        HashMap params = new HashMap<>();
        // The keys "phone", "ticket" and "randstr" are the field names the sendVerifyCode request
        // carries.
        params.put("phone", phone_num);
        params.put("ticket", ticket);
        params.put("randstr", randstr);

        ((ObservableSubscribeProxy) ApiClient2.getInstance()
                .sendVerifyCode(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindLifecycle()))
                .subscribe(new BaseObserver<Boolean>() {

                    @Override
                    public void onSuccess(Boolean t) {
                        // A null or true result counts as success and shows nothing; only an
                        // explicit false shows the failure toast.
                        if (t == null || t) {
                            return;
                        }

                        ToastUtil.showShort("获取验证码失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's own error handling runs first, then the same failure
                        // toast as a false result.
                        super.onError(e);

                        ToastUtil.showShort("获取验证码失败");
                    }
                });
    }

    @Override
    public void loginByToken(String token, String userId) {
        // With no attached view there is no lifecycle to bind to, so no request is sent.
        if (view == null) return;

        HashMap params = new HashMap<>();
        params.put("token", token);
        // The userId goes out under the "open_id" key.
        params.put("open_id", userId);
        ((ObservableSubscribeProxy) ApiClient2.getInstance()
                .loginByToken(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindLifecycle()))
                .subscribe(new BaseObserver<LoginBean>() {

                    @Override
                    public void onSuccess(LoginBean t) {
                        // view is checked again because detachView may have run while the request
                        // was in flight.
                        if (view == null || t == null) return;

                        view.onLoginSuccess(t);
                    }
                });
    }

    @Override
    public void loginByCode(String code) {
        if (view == null) return;

        HashMap params = new HashMap<>();
        // The value, called token in the interface, is sent under the "code" key.
        params.put("code", code);
        ((ObservableSubscribeProxy) ApiClient2.getInstance()
                .loginByCode(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindLifecycle()))
                .subscribe(new BaseObserver<LoginBean>() {

                    @Override
                    public void onSuccess(LoginBean t) {
                        if (view == null || t == null) return;

                        view.onLoginSuccess(t);
                    }
                });
    }

    @Override
    public void loginByPhone(String userName, String password) {
        HashMap params = new HashMap<>();
        params.put("phone", userName);
        // The second argument is sent as "auth_code".
        params.put("auth_code", password);
        ((ObservableSubscribeProxy) ApiClient2.getInstance()
                .loginByPhone(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindLifecycle()))
                .subscribe(new BaseObserver<LoginBean>() {

                    @Override
                    public void onSuccess(LoginBean t) {
                        // There is no onError override here, so a failure gets only BaseObserver's
                        // default handling.
                        if (view == null || t == null) return;

                        view.onLoginSuccess(t);
                    }
                });
    }
}
