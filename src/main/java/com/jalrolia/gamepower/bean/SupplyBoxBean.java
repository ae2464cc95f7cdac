/*
 * Holds one supply box record as plain fields: numbers such as id, point, rank_num and supply_num
 * as ints, prices and texts as Strings, two flags as booleans, and image or style data as lists.
 * Getters and setters only read and write the fields, with no checks or conversion. Ints therefore
 * start at 0, booleans at false, and each String or List at null until its setter runs.
 */
package com.jalrolia.gamepower.bean;

import java.util.List;

public class SupplyBoxBean {

    private int box_status;
    /**
     * end_time and start_time are separate ints, and neither setter compares them, so any pair of
     * values is accepted.
     */
    private int end_time;
    private int id;
    private boolean is_today_free;
    /**
     * original_price and price are Strings, so the bean does no arithmetic on them; a caller must
     * parse them before comparing or computing with them.
     */
    private String original_price;
    private boolean pay_type;
    private int point;
    private String price;
    private int rank_num;
    private int start_time;
    private int supply_num;
    private String title;
    private String totle_text;
    private String url;
    private String worth;
    private String cover;
    /**
     * Each list field holds whatever list the setter was given, possibly null; an empty list and a
     * null list are different states here.
     */
    private List<String> background;
    /**
     * Elements are DiscountTagsBean objects, so the nested objects come along with this bean
     * wherever it is passed.
     */
    private List<DiscountTagsBean> discount_tags;
    private List<String> pictures;
    private List<String> ribbon;

    /**
     * List getters return the stored list itself, not a copy, so a caller that adds or removes
     * items changes this bean's state.
     */
    public List<String> getBackground() {
        return background;
    }

    public int getBox_status() {
        return box_status;
    }

    public String getCover() {
        return cover;
    }

    public List<DiscountTagsBean> getDiscount_tags() {
        return discount_tags;
    }

    public int getEnd_time() {
        return end_time;
    }

    public int getId() {
        return id;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public int getPoint() {
        return point;
    }

    public String getPrice() {
        return price;
    }

    public int getRank_num() {
        return rank_num;
    }

    public List<String> getRibbon() {
        return ribbon;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getSupply_num() {
        return supply_num;
    }

    public String getTitle() {
        return title;
    }

    public String getTotle_text() {
        return totle_text;
    }

    public String getUrl() {
        return url;
    }

    public String getWorth() {
        return worth;
    }

    /**
     * Boolean getters use the is prefix, which doubles up for is_today_free as isIs_today_free.
     */
    public boolean isIs_today_free() {
        return is_today_free;
    }

    public boolean isPay_type() {
        return pay_type;
    }

    /**
     * Stores the passed reference without copying; passing null clears the field, and later
     * changes to the caller's list show through getBackground.
     */
    public void setBackground(List<String> background) {
        this.background = background;
    }

    public void setBox_status(int box_status) {
        this.box_status = box_status;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDiscount_tags(List<DiscountTagsBean> discount_tags) {
        this.discount_tags = discount_tags;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_today_free(boolean is_today_free) {
        this.is_today_free = is_today_free;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setPay_type(boolean pay_type) {
        this.pay_type = pay_type;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRank_num(int rank_num) {
        this.rank_num = rank_num;
    }

    public void setRibbon(List<String> ribbon) {
        this.ribbon = ribbon;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public void setSupply_num(int supply_num) {
        this.supply_num = supply_num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotle_text(String totle_text) {
        this.totle_text = totle_text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWorth(String worth) {
        this.worth = worth;
    }
}
