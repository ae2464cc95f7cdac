/*
 * Describes one game with name, platform, icon_url and detail strings, plus four separate int
 * counts named platinum, gold, silver and bronze.
 */
package com.jalrolia.gamepower.bean;

public class CupGameBean {

    /**
     * No total field exists. A sum such as platinum 1 + gold 5 + silver 10 + bronze 30 = 46 has to
     * be computed from the four getters.
     */
    private int    bronze;
    private String detail;
    private int    gold;
    private String icon_url;
    private String name;
    private String platform;
    private int    platinum;
    private int    silver;

    public int getBronze() {
        return bronze;
    }

    public String getDetail() {
        return detail;
    }

    public int getGold() {
        return gold;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getName() {
        return name;
    }

    public String getPlatform() {
        return platform;
    }

    public int getPlatinum() {
        return platinum;
    }

    public int getSilver() {
        return silver;
    }

    public void setBronze(int bronze) {
        this.bronze = bronze;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlatinum(int platinum) {
        this.platinum = platinum;
    }

    public void setSilver(int silver) {
        this.silver = silver;
    }
}
