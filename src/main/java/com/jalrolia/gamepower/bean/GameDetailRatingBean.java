/*
 * Read-only pair of ints, num and score, each 0 when unset.
 */
package com.jalrolia.gamepower.bean;

public class GameDetailRatingBean {
    private int num;
    private int score;

    public int getNum() {
        return num;
    }

    public int getScore() {
        return score;
    }
}
