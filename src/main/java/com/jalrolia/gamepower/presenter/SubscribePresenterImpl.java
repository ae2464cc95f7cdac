/*
 * Sends a platform id and a subscription flag as the "id" and "is_sub" parameters of
 * ApiClient2.changeSettings, and on success calls the attached view's onSubscribeSuccess; the
 * Boolean result is ignored.
 */
package com.jalrolia.gamepower.presenter;

import androidx.annotation.NonNull;

import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.LifecycleView;

import java.util.HashMap;
import java.util.Map;

public class SubscribePresenterImpl<T extends SubscribeView> implements SubscribePresenter {
    protected T view;

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(@NonNull LifecycleView lifecycleView) {
        // T erases to SubscribeView, so attaching a LifecycleView that is not a SubscribeView
        // fails here with ClassCastException.
        view = (T) lifecycleView;
    }

    @Override
    public void updateSubscription(int platformId, int isSub) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", platformId);
        params.put("is_sub", isSub);
        // This line dereferences view, so updateSubscription must run after attachView and before
        // detachView.
        ApiClient2.getInstance().changeSettings(params)
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean b) {
                        view.onSubscribeSuccess();
                    }
                });
    }
}
