/*
 * Stores an account profile summary through getters and setters only. It holds an avatar, a
 * persona name, an account id string, a level and a status. It also holds counts of games and
 * completions, a total play time, a total price figure and an update time.
 */
package com.jalrolia.gamepower.bean;

public class SteamAchievementBean {

    private String avatar;
    private int complete_num;
    private int game_count;
    private int level;
    private String personaname;
    /**
     * play_time_total and totle_price are ints, so each is capped at 2147483647; the class applies
     * no units or conversion.
     */
    private int play_time_total;
    /**
     * status is free text, and nothing here restricts its values.
     */
    private String status;
    /**
     * steamid is a String rather than a number, so ids are kept as text and compared with equals.
     */
    private String steamid;
    private int totle_price;
    /**
     * update_time is an int, returned exactly as it was set.
     */
    private int update_time;

    public String getAvatar() {
        return avatar;
    }

    public int getComplete_num() {
        return complete_num;
    }

    public int getGame_count() {
        return game_count;
    }

    public int getLevel() {
        return level;
    }

    public String getPersonaname() {
        return personaname;
    }

    public int getPlay_time_total() {
        return play_time_total;
    }

    public String getStatus() {
        return status;
    }

    public String getSteamid() {
        return steamid;
    }

    public int getTotle_price() {
        return totle_price;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setComplete_num(int complete_num) {
        this.complete_num = complete_num;
    }

    public void setGame_count(int game_count) {
        this.game_count = game_count;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPersonaname(String personaname) {
        this.personaname = personaname;
    }

    public void setPlay_time_total(int play_time_total) {
        this.play_time_total = play_time_total;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSteamid(String steamid) {
        this.steamid = steamid;
    }

    public void setTotle_price(int totle_price) {
        this.totle_price = totle_price;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }
}
