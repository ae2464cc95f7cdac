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
}
