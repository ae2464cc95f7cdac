/*
 * Fetches discount platforms and game filter options through ApiClient2 and hands them to an
 * attached DiscountFilterView. attachView must run first, because each load call reads view while
 * building its stream. attachView also registers the presenter on RxBus, and detachView disposes
 * the disposables container and unregisters it. Requests are subscribed on the io scheduler, and
 * results arrive on the Android main thread.
 */
package com.jalrolia.gamepower.module.discount;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import androidx.annotation.NonNull;


import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.DiscountPlatformBean;
import com.jalrolia.gamepower.bean.GameFilterBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * Loads platform and filter choices for a DiscountFilterView. It implements the raw Presenter
 * type, so attachView(Object) casts down.
 */
public class DiscountFilterPresenter implements Presenter {

    private CompositeDisposable disposables;

    private DiscountFilterView view;

    public DiscountFilterPresenter() {
        disposables = new CompositeDisposable();
    }

    public void loadPlatforms() {
        // view.bindToDestroy() is called while the chain is built, so calling this before
        // attachView throws NullPointerException.
        ApiClient2.getInstance().listDiscountPlatforms()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<DiscountPlatformBean>>() {
                    @Override
                    public void onSuccess(List<DiscountPlatformBean> platformBeans) {
                        // A null list leaves the shown platforms unchanged, but the loading
                        // indicator is still hidden below.
                        if (view != null && platformBeans != null) {
                            view.showPlatforms(platformBeans);
                        }
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's own error handling runs first, and then the loading
                        // indicator is hidden so it does not stay up after a failed request.
                        super.onError(e);
                        view.hideLoading();
                    }
                });
    }

    public void applyFilter(String selectedPlatform, DiscountFragment.DiscountFilter selectedFilters) {

    }

    /**
     * Unlike loadPlatforms, neither callback here hides the loading indicator.
     */
    public void loadFilters() {
        ApiClient2.getInstance().listGameFilters()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<GameFilterBean>>() {
                    @Override
                    public void onSuccess(List<GameFilterBean> filterBeans) {
                        if (view != null && filterBeans != null) {
                            view.showFilters(filterBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void detachView() {
        // Disposing the container and unregistering from RxBus undo what the constructor and
        // attachView set up, but the view reference is kept.
        disposables.dispose();
        RxBus.get().unregister(this);
    }

    @Override
    public void attachView(@NonNull Object v) {
        // Casts down to the typed overload, so any object that is not a DiscountFilterView throws
        // ClassCastException.
        attachView((DiscountFilterView) v);
    }

    public void attachView(@NonNull DiscountFilterView v) {
        view = v;
        RxBus.get().register(this);
    }
}
