/*
 * Wraps client.checkKey(uniqueKey) as an Observable source: each subscription runs the check once,
 * emits its boolean, then completes.
 */
package com.jalrolia.gamepower.api2;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;


class BooleanEmitter implements ObservableOnSubscribe<Boolean> {
    final ApiClient2 client;
    final String uniqueKey;

    BooleanEmitter(ApiClient2 client, String uniqueKey) {
        this.client = client;
        this.uniqueKey = uniqueKey;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter)
            throws Exception {
        // The check runs on the subscribing thread; if it throws, neither onNext nor onComplete is
        // reached.
        emitter.onNext(client.checkKey(uniqueKey));
        emitter.onComplete();
    }
}
