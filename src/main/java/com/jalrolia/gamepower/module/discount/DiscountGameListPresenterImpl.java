/*
 * Builds a request map from the list's filter values and fetches one page of discount games
 * through ApiClient2. Results go to the attached DiscountGameListView on the main thread.
 * attachView must come before loadGameList, because the stream is bound with view.bindToDestroy().
 * On success the list is shown and loading is hidden. On failure loading is hidden and the empty
 * view is shown in its failure mode.
 */
package com.jalrolia.gamepower.module.discount;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import androidx.annotation.NonNull;


import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.DiscountGameBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class DiscountGameListPresenterImpl implements DiscountGameListPresenter {

    private CompositeDisposable disposables = new CompositeDisposable();

    private DiscountGameListView view;

    @Override
    public void detachView() {
        disposables.dispose();
        RxBus.get().unregister(this);
    }

    @Override
    public void attachView(@NonNull DiscountGameListView v) {
        view = v;
        RxBus.get().register(this);
    }

    @Override
    public void loadGameList(String filter, int page, String sortType, String onlyLowest, String onlyChinese, String filtersSelected, String wishSelected) {
        HashMap<String, Object> filterMap = new HashMap<>();
        // Every key except filters is put even when its value is null, and the page size is fixed
        // at 20. For example, platform "pc", page 2 and an empty filtersSelected give a map with
        // seven keys and no filters entry.
        filterMap.put("wish", wishSelected);
        filterMap.put("page", page);
        filterMap.put("page_size", 20);
        filterMap.put("sort", sortType);
        filterMap.put("onlyChinese", onlyChinese);
        filterMap.put("onlyLowest", onlyLowest);
        filterMap.put("platform", filter);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the filters key out.
        if (!TextUtils.isEmpty(filtersSelected)) {
            filterMap.put("filters", filtersSelected);
        }

        ApiClient2.getInstance().listDiscountGamesByMap(filterMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<DiscountGameBean>>() {
                    @Override
                    public void onSuccess(List<DiscountGameBean> discountListBeans) {
                        // A null list skips showGameList but still hides loading below.
                        if (view != null && discountListBeans != null) {
                            view.showGameList(discountListBeans);
                        }
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                        // On error, the empty view is shown with isOnLoadFailure true.
                        view.showEmptyView(true);
                    }
                });
    }
}
