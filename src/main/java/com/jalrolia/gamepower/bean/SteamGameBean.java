/*
 * Holds one played game's icon URL, name, an id string and two play-time ints. It implements
 * Serializable, so it can be put into an Intent or Bundle as a serializable extra.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;

public class SteamGameBean implements Serializable {

    private String icon_url;
    private String name;
    private String np_communication_id;
    /**
     * play_duration and playtime_2weeks are separate counters, and neither is derived from the
     * other here.
     */
    private int play_duration;
    private int playtime_2weeks;

    public String getIcon_url() {
        return icon_url;
    }

    public String getName() {
        return name;
    }

    public String getNp_communication_id() {
        return np_communication_id;
    }

    public int getPlay_duration() {
        return play_duration;
    }

    public int getPlaytime_2weeks() {
        return playtime_2weeks;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNp_communication_id(String np_communication_id) {
        this.np_communication_id = np_communication_id;
    }

    public void setPlay_duration(int play_duration) {
        this.play_duration = play_duration;
    }

    public void setPlaytime_2weeks(int playtime_2weeks) {
        this.playtime_2weeks = playtime_2weeks;
    }
}
