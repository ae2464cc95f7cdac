package com.jalrolia.gamepower.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 倒计时
 */
public class CountdownTimer {
    private Handler handler;
    private TickTask tickTask;
    private int initialCount;
    private int remainingCount;
    private int intervalMs;
    private boolean running;
    private TimerListener listener;

    /**
     * run() fires times + 1 times on the main thread. With times 3 and intervalMs 1000, it fires
     * at 0, 1, 2 and 3 s, then onFinish.
     */
    public CountdownTimer(int times, int intervalMs, TimerListener listener) {
        this.initialCount = times;
        this.remainingCount = times;
        this.intervalMs = intervalMs;
        this.handler = new Handler(Looper.getMainLooper());
        this.listener = listener;
    }

    public int getRemainingCount() {
        return remainingCount;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Also drops the listener. restart() and finish() keep it, so a restarted countdown still
     * makes listener callbacks.
     */
    public void cancel() {
        stopTicks();
        listener = null;
    }

    private void stopTicks() {
        running = false;
        if (handler != null) {
            handler.removeCallbacks(tickTask);
            handler.removeCallbacksAndMessages(null);
            tickTask = null;
        }
    }

    public void restart() {
        stopTicks();
        start();
    }

    public void start() {
        // A second start while ticking restarts. stopTicks() nulls tickTask first, so the nested
        // start takes this branch.
        if (tickTask == null) {
            if (listener != null) {
                listener.onStart();
            }
            remainingCount = initialCount;
            tickTask = new TickTask();
            // Zero delay still defers the first tick to the next main-loop pass.
            handler.postDelayed(tickTask, 0L);
        } else {
            restart();
        }
        running = true;
    }

    public void finish() {
        running = false;
        // onFinish only fires while a listener is still set. stopTicks() afterwards drops any
        // pending ticks.
        if (handler != null && listener != null) {
            listener.onFinish();
        }
        stopTicks();
    }

    public interface TimerListener {
        void onStart();

        /**
         * 定时任务回调
         */
        void run();

        void onFinish();
    }

    private class TickTask implements Runnable {
        @Override
        public void run() {
            if (listener != null) {
                listener.run();
            }
            remainingCount--;
            if (remainingCount < 0) {
                finish();
            } else {
                // A count of exactly 0 still schedules one more tick.
                handler.postDelayed(tickTask, intervalMs);
            }
        }
    }
}
