/*
 * Presenter that fetches the current user's profile and pushes it, the cached copy, or null to a
 * UserInfoView. attachView stores the view and registers with RxBus, so the login_out,
 * reloading_login_status, update_userinfo and sync_edit_personal_indo handlers run on the main
 * thread; detachView unregisters them. UserManager's login state and needLogin flag decide between
 * fetching and showing the cached user.
 */
package com.jalrolia.gamepower.module.mine;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import androidx.annotation.NonNull;


import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.utils.UserManager;

public class UserInfoPresenterImpl implements MineUserPresenter {
    private UserInfoView view;
    private CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Runs on an IO thread, reports on the main thread, and is tied to the view's destroy
     * lifecycle, so a view must be attached first.
     */
    @Override
    public void loadUserInfo() {
        ((ObservableSubscribeProxy) ApiClient2.getInstance().getUserInfo()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .as(view.bindToDestroy()))
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        // A null body leaves the current display unchanged.
                        if (view != null && userInfoBean != null)
                            view.showUserInfo(userInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // needLogin is set so reloadingLoginStatus shows the cached user instead of
                        // fetching again; here the cached user, if any, is shown without a fetch.
                        super.onError(e);
                        UserManager.needLogin = true;
                        // When nobody is logged in, null is shown, the same as after logout.
                        view.showUserInfo(UserManager.isLoggedIn() ? UserManager.getUserInfo() : null);
                    }
                });

    }

    @Override
    public void detachView() {
        disposables.dispose();
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = @Tag("login_out"),
            thread = EventThread.MAIN_THREAD)
    public void loginOut(Object o) {
        view.showUserInfo(null);
    }

    @Override
    public void attachView(@NonNull UserInfoView view) {
        this.view = view;
        // Registration makes the @Subscribe-annotated handlers receive bus events.
        RxBus.get().register(this);
    }

    @Override
    @Subscribe(tags = @Tag("reloading_login_status"),
            thread = EventThread.MAIN_THREAD)
    public void reloadingLoginStatus(Object o) {
        // Not logged in shows null; logged in with no cached user fetches; with a cached user,
        // needLogin false still fetches and needLogin true shows the cache.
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

    @Subscribe(tags = {@Tag("update_userinfo"),
            @Tag("sync_edit_personal_indo")},
            thread = EventThread.MAIN_THREAD)
    public void updateUserInfo(Object o) {
        // Both profile events lead to a full refetch.
        loadUserInfo();
    }
}
