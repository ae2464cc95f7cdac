/*
 * Holds one discounted game entry as plain data, with a getter and setter pair for every field and
 * no other logic. Gson fills it from JSON: the three annotated fields take their key from
 * @SerializedName, and every other field is matched by its own snake_case name. Nested objects
 * become AdditionalAttributesBean and TagBean instances. Numeric fields missing from the JSON stay
 * at Java's default of 0, so a missing key cannot be told apart from a real 0.
 */
package com.jalrolia.gamepower.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 折扣游戏
 */
public class DiscountGameBean implements BaseBean {
  /**
   * The annotation, not the field name, fixes the JSON key here, so this field can be renamed
   * freely while the annotation value must keep matching the payload.
   */
  @SerializedName(value = "additional_attributes")
  private AdditionalAttributesBean additionalAttributes;
  private String c_name;
  private int click_count;
  private int discount;
  /**
   * Held as long while the other numbers are int; narrowing it to int would overflow for any value
   * above 2147483647.
   */
  private long discount_end;
  private int discount_percent;
  private String game_china_name;
  private int game_metacritic_score;
  private String game_name;
  private String genres;
  private int have_status;
  private int initial;
  private int is_historyLow; //1 是史低
  private int is_preSale;
  private int notice_type;
  private int operating_platform;
  private int plus_discount;
  private int plus_discount_percent;
  private int product_id;
  private int sale_status;
  /**
   * Starts as an empty string so getScore returns "" rather than null when the JSON has no score
   * key; with Gson an explicit JSON null still overwrites it with null, so a non-null result is
   * not guaranteed.
   */
  private String score = "";
  @SerializedName(value = "spu_type")
  private String spuType;
  /**
   * spu_id is matched by its own name, unlike spu_type just above, which reaches spuType only
   * through the annotation.
   */
  private int spu_id;
  private String spu_publish_time;
  private String spu_show_cover;
  private int status;
  @SerializedName(value = "support_chinese")
  private int supportChinese;
  private String symbol;
  /**
   * Stays null, not an empty list, when the JSON lacks the key.
   */
  private List<TagBean> tag;

  public AdditionalAttributesBean getAdditionalAttributes() {
    return additionalAttributes;
  }

  public String getC_name() {
    return c_name;
  }

  public int getClick_count() {
    return click_count;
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

  public int getGame_metacritic_score() {
    return game_metacritic_score;
  }

  public String getGame_name() {
    return game_name;
  }

  public String getGenres() {
    return genres;
  }

  public int getHave_status() {
    return have_status;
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

  public int getNotice_type() {
    return notice_type;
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

  public int getSale_status() {
    return sale_status;
  }

  public String getScore() {
    return score;
  }

  public String getSpuType() {
    return spuType;
  }

  public int getSpu_id() {
    return spu_id;
  }

  public String getSpu_publish_time() {
    return spu_publish_time;
  }

  public String getSpu_show_cover() {
    return spu_show_cover;
  }

  public int getStatus() {
    return status;
  }

  public int getSupportChinese() {
    return supportChinese;
  }

  public String getSymbol() {
    return symbol;
  }

  /**
   * Returns the stored list itself, so changes a caller makes to it show up in this bean.
   */
  public List<TagBean> getTag() {
    return tag;
  }

  /**
   * Each setter only stores its argument with no check, so null lists and negative or out-of-range
   * numbers are kept as given.
   */
  public void setAdditionalAttributes(AdditionalAttributesBean additionalAttributes) {
    this.additionalAttributes = additionalAttributes;
  }

  public void setC_name(String c_name) {
    this.c_name = c_name;
  }

  public void setClick_count(int click_count) {
    this.click_count = click_count;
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

  public void setGame_metacritic_score(int game_metacritic_score) {
    this.game_metacritic_score = game_metacritic_score;
  }

  public void setGame_name(String game_name) {
    this.game_name = game_name;
  }

  public void setGenres(String genres) {
    this.genres = genres;
  }

  public void setHave_status(int have_status) {
    this.have_status = have_status;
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

  public void setNotice_type(int notice_type) {
    this.notice_type = notice_type;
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

  public void setSale_status(int sale_status) {
    this.sale_status = sale_status;
  }

  public void setScore(String score) {
    this.score = score;
  }

  public void setSpuType(String spuType) {
    this.spuType = spuType;
  }

  public void setSpu_id(int spu_id) {
    this.spu_id = spu_id;
  }

  public void setSpu_publish_time(String spu_publish_time) {
    this.spu_publish_time = spu_publish_time;
  }

  public void setSpu_show_cover(String spu_show_cover) {
    this.spu_show_cover = spu_show_cover;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setSupportChinese(int supportChinese) {
    this.supportChinese = supportChinese;
  }

  public void setSymbol(String symbol) {
    this.symbol = symbol;
  }

  public void setTag(List<TagBean> tag) {
    this.tag = tag;
  }
}
