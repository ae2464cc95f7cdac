/*
 * Loads the extra home-screen sections and hands each result to a HomeExtraView. attachView sets
 * the view and detachView clears it. Every load method reads the view to bind its request to the
 * view's destroy event, so loads must only be called while a view is attached. Successes go
 * straight to the view, and failures go to BaseObserver's handling. Supply-box failures also
 * notify the view, and reward-point errors are dropped. User info and reward points are fetched
 * only for a logged-in user.
 */
package com.jalrolia.gamepower.module.home.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;



import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.bean.BlindBoxBuyerBean;
import com.jalrolia.gamepower.bean.RewardPointDailyBean;
import com.jalrolia.gamepower.bean.SupplyBoxBean;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.bean.WelfareBean;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.module.home.contract.HomeExtraView;
import com.jalrolia.gamepower.module.home.contract.HomePresenter;
import com.jalrolia.gamepower.utils.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeExtraPresenter implements HomePresenter {
    /**
     * This is null until attachView runs and becomes null again after detachView.
     */
    private HomeExtraView view;

    @Override
    public void loadWelfare() {
        // Runs whether or not a user is logged in, and passes the result to the view unchanged.
        ApiClient2.getInstance().getWelfare()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<WelfareBean>() {
                    @Override
                    public void onSuccess(WelfareBean bean) {
                        view.showWelfare(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void loadBanners() {
        Map<String, Object> params = new HashMap<>();
        // Banner type 8, unlike the type 9 that HomeDataPresenter requests.
        params.put("type", 8);
        ApiClient2.getInstance().listBanners(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<BannerBean>>() {
                    @Override
                    public void onSuccess(List<BannerBean> list) {
                        view.showBanners(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void loadUserInfo() {
        // Without a logged-in user, no request is made and the view gets no callback.
        if (!UserManager.isLoggedIn()) return;

        ApiClient2.getInstance().getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        // Saving comes first, so the stored info is already in place by the time
                        // onUserInfoLoaded runs.
                        UserManager.saveUserInfo(userInfoBean);
                        view.onUserInfoLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void loadRewardPoint() {
        if (!UserManager.isLoggedIn()) return;

        // This request goes through GameApi rather than ApiClient2 and sets no schedulers here.
        GameApi.getInstance().claimDailyPoints()
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<RewardPointDailyBean>() {
                    @Override
                    public void onSuccess(RewardPointDailyBean bean) {
                        view.showRewardPoint(bean);
                    }

                    // Not calling super skips BaseObserver's own error handling.
                    @Override
                    public void onError(Throwable e) {
                        // errors are silently ignored here
                    }
                });
    }

    @Override
    public void attachView(HomeExtraView extraView) {
        this.view = extraView;
    }

    @Override
    public void loadBlindBoxBuyers() {
        // Loaded for any user, unlike user info and reward points.
        ApiClient2.getInstance().listBlindBoxBuyers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<BlindBoxBuyerBean>>() {
                    @Override
                    public void onSuccess(List<BlindBoxBuyerBean> list) {
                        view.showBlindBoxBuyers(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void loadSupplyBoxes(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", 20);
        ApiClient2.getInstance().listSupplyBoxes(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<SupplyBoxBean>>() {
                    @Override
                    public void onSuccess(List<SupplyBoxBean> list) {
                        view.showSupplyBoxes(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base handling, the view is told so it can react to the failed
                        // page. No other load in this class reports errors to the view.
                        view.onSupplyBoxError();
                    }
                });
    }
}
