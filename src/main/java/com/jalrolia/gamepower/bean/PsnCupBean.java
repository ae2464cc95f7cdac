package com.jalrolia.gamepower.bean;

/**
 * Profile summary for one account: text fields (about_me, account_id, avatar, psn_id, status),
 * counts per trophy tier, and int values for level, progress, play time, price, times and game
 * count. Every field is only stored and returned by its getter and setter; nothing is derived or
 * checked.
 */
public class PsnCupBean {

    private String about_me;
    private String account_id;
    private String avatar;
    /**
     * The counts per tier (bronze, gold, platinum, silver) are independent ints. No total is
     * computed here, so any sum has to be built by the caller.
     */
    private int bronze;
    /**
     * create_time and update_time are ints, so they can only hold values that fit in 32 bits, and
     * no conversion is applied when they are read.
     */
    private int create_time;
    private int gold;
    private int id;
    private int is_plus;
    private int level;
    private int platinum;
    private int play_time_total;
    private int progress;
    private String psn_id;
    /**
     * An int status code, while status further down is a String. The two are separate fields and
     * are never compared or synced.
     */
    private int psn_verification_status;
    private int silver;
    private String status;
    /**
     * Stored as a plain int, so any fractional part of the value has to be handled before it is
     * set here.
     */
    private int total_price;
    private int update_time;
    /**
     * Declared after the other fields, but its getter and setter sit in alphabetical order among
     * the rest.
     */
    private int game_num;

    public String getAbout_me() {
        return about_me;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getBronze() {
        return bronze;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getGame_num() {
        return game_num;
    }

    public int getGold() {
        return gold;
    }

    public int getId() {
        return id;
    }

    public int getIs_plus() {
        return is_plus;
    }

    public int getLevel() {
        return level;
    }

    public int getPlatinum() {
        return platinum;
    }

    public int getPlay_time_total() {
        return play_time_total;
    }

    public int getProgress() {
        return progress;
    }

    public String getPsn_id() {
        return psn_id;
    }

    public int getPsn_verification_status() {
        return psn_verification_status;
    }

    public int getSilver() {
        return silver;
    }

    public String getStatus() {
        return status;
    }

    public int getTotal_price() {
        return total_price;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setAbout_me(String about_me) {
        this.about_me = about_me;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBronze(int bronze) {
        this.bronze = bronze;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setGame_num(int game_num) {
        this.game_num = game_num;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_plus(int is_plus) {
        this.is_plus = is_plus;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPlatinum(int platinum) {
        this.platinum = platinum;
    }

    public void setPlay_time_total(int play_time_total) {
        this.play_time_total = play_time_total;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setPsn_id(String psn_id) {
        this.psn_id = psn_id;
    }

    public void setPsn_verification_status(int psn_verification_status) {
        this.psn_verification_status = psn_verification_status;
    }

    public void setSilver(int silver) {
        this.silver = silver;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal_price(int total_price) {
        this.total_price = total_price;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }
}
