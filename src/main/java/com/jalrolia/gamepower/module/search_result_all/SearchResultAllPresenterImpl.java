/*
 * Presenter for the combined search page that registers itself on RxBus when a view attaches and
 * unregisters on detach. It does not keep the view it is given.
 */
package com.jalrolia.gamepower.module.search_result_all;

import io.reactivex.disposables.CompositeDisposable;

import androidx.annotation.NonNull;


import com.hwangjr.rxbus.RxBus;

public class SearchResultAllPresenterImpl implements SearchResultAllPresenter {

    /**
     * Nothing is added to this here; once it has been disposed, RxJava disposes anything added to
     * it afterwards.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * This undoes the bus registration made in attachView, and disposables.dispose() runs first.
     */
    @Override
    public void detachView() {
        disposables.dispose();
        RxBus.get().unregister(this);
    }

    @Override
    public void attachView(@NonNull SearchResultAllView view) {
        RxBus.get().register(this);
    }
}
