/*
 * Describes one topic list entry by id, name, cover and the two counts attention_number and
 * game_number. Fields are set and read directly with no checks, so a value never set leaves an int
 * at 0 and a String at null.
 */
package com.jalrolia.gamepower.bean;

public class TopicListBean {
    private int attention_number;
    private String cover;
    private int game_number;
    private int id;
    private String name;

    public int getAttention_number() {
        return attention_number;
    }

    public String getCover() {
        return cover;
    }

    public int getGame_number() {
        return game_number;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAttention_number(int attention_number) {
        this.attention_number = attention_number;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setGame_number(int game_number) {
        this.game_number = game_number;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
