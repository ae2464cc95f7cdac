/*
 * Describes one game entry parsed by Gson, combining names, cover, genre, platform, score and
 * current-price data in a single flat object. Gson fills the fields by reflection and matches each
 * JSON key to the field name unless a SerializedName says otherwise. The getters and setters only
 * expose the fields, with no conversion or checks. It implements neither Parcelable nor
 * Serializable, so it cannot be passed in an Intent or Bundle the way the Parcelable beans can.
 */
package com.jalrolia.gamepower.bean;

import com.google.gson.annotations.SerializedName;

public class GameEntity {
    /**
     * Only this field is renamed: Gson reads the additional_attributes key into the nested
     * AdditionalAttributesBean, and the field stays null when the key is absent.
     */
    @SerializedName("additional_attributes")
    private AdditionalAttributesBean additionalAttributes;
    /**
     * Every other field takes its JSON key from its own spelling, so these snake_case names must
     * stay as they are for parsing to keep working.
     */
    private String country_code;
    private String currency;
    private int discount;
    /**
     * This is the only long field here; spu_publish_time is declared int.
     */
    private long discount_end;
    private int discount_percent;
    private String game_china_name;
    /**
     * Scores are held as Strings, both here and in score below, so any numeric use must parse them
     * and handle null when the key is absent.
     */
    private String game_metacritic_score;
    private String game_name;
    private String genres;
    private int initial;
    /**
     * Flags such as is_historyLow and is_preSale are ints, not booleans, and read 0 when the key
     * is missing because 0 is the int default.
     */
    private int is_historyLow;
    private int is_preSale;
    private int operating_platform;
    private int plus_discount;
    private int plus_discount_percent;
    /**
     * product_id and spu_id are two separate int identifiers; nothing here links or checks them.
     */
    private int product_id;
    private String score;
    private int score_num;
    private int spu_id;
    private int spu_publish_time;
    private String spu_show_cover;
    private String spu_type;
    private String support_chinese;
    private String symbol;
    /**
     * c_name is declared after symbol but is parsed the same way, because Gson does not depend on
     * field order.
     */
    private String c_name;

    /**
     * Returns the nested bean itself, so changes made through it are visible in this entity.
     */
    public AdditionalAttributesBean getAdditionalAttributes() {
        return additionalAttributes;
    }

    public String getC_name() {
        return c_name;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getCurrency() {
        return currency;
    }

    public int getDiscount() {
        return discount;
    }

    public long getDiscount_end() {
        return discount_end;
    }

    public int getDiscount_percent() {
        return discount_percent;
    }

    public String getGame_china_name() {
        return game_china_name;
    }

    public String getGame_metacritic_score() {
        return game_metacritic_score;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGenres() {
        return genres;
    }

    public int getInitial() {
        return initial;
    }

    public int getIs_historyLow() {
        return is_historyLow;
    }

    public int getIs_preSale() {
        return is_preSale;
    }

    public int getOperating_platform() {
        return operating_platform;
    }

    public int getPlus_discount() {
        return plus_discount;
    }

    public int getPlus_discount_percent() {
        return plus_discount_percent;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getScore() {
        return score;
    }

    public int getScore_num() {
        return score_num;
    }

    public int getSpu_id() {
        return spu_id;
    }

    public int getSpu_publish_time() {
        return spu_publish_time;
    }

    public String getSpu_show_cover() {
        return spu_show_cover;
    }

    public String getSpu_type() {
        return spu_type;
    }

    public String getSupport_chinese() {
        return support_chinese;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * Replaces the reference without copying it; passing null clears it.
     */
    public void setAdditionalAttributes(AdditionalAttributesBean additionalAttributes) {
        this.additionalAttributes = additionalAttributes;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setDiscount_end(long discount_end) {
        this.discount_end = discount_end;
    }

    public void setDiscount_percent(int discount_percent) {
        this.discount_percent = discount_percent;
    }

    public void setGame_china_name(String game_china_name) {
        this.game_china_name = game_china_name;
    }

    public void setGame_metacritic_score(String game_metacritic_score) {
        this.game_metacritic_score = game_metacritic_score;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public void setInitial(int initial) {
        this.initial = initial;
    }

    public void setIs_historyLow(int is_historyLow) {
        this.is_historyLow = is_historyLow;
    }

    public void setIs_preSale(int is_preSale) {
        this.is_preSale = is_preSale;
    }

    public void setOperating_platform(int operating_platform) {
        this.operating_platform = operating_platform;
    }

    public void setPlus_discount(int plus_discount) {
        this.plus_discount = plus_discount;
    }

    public void setPlus_discount_percent(int plus_discount_percent) {
        this.plus_discount_percent = plus_discount_percent;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScore_num(int score_num) {
        this.score_num = score_num;
    }

    public void setSpu_id(int spu_id) {
        this.spu_id = spu_id;
    }

    public void setSpu_publish_time(int spu_publish_time) {
        this.spu_publish_time = spu_publish_time;
    }

    public void setSpu_show_cover(String spu_show_cover) {
        this.spu_show_cover = spu_show_cover;
    }

    public void setSpu_type(String spu_type) {
        this.spu_type = spu_type;
    }

    public void setSupport_chinese(String support_chinese) {
        this.support_chinese = support_chinese;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
