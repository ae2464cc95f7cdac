/*
 * Pairs a platform code with a count, both set through the constructor, and prints them as
 * JSON-shaped text.
 */
package com.jalrolia.gamepower.bean;

public class DiscountPlatformBean {

  private int operating_platform;
  private int count;

  public DiscountPlatformBean(int operating_platform, int count) {
    this.operating_platform = operating_platform;
    this.count = count;
  }

  public int getCount() {
    return count;
  }

  public int getOperating_platform() {
    return operating_platform;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setOperating_platform(int operating_platform) {
    this.operating_platform = operating_platform;
  }

  @Override
  public String toString() {
    // Builds the text by hand, so (1, 5) gives {"operating_platform": 1,"count": 5}.
    return "{" +
        "\"operating_platform\": " + operating_platform +
        ",\"count\": " + count +
        '}';
  }
}
