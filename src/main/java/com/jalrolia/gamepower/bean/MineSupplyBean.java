/*
 * Holds one supply item: id, type, title, code, cover, a double price, a CharacterBean reference,
 * a time value and a selection flag. The accessors only read or write these fields.
 */
package com.jalrolia.gamepower.bean;

public class MineSupplyBean {

    private int id;
    private int supply_type;
    private String title;
    private String code_conduct;
    private String cover;
    /**
     * price is a double, so decimal amounts are stored in binary floating point and may not be
     * exact.
     */
    private double price;
    private CharacterBean character;

    //用于管理补给充值选择
    private boolean isSelect = false;

    public CharacterBean getCharacter() {
        return character;
    }

    /**
     * These accessors drop the is-prefix, so bean tools see a property named select, while a
     * field-based mapper uses the key isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCode_conduct() {
        return code_conduct;
    }

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public int getSupply_type() {
        return supply_type;
    }

    /**
     * time is declared among the methods but acts like any other field and defaults to 0.
     */
    private int time;
    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
    public String getTitle() {
        return title;
    }

    public void setCharacter(CharacterBean character) {
        this.character = character;
    }

    public void setCode_conduct(String code_conduct) {
        this.code_conduct = code_conduct;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSupply_type(int supply_type) {
        this.supply_type = supply_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
