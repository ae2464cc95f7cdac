/*
 * Observable source that emits val when repository.this$0.checkKey(key) passes and an empty string
 * when it fails, completing after the single item in both cases.
 */
package com.jalrolia.gamepower.api2;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;


class StringEmitter implements ObservableOnSubscribe<String> {
    final ApiClient2.LocalRepositoryInner repository;
    final String key;
    final String val;

    StringEmitter(ApiClient2.LocalRepositoryInner repository, String key, String val) {
        this.repository = repository;
        this.key = key;
        this.val = val;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter)
            throws Exception {
        // checkKey runs again on each subscription, not once at construction.
        if (repository.this$0.checkKey(key)) {
            emitter.onNext(val);
            emitter.onComplete();
        } else {
            emitter.onNext("");
            emitter.onComplete();
        }
    }
}
