package com.jalrolia.gamepower.module.draft_box;

import androidx.annotation.NonNull;

import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.base.Presenter;

public class DraftBoxPresenter implements Presenter {
    // holds the subscriptions that are released on detach
    private c.a.s.a_2 disposables = new c.a.s.a_2();

    @Override
    public void detachView() {
        disposables.e();
        RxBus.get().j(this);
    }

    @Override
    public void attachView(@NonNull LifecycleView view) {
        // Throws ClassCastException if a LifecycleView that is not a DraftBoxView is attached.
        registerBus((DraftBoxView) view);
    }

    public void registerBus(@NonNull DraftBoxView view) {
        RxBus.get().i(this);

    }
}
