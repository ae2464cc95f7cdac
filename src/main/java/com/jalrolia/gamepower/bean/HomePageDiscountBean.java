package com.jalrolia.gamepower.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePageDiscountBean {

    /**
     * nowtime is a long, so values beyond the int range are kept. overview stays null if its key
     * is absent.
     */
    private long nowtime;
    @SerializedName("game_num")
    private int gameNum;
    private List<DiscountPlatformBean> overview;

    public long getNowtime() {
        return nowtime;
    }

    public int getGameNum() {
        return gameNum;
    }

    public List<DiscountPlatformBean> getOverview() {
        return overview;
    }

    public void setNowtime(long nowtime) {
        this.nowtime = nowtime;
    }

    public void setGameNum(int gameNum) {
        this.gameNum = gameNum;
    }

    public void setOverview(List<DiscountPlatformBean> overview) {
        this.overview = overview;
    }
}
