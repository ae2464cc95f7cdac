/*
 * Estimates server time in milliseconds. setServerTime stores the gap between the given server
 * time and elapsedRealtime, and getServerTime adds that gap back. The estimate therefore follows
 * the monotonic clock rather than later changes to the device clock. Until the first setServerTime
 * call, the device clock is returned. Both methods are synchronized, so the offset and flag are
 * read and written together.
 */
package com.jalrolia.gamepower.utils;

import android.os.SystemClock;

public class ServerClock {
    private static ServerClock instance;

    private long timeOffset;
    private boolean synced;

    private ServerClock() {}

    public static ServerClock getInstance() {
        if (instance == null) {
            synchronized (ServerClock.class) {
                if (instance == null) {
                    instance = new ServerClock();
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前服务器时间，毫秒；未设置服务器时间时返回本地时间
     *
     * @return 毫秒的时间数值
     */
    public synchronized long getServerTime() {
        if (!synced) {
            return System.currentTimeMillis();
        }
        // Example: if setServerTime(1,000,000) runs at elapsed 200, the offset is 999,800, and at
        // elapsed 500 this returns 1,000,300.
        return timeOffset + SystemClock.elapsedRealtime();
    }

    /**
     * 设置服务器时间
     * @param serverTime 毫秒的时间数值
     * @return 毫秒的时间数值
     */
    public synchronized long setServerTime(long serverTime) {
        timeOffset = serverTime - SystemClock.elapsedRealtime();
        synced = true;
        return serverTime;
    }
}
