/*
 * Holds one game's store and price data as plain fields, each with a getter and setter and no
 * checks or derived values. Many fields repeat DiscountGameBean's names, but several types differ:
 * score and spu_publish_time are int here and String there. country_code, currency, game_appid,
 * lowest_status and score_num appear only here. Code that copies between the two beans must
 * convert the differing fields rather than assign them directly.
 */
package com.jalrolia.gamepower.bean;

/**
 * 游戏bean
 */
public class GameBean {

  private String c_name;
  private String country_code;
  private String currency;
  private int discount;
  /**
   * discount_end is long, matching DiscountGameBean, while every other number here is int; a value
   * above 2147483647 would overflow an int.
   */
  private long discount_end;
  private int discount_percent;
  private String game_appid;
  private String game_china_name;
  private int game_metacritic_score;
  private String game_name;
  private String genres;
  private int initial;
  /**
   * is_historyLow is an int flag while lowest_status is a String; this class does not tie the two
   * together, so they can disagree.
   */
  private int is_historyLow; // 1 是史低
  private String lowest_status;
  private int operating_platform;
  private int plus_discount;
  private int plus_discount_percent;
  private int product_id;
  /**
   * score is an int, so a fractional score cannot be stored here, unlike the float score in
   * DiscoverCommentBean.
   */
  private int score;
  private int score_num;
  private int spu_id;
  /**
   * Stored as int and 0 until set, so an unset time cannot be told from a real 0.
   */
  private int spu_publish_time;
  private String spu_show_cover;
  private String spu_type;
  private int support_chinese;
  private String symbol;

  /**
   * Each getter returns its field directly, so an unset String field yields null and an unset
   * number 0.
   */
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

  public String getGame_appid() {
    return game_appid;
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

  public int getInitial() {
    return initial;
  }

  public int getIs_historyLow() {
    return is_historyLow;
  }

  public String getLowest_status() {
    return lowest_status;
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

  public int getScore() {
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

  public int getSupport_chinese() {
    return support_chinese;
  }

  public String getSymbol() {
    return symbol;
  }

  /**
   * Setters store values as given, with no null, range or format check.
   */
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

  public void setGame_appid(String game_appid) {
    this.game_appid = game_appid;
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

  public void setInitial(int initial) {
    this.initial = initial;
  }

  public void setIs_historyLow(int is_historyLow) {
    this.is_historyLow = is_historyLow;
  }

  public void setLowest_status(String lowest_status) {
    this.lowest_status = lowest_status;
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

  public void setScore(int score) {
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

  public void setSupport_chinese(int support_chinese) {
    this.support_chinese = support_chinese;
  }

  public void setSymbol(String symbol) {
    this.symbol = symbol;
  }
}
