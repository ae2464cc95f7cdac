/*
 * Plain Gson target for a game's score summary: avg is kept as a String exactly as received, the
 * three counts are int, and the accessors only read and write the fields.
 */
package com.jalrolia.gamepower.bean;

public class GameDetailScoreBean {
    private String avg;
    private int num;
    private int played;
    private int wantto;

    public String getAvg() {
        return avg;
    }

    public int getNum() {
        return num;
    }

    public int getPlayed() {
        return played;
    }

    public int getWantto() {
        return wantto;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPlayed(int played) {
        this.played = played;
    }

    public void setWantto(int wantto) {
        this.wantto = wantto;
    }
}
