/*
 * Holds one target record that Java serialization can write and read. Scalar values are ints and
 * Strings, while character_detail and need_character_detail hold nested CharacterBean objects, so
 * a serialized TargetBean carries those objects with it. Accessors read and write fields directly
 * with no checks.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;

public class TargetBean implements Serializable {
    /**
     * Fixed stream version for Java serialization; if this value changes, streams written with the
     * old value fail to read with InvalidClassException.
     */
    private static final long serialVersionUID = 4238358263856791819L;

    /**
     * character is an int kept apart from character_detail; no setter updates one from the other.
     */
    private int character;
    /**
     * Serializing this bean also serializes each non-null CharacterBean here, so CharacterBean
     * must be Serializable or writeObject throws NotSerializableException.
     */
    private CharacterBean character_detail;
    private int chance;
    private String cover;
    private String detail;
    private int id;
    private int loop_id;
    private CharacterBean need_character_detail;
    private int need_num;
    /**
     * price is a String, so no numeric checks happen here.
     */
    private String price;
    private int repertory;
    private String title;
    private int type;
    private String type_name;
    private int supply_type;
    private int target;

    public int getChance() {
        return chance;
    }

    public int getCharacter() {
        return character;
    }

    /**
     * Returns the stored CharacterBean itself, so edits made through it change this bean and
     * anything serialized from it later.
     */
    public CharacterBean getCharacter_detail() {
        return character_detail;
    }

    public String getCover() {
        return cover;
    }

    public String getDetail() {
        return detail;
    }

    public int getId() {
        return id;
    }

    public int getLoop_id() {
        return loop_id;
    }

    public CharacterBean getNeed_character_detail() {
        return need_character_detail;
    }

    public int getNeed_num() {
        return need_num;
    }

    public String getPrice() {
        return price;
    }

    public int getRepertory() {
        return repertory;
    }

    public int getSupply_type() {
        return supply_type;
    }

    public int getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setChance(int chance) {
        this.chance = chance;
    }

    public void setCharacter(int character) {
        this.character = character;
    }

    public void setCharacter_detail(CharacterBean character_detail) {
        this.character_detail = character_detail;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLoop_id(int loop_id) {
        this.loop_id = loop_id;
    }

    public void setNeed_character_detail(CharacterBean need_character_detail) {
        this.need_character_detail = need_character_detail;
    }

    public void setNeed_num(int need_num) {
        this.need_num = need_num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRepertory(int repertory) {
        this.repertory = repertory;
    }

    public void setSupply_type(int supply_type) {
        this.supply_type = supply_type;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
