/*
 * Pairs an int diff with a double rate and orders instances by rate alone through compareTo.
 */
package com.jalrolia.gamepower.bean;

public class DifficultyBean implements Comparable<DifficultyBean> {

    private int    diff;
    private double rate;

    public int getDiff() {
        return diff;
    }

    public double getRate() {
        return rate;
    }

    public void setDiff(int diff) {
        this.diff = diff;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    // Orders by rate, highest first
    @Override
    public int compareTo(DifficultyBean difficultyBean) {
        // Trace: this.rate 0.8 against another rate 0.3 gives Double.compare(0.3, 0.8) < 0, so the
        // 0.8 item sorts first. Equal rates return 0 and diff plays no part.
        return Double.compare(difficultyBean.getRate(), this.rate);
    }

}
