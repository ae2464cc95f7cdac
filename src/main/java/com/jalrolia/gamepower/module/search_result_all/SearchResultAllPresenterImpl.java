package com.jalrolia.gamepower.module.search_result_all;

import androidx.annotation.NonNull;

import c.a.s.a_2;

import com.hwangjr.rxbus.RxBus;

public class SearchResultAllPresenterImpl implements SearchResultAllPresenter {

    private a_2 disposables = new a_2();

    /**
     * This undoes the bus registration made in attachView, and disposables.e() runs first.
     */
    @Override
    public void detachView() {
        disposables.e();
        RxBus.get().unregister(this);
    }

    @Override
    public void attachView(@NonNull SearchResultAllView view) {
        RxBus.get().register(this);
    }
}
