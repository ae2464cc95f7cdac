package com.jalrolia.gamepower.api2;

import c.a.m;
import c.a.n;

/**
 * Emits a single value, client.checkKey(uniqueKey), and then completes.
 */
class BooleanEmitter implements n<Boolean> {
    final ApiClient2 client;
    final String uniqueKey;

    BooleanEmitter(ApiClient2 client, String uniqueKey) {
        this.client = client;
        this.uniqueKey = uniqueKey;
    }

    @Override
    public void a(m<Boolean> emitter)
            throws Exception {
        emitter.a(client.checkKey(uniqueKey));
        emitter.onComplete();
    }
}
