/*
 * Plain getter and setter holder for one sale item: ids and a sort position, titles and
 * descriptive text, image and cover strings, price values, stock counts, points, a pay type, and
 * start and finish times. It has no logic, parceling or validation, so every value is exactly what
 * was last set. Ints default to 0 and strings to null.
 */
package com.jalrolia.gamepower.bean;

public class SpecialSaleBean {
    /**
     * bazaar_price is an int while price is a String, so the two cannot be compared without first
     * converting price.
     */
    private int bazaar_price;
    private String bazaar_text;
    private String code_conduct;
    /**
     * countdown, start_time and finish_time are stored independently, and nothing here derives one
     * from the others.
     */
    private int countdown;
    private String cover;
    private String describe;
    private String discount_tag;
    private int finish_time;
    /**
     * home_sort is kept as a raw int; this class does no sorting itself.
     */
    private int home_sort;
    private int id;
    private String image;
    /**
     * inventory and repertory are two separate int counts, and neither is checked against the
     * other or against zero.
     */
    private int inventory;
    /**
     * pay_type and point are unvalidated ints, and the class does not define their codes.
     */
    private int pay_type;
    private int point;
    private String price;
    private int repertory;
    private int start_time;
    private String title;

    public int getBazaar_price() {
        return bazaar_price;
    }

    public String getBazaar_text() {
        return bazaar_text;
    }

    public String getCode_conduct() {
        return code_conduct;
    }

    public int getCountdown() {
        return countdown;
    }

    public String getCover() {
        return cover;
    }

    public String getDescribe() {
        return describe;
    }

    public String getDiscount_tag() {
        return discount_tag;
    }

    public int getFinish_time() {
        return finish_time;
    }

    public int getHome_sort() {
        return home_sort;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getInventory() {
        return inventory;
    }

    public int getPay_type() {
        return pay_type;
    }

    public int getPoint() {
        return point;
    }

    public String getPrice() {
        return price;
    }

    public int getRepertory() {
        return repertory;
    }

    public int getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

    public void setBazaar_price(int bazaar_price) {
        this.bazaar_price = bazaar_price;
    }

    public void setBazaar_text(String bazaar_text) {
        this.bazaar_text = bazaar_text;
    }

    public void setCode_conduct(String code_conduct) {
        this.code_conduct = code_conduct;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDiscount_tag(String discount_tag) {
        this.discount_tag = discount_tag;
    }

    public void setFinish_time(int finish_time) {
        this.finish_time = finish_time;
    }

    public void setHome_sort(int home_sort) {
        this.home_sort = home_sort;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRepertory(int repertory) {
        this.repertory = repertory;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
