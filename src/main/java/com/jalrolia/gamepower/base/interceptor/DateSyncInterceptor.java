/*
 * OkHttp interceptor that times each request's round trip with System.nanoTime. When the response
 * has a non-empty Date header, and that round trip is shorter than every earlier one that synced,
 * it hands the header time in epoch milliseconds to the ServerClock singleton. Slower responses
 * therefore never overwrite a sync taken from a faster one.
 */
package com.jalrolia.gamepower.base.interceptor;

import android.text.TextUtils;

import com.jalrolia.gamepower.utils.ServerClock;

import java.io.IOException;
import java.util.Date;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 同步服务器时间
 */
public class DateSyncInterceptor implements Interceptor {

    /**
     * Shortest round trip, in nanoseconds, that has synced so far. Starting at Long.MAX_VALUE lets
     * the first response with a Date header always sync. Example: 120 ms syncs, then 200 ms is
     * skipped, then 80 ms syncs.
     */
    long minDelay = Long.MAX_VALUE;

    private void syncDate(long delay, Headers headers) {
        if (headers == null) {
            return;
        }
        // Equal delays are skipped as well, so a tie keeps the earlier server time.
        if (delay >= minDelay) {
            return;
        }
        String timeDate = headers.get("Date");
        if (!TextUtils.isEmpty(timeDate)) {
            // Date(String) parses the header text, and a header it cannot parse throws
            // IllegalArgumentException out of intercept.
            Date dateFormat = new Date(timeDate);
            ServerClock clock = ServerClock.getInstance();
            clock.setServerTime(dateFormat.getTime());
            minDelay = delay;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long delay = System.nanoTime();
        Response response = chain.proceed(request);
        // The measured delay covers everything chain.proceed does downstream of this interceptor.
        delay = System.nanoTime() - delay;
        syncDate(delay, response.headers());
        return response;
    }
}
