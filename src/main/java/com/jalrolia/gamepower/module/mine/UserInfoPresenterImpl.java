package com.jalrolia.gamepower.module.mine;

import androidx.annotation.NonNull;

import c.a.s.a_2;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.c.c_2;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.utils.UserManager;

public class UserInfoPresenterImpl implements MineUserPresenter {
    private UserInfoView view;
    private a_2 disposables = new a_2();


    @Override
    public void loadUserInfo() {
        ((b.g.a.m) ApiClient2.getInstance().getUserInfo()
                .A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c())
                .e(view.bindToDestroy()))
                .b(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        if (view != null && userInfoBean != null)
                            view.showUserInfo(userInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // needLogin is set first, so reloadingLoginStatus shows the cached user
                        // instead of fetching again when one is cached.
                        super.onError(e);
                        UserManager.needLogin = true;
                        reloadingLoginStatus(null);
                    }
                });

    }

    @Override
    public void detachView() {
        disposables.e();
        RxBus.a().j(this);
    }

    /**
     * On a "login_out" bus event, the screen shows no user.
     */
    @com.hwangjr.rxbus.c.b_2(tags = @c_2("login_out"),
            thread = com.hwangjr.rxbus.f.a_2.MAIN_THREAD)
    public void loginOut(Object o) {
        view.showUserInfo(null);
    }

    @Override
    public void attachView(@NonNull UserInfoView view) {
        this.view = view;
        // Registration makes the @b_2-annotated handlers receive bus events.
        RxBus.a().i(this);
    }

    @Override
    @com.hwangjr.rxbus.c.b_2(tags = @c_2("reloading_login_status"),
            thread = com.hwangjr.rxbus.f.a_2.MAIN_THREAD)
    public void reloadingLoginStatus(Object o) {
        // Logged out shows null. Logged in fetches again when no user is cached or needLogin is
        // false. Only a cached user with needLogin true is shown as is.
        if (UserManager.isLoggedIn()) {
            UserInfoBean userInfoBean = UserManager.getUserInfo();
            if (userInfoBean == null || !UserManager.needLogin) {
                loadUserInfo();
            } else
                view.showUserInfo(userInfoBean);

        } else {
            view.showUserInfo(null);
        }
    }

    /**
     * Either tag triggers a fresh user info load.
     */
    @com.hwangjr.rxbus.c.b_2(tags = {@c_2("update_userinfo"),
            @c_2("sync_edit_personal_indo")},
            thread = com.hwangjr.rxbus.f.a_2.MAIN_THREAD)
    public void updateUserInfo(Object o) {
        loadUserInfo();
    }
}
