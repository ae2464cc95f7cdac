/*
 * Id and name pair with setters, so code may create and change it, not only fill it by reflection.
 */
package com.jalrolia.gamepower.bean;

public class FeedbackTypeBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
