/*
 * Describes one trophy: its text, icon, ids, type, an earned rate, a review count, and int markers
 * for earned, hidden and rare. It is a plain holder with a getter and a setter for each field and
 * no other logic.
 */
package com.jalrolia.gamepower.bean;

/**
 * Not Parcelable, unlike PsnCupProgressBean, so it cannot be put into a Bundle as a Parcelable the
 * way that class can.
 */
public class PsnAchievementProgressBean {


    private String detail;
    private int earn_time;
    /**
     * The only floating-point field in the class. It keeps fractional values that the int fields
     * would truncate.
     */
    private double earned_rate;
    private String icon_url;
    private int id;
    /**
     * is_earn and is_hidden are stored as int rather than boolean, so callers compare them against
     * numbers; the class itself never checks them.
     */
    private int is_earn;
    private int is_hidden;
    private String name;
    /**
     * Kept as a String. The same field name appears in PsnCupProgressBean, which lets code pair a
     * trophy with a game entry by comparing the two strings.
     */
    private String np_communication_id;
    private int rare;
    private int review_count;
    private int trophy_id;
    private String type;

    public String getDetail() {
        return detail;
    }

    public int getEarn_time() {
        // Returns the stored int as is; no unit conversion happens in this class.
        return earn_time;
    }

    public double getEarned_rate() {
        return earned_rate;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getId() {
        return id;
    }

    public int getIs_earn() {
        return is_earn;
    }

    public int getIs_hidden() {
        return is_hidden;
    }

    public String getName() {
        return name;
    }

    public String getNp_communication_id() {
        return np_communication_id;
    }

    public int getRare() {
        return rare;
    }

    public int getReview_count() {
        return review_count;
    }

    public int getTrophy_id() {
        return trophy_id;
    }

    public String getType() {
        return type;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEarn_time(int earn_time) {
        this.earn_time = earn_time;
    }

    public void setEarned_rate(double earned_rate) {
        this.earned_rate = earned_rate;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_earn(int is_earn) {
        this.is_earn = is_earn;
    }

    public void setIs_hidden(int is_hidden) {
        this.is_hidden = is_hidden;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNp_communication_id(String np_communication_id) {
        this.np_communication_id = np_communication_id;
    }

    public void setRare(int rare) {
        this.rare = rare;
    }

    public void setReview_count(int review_count) {
        this.review_count = review_count;
    }

    public void setTrophy_id(int trophy_id) {
        this.trophy_id = trophy_id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
