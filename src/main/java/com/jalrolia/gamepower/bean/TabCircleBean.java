/*
 * Read-only id and title pair; title is null until filled.
 */
package com.jalrolia.gamepower.bean;

public class TabCircleBean {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
