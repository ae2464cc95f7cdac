/*
 * Holds one coupon or discount entry tied to a user_id: ids, title, cover, two price strings, two
 * code strings, type and target codes, status and failure flags, and a failure_time. Every method
 * only reads or writes one field. Nothing checks that failure and failure_time agree, or that
 * price relates to original_price.
 */
package com.jalrolia.gamepower.bean;

public class MineDiscountBean {

    /**
     * coupon_id and id are separate ints, and the class never derives one from the other.
     */
    private int coupon_id;
    private int id;
    private boolean status;
    private String price_name;
    private String title;
    private int user_id;
    /**
     * price and original_price are strings kept as sent, for example "9.90", so comparing them
     * needs parsing to a number first.
     */
    private String price;
    /**
     * code_conduct and code_conduct_ios are independent, so setting one leaves the other
     * unchanged.
     */
    private String code_conduct_ios;
    private int type;
    private String original_price;
    private String code_conduct;
    private int target;
    /**
     * failure and status default to false, and failure_time defaults to 0, whenever they are never
     * set.
     */
    private boolean failure;
    private String cover;
    private int failure_time;

    public int getCoupon_id() {
        return coupon_id;
    }

    public int getId() {
        return id;
    }

    public String getPrice_name() {
        return price_name;
    }

    public String getTitle() {
        return title;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getPrice() {
        return price;
    }

    public String getCode_conduct_ios() {
        return code_conduct_ios;
    }

    public int getType() {
        return type;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getCode_conduct() {
        return code_conduct;
    }

    public int getTarget() {
        return target;
    }

    public String getCover() {
        return cover;
    }

    public int getFailure_time() {
        return failure_time;
    }

    public boolean isFailure() {
        return failure;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice_name(String price_name) {
        this.price_name = price_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCode_conduct_ios(String code_conduct_ios) {
        this.code_conduct_ios = code_conduct_ios;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setCode_conduct(String code_conduct) {
        this.code_conduct = code_conduct;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setFailure(boolean failure) {
        this.failure = failure;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFailure_time(int failure_time) {
        this.failure_time = failure_time;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
