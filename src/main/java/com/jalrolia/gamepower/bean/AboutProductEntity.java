/*
 * Plain data holder for one product entry: names, cover, type, symbol, discounts, ids and other
 * integer fields, each read and written through a getter and setter. The only logic is a fallback
 * label in getSpu_type. Other unset int fields read as 0 and unset strings as null.
 */
package com.jalrolia.gamepower.bean;

import android.text.TextUtils;

public class AboutProductEntity {

    private int discount;
    private String game_china_name;
    private String game_name;
    private int initial;
    private int operating_platform;
    private int plus_discount;
    private int product_id;
    private int spu_id;
    private String spu_show_cover;
    /**
     * Stored exactly as set, possibly null or empty. Callers that need a label should read it
     * through getSpu_type rather than assume a value here.
     */
    private String spu_type;
    private String symbol;

    public int getDiscount() {
        return discount;
    }

    public String getGame_china_name() {
        return game_china_name;
    }

    public String getGame_name() {
        return game_name;
    }

    public int getInitial() {
        return initial;
    }

    public int getOperating_platform() {
        return operating_platform;
    }

    public int getPlus_discount() {
        return plus_discount;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getSpu_id() {
        return spu_id;
    }

    public String getSpu_show_cover() {
        return spu_show_cover;
    }

    /**
     * Returns the label 游戏 when spu_type is null or the empty string, since TextUtils.isEmpty
     * covers both. Any other value, even a lone space, comes back unchanged. Example: null gives
     * 游戏, and "DLC" gives "DLC".
     */
    public String getSpu_type() {
        if(TextUtils.isEmpty(spu_type))
            return "游戏";
        return spu_type;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setGame_china_name(String game_china_name) {
        this.game_china_name = game_china_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setInitial(int initial) {
        this.initial = initial;
    }

    public void setOperating_platform(int operating_platform) {
        this.operating_platform = operating_platform;
    }

    public void setPlus_discount(int plus_discount) {
        this.plus_discount = plus_discount;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setSpu_id(int spu_id) {
        this.spu_id = spu_id;
    }

    public void setSpu_show_cover(String spu_show_cover) {
        this.spu_show_cover = spu_show_cover;
    }

    public void setSpu_type(String spu_type) {
        this.spu_type = spu_type;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
