/*
 * One name and value text pair; both are null until filled by reflection.
 */
package com.jalrolia.gamepower.bean;

public class GameDetailConfigBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
