/*
 * Holds one pushed message's text and its push_time as an int, which default to null and 0; the
 * accessors only read or write them.
 */
package com.jalrolia.gamepower.bean;

public class MessageOfficialBean {

    private String push_content;
    private int push_time;

    public String getPush_content() {
        return push_content;
    }

    public int getPush_time() {
        return push_time;
    }

    public void setPush_content(String push_content) {
        this.push_content = push_content;
    }

    public void setPush_time(int push_time) {
        this.push_time = push_time;
    }
}
