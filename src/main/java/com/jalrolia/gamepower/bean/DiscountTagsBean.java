/*
 * Plain holder for a tag's display text and its three styling strings, with nothing beyond getters
 * and setters.
 */
package com.jalrolia.gamepower.bean;

public class DiscountTagsBean {

  private String background; //背景颜色
  private String border;
  private String color;
  /**
   * str is stored and returned as given; this class applies no formatting or check to it.
   */
  private String str;

  public String getBackground() {
    return background;
  }

  public String getBorder() {
    return border;
  }

  public String getColor() {
    return color;
  }

  public String getStr() {
    return str;
  }

  public void setBackground(String background) {
    this.background = background;
  }

  public void setBorder(String border) {
    this.border = border;
  }

  public void setColor(String color) {
    this.color = color;
  }

  public void setStr(String str) {
    this.str = str;
  }
}
