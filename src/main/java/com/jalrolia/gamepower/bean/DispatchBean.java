/*
 * Plain holder for a record that links a user, a SKU and a nested CharacterBean, with a title,
 * cover, price text and status text; it only stores and returns values.
 */
package com.jalrolia.gamepower.bean;

public class DispatchBean {

  private CharacterBean character;
  private String cover;
  /**
   * create_time is an int; a value beyond 2147483647 would not fit without changing the field and
   * its accessors to long.
   */
  private int create_time;
  private int id;
  /**
   * price is a String, so it is returned exactly as stored, and any arithmetic on it needs parsing
   * first.
   */
  private String price;
  private int sku_id;
  private String status_text;
  private String title;
  private int user_id;

  public CharacterBean getCharacter() {
    return character;
  }

  public String getCover() {
    return cover;
  }

  public int getCreate_time() {
    return create_time;
  }

  public int getId() {
    return id;
  }

  public String getPrice() {
    return price;
  }

  public int getSku_id() {
    return sku_id;
  }

  public String getStatus_text() {
    return status_text;
  }

  public String getTitle() {
    return title;
  }

  public int getUser_id() {
    return user_id;
  }

  public void setCharacter(CharacterBean character) {
    this.character = character;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public void setCreate_time(int create_time) {
    this.create_time = create_time;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public void setSku_id(int sku_id) {
    this.sku_id = sku_id;
  }

  public void setStatus_text(String status_text) {
    this.status_text = status_text;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUser_id(int user_id) {
    this.user_id = user_id;
  }
}
