/*
 * View callback that is called once a subscription change request succeeds.
 */
package com.jalrolia.gamepower.presenter;

import com.jalrolia.gamepower.base.LifecycleView;

public interface SubscribeView extends LifecycleView {
    void onSubscribeSuccess();
}
