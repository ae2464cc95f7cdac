/*
 * Mutable id and text pair; unlike the getter-only beans here, its setters let code build
 * instances directly.
 */
package com.jalrolia.gamepower.bean;

public class CharacherTypeBean {
    private int id;
    private String str;

    public int getId() {
        return id;
    }

    public String getStr() {
        return str;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
