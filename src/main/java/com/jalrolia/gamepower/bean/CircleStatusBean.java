/*
 * Holds a describe string and four int counters: attent, today_post_num, attent_total and
 * post_num. All are read and written through plain accessors.
 */
package com.jalrolia.gamepower.bean;

public class CircleStatusBean {


    /**
     * Shares describe, attent, today_post_num and post_num with CircleBean, but it is not
     * Parcelable and adds attent_total. This class offers no conversion between the two.
     */
    private String describe;
    private int    attent;
    private int    today_post_num;
    private int    attent_total;
    private int    post_num;

    public int getAttent() {
        return attent;
    }

    public int getAttent_total() {
        return attent_total;
    }

    public String getDescribe() {
        return describe;
    }

    public int getPost_num() {
        return post_num;
    }

    public int getToday_post_num() {
        return today_post_num;
    }

    public void setAttent(int attent) {
        this.attent = attent;
    }

    public void setAttent_total(int attent_total) {
        this.attent_total = attent_total;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setPost_num(int post_num) {
        this.post_num = post_num;
    }

    public void setToday_post_num(int today_post_num) {
        this.today_post_num = today_post_num;
    }
}
