/*
 * Read-only entry of content text with an int id and type; unset ints read as 0.
 */
package com.jalrolia.gamepower.bean;

public class CircleTopBean {
    private String content;
    private int id;
    private int type;

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
