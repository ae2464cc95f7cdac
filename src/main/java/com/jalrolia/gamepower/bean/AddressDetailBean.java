/*
 * Extends the address record with item and delivery details: cover, title, price, SKU id, status
 * code and text, three express fields and a nested CharacterBean. One object therefore carries
 * both the address and these details. It adds no logic; every member is a plain accessor.
 */
package com.jalrolia.gamepower.bean;

public class AddressDetailBean extends AddressBean{

    /**
     * Nested object that stays null when not set, so read it with a null check.
     */
    private CharacterBean character;
    private String cover;
    private String express_name;
    private String express_number;
    private String express_phone;
    /**
     * Price is kept as text, so any arithmetic or comparison needs parsing first.
     */
    private String price;
    private int sku_id;
    /**
     * status and status_text are set independently and nothing here keeps them consistent. An
     * unset status reads as 0.
     */
    private int status;
    private String status_text;
    private String title;

    public CharacterBean getCharacter() {
        return character;
    }

    public String getCover() {
        return cover;
    }

    public String getExpress_name() {
        return express_name;
    }

    public String getExpress_number() {
        return express_number;
    }

    public String getExpress_phone() {
        return express_phone;
    }

    public String getPrice() {
        return price;
    }

    public int getSku_id() {
        return sku_id;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getTitle() {
        return title;
    }

    public void setCharacter(CharacterBean character) {
        this.character = character;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    public void setExpress_phone(String express_phone) {
        this.express_phone = express_phone;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
