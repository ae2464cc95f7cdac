/*
 * Read-only tab entry with a name, an id, a separate tab_id and a style int, each int reading 0
 * when unset.
 */
package com.jalrolia.gamepower.bean;

public class TabBean {
    private int id;
    private String name;
    private int style;
    private int tab_id;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStyle() {
        return style;
    }

    public int getTab_id() {
        return tab_id;
    }
}
