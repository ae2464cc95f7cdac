/*
 * Presenter for the draft-box screen that registers itself with the shared RxBus when a view is
 * attached. When the view is detached, it disposes its collected subscriptions and unregisters
 * from the bus.
 */
package com.jalrolia.gamepower.module.draft_box;

import io.reactivex.disposables.CompositeDisposable;

import androidx.annotation.NonNull;

import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.base.Presenter;

public class DraftBoxPresenter implements Presenter<LifecycleView> {
    // holds the subscriptions that are released on detach
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void detachView() {
        // Once disposed, the CompositeDisposable stays disposed, and anything added to it later is
        // disposed at once.
        disposables.dispose();
        RxBus.get().unregister(this);
    }

    @Override
    public void attachView(@NonNull LifecycleView view) {
        // The cast requires the attached view to be a DraftBoxView; any other LifecycleView throws
        // ClassCastException here.
        registerBus((DraftBoxView) view);
    }

    public void registerBus(@NonNull DraftBoxView view) {
        RxBus.get().register(this);

    }
}
