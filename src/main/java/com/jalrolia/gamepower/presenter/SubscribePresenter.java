/*
 * Presenter contract that adds one call to update a platform's subscription state, given the
 * platform's id and an is-subscribed int.
 */
package com.jalrolia.gamepower.presenter;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.base.Presenter;

public interface SubscribePresenter extends Presenter<LifecycleView> {
    void updateSubscription(int platformId, int isSub);
}
