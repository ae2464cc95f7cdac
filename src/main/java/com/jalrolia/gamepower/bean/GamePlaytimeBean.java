/*
 * Pairs a double rate with an int time and orders instances by rate.
 */
package com.jalrolia.gamepower.bean;

public class GamePlaytimeBean implements Comparable<GamePlaytimeBean> {
    private double rate;
    private int time;

    public double getRate() {
        return rate;
    }

    public int getTime() {
        return time;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setTime(int time) {
        this.time = time;
    }

    // descending by rate
    @Override
    public int compareTo(GamePlaytimeBean o) {
        // The arguments are swapped. For this rate 0.5 and other rate 0.2, the call is
        // compare(0.2, 0.5), which is negative, so 0.5 sorts first; equal rates compare as 0.
        return Double.compare(o.getRate(), rate);
    }
}
