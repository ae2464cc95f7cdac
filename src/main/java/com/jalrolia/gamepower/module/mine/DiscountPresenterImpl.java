/*
 * Builds a paged request for discounted games, runs it on an IO thread, and hands the list or the
 * failure back to the attached DiscountView on the main thread. attachView has to come before
 * loadDiscountGames, because the request is bound to the view's destroy lifecycle through
 * view.bindToDestroy(). detachView disposes the composite and unregisters from the event bus.
 */
package com.jalrolia.gamepower.module.mine;

import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import androidx.annotation.NonNull;


import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.DiscountGameBean;

import java.util.HashMap;
import java.util.List;

public class DiscountPresenterImpl implements DiscountPresenter {
    private DiscountView view;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void detachView() {
        disposables.dispose();
        RxBus.get().unregister(this);
    }

    @Override
    public void loadDiscountGames(int sort, int page) {
        // The server receives the sort argument as play_status, the requested page, and a fixed
        // page size of 20.
        HashMap data = new HashMap<String, Object>();
        data.put("play_status", sort);
        data.put("page", page);
        data.put("page_size", 20);
        ((ObservableSubscribeProxy) ApiClient2.getInstance().listDiscountGamesByPrice(data)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .as(view.bindToDestroy()))
                .subscribe(new BaseObserver<List<DiscountGameBean>>() {
                    @Override
                    public void onSuccess(List<DiscountGameBean> discountGameBeans) {
                        // A null list is dropped without touching the view, so whatever it already
                        // shows stays.
                        if (view != null && discountGameBeans != null)
                            view.showDiscountGames(discountGameBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base handling, the view's refresh indicator is stopped and
                        // load-more is switched off.
                        super.onError(e);
                        view.finishRefresh();
                        view.setLoadMoreEnabled(false);
                    }
                });
    }

    @Override
    public void attachView(@NonNull DiscountView view) {
        this.view = view;
        RxBus.get().register(this);
    }
}
