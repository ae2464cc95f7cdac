/*
 * Groups a player's trophy list with three int timing values: first earn time, last earn time and
 * their difference. Each field is reached only through its own getter and setter.
 */
package com.jalrolia.gamepower.bean;

import java.util.List;

/**
 * Nothing here computes time_difference from the two earn times. Whoever fills the object decides
 * whether it stays consistent with them.
 */
public class PsnAchievementBean {
    private int first_earn_time;
    private int last_earn_time;
    private int time_difference;
    /**
     * Stays null until setTrophy_list is called or the field is populated. Callers that iterate it
     * must handle null as well as an empty list.
     */
    private List<PsnAchievementProgressBean> trophy_list;

    public int getFirst_earn_time() {
        return first_earn_time;
    }

    public int getLast_earn_time() {
        return last_earn_time;
    }

    public int getTime_difference() {
        return time_difference;
    }

    public List<PsnAchievementProgressBean> getTrophy_list() {
        return trophy_list;
    }

    public void setFirst_earn_time(int first_earn_time) {
        this.first_earn_time = first_earn_time;
    }

    public void setLast_earn_time(int last_earn_time) {
        this.last_earn_time = last_earn_time;
    }

    public void setTime_difference(int time_difference) {
        this.time_difference = time_difference;
    }

    public void setTrophy_list(List<PsnAchievementProgressBean> trophy_list) {
        this.trophy_list = trophy_list;
    }
}
