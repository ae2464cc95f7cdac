/*
 * Presenter that keeps no reference to its view: attaching only registers it with RxBus, and
 * detaching disposes its container and unregisters it from the bus.
 */
package com.jalrolia.gamepower.module.mine_page;

import androidx.annotation.NonNull;

import com.hwangjr.rxbus.RxBus;

import io.reactivex.disposables.CompositeDisposable;

public class MinePagePresenterImpl implements MinePagePresenter {

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(@NonNull MinePageView mView) {
        RxBus.get().register(this);
    }

    @Override public void detachView() {
        disposables.dispose();
        RxBus.get().unregister(this);
    }
}
