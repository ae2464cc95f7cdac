/*
 * Holds a user's profile and account data as plain fields: ids and counts as ints; nickname,
 * phone, image and platform handles as Strings; a nested LevelInfo; and a list of MedalsEntity.
 * Every getter returns its field as stored, and every setter replaces it with no checks, trimming
 * or copying. Unset ints read as 0, and unset Strings, level_info and medal read as null, so
 * callers must test the object fields before use.
 */
package com.jalrolia.gamepower.bean;

import com.jalrolia.gamepower.bean.entity.MedalsEntity;

import java.util.List;

public class UserInfoBean {
    private int account_value;
    private int certification_type;
    private int collection;
    private int game_often;
    private int have_game;
    private int havenum;
    /**
     * Nested object; getLevel_info hands back this same instance, so changes made through it show
     * in this bean.
     */
    private LevelInfo level_info;
    /**
     * List of MedalsEntity kept by reference: setMedal stores the caller's list and getMedal
     * returns it, so adding to either changes both.
     */
    private List<MedalsEntity> medal;
    private String member_img;
    private int member_integral;
    private String member_nickname;
    /**
     * The phone number is a String, so leading zeros and symbols are kept exactly as given.
     */
    private String member_phone;
    /**
     * member_qq is an int, so it only holds values from -2147483648 to 2147483647.
     */
    private int member_qq;
    /**
     * member_stastus is an int used as given; the setter accepts any value.
     */
    private int member_stastus;
    private int member_watch;
    private String platform;
    private String psn_id;
    private int reviewnum;
    /**
     * reward_days and reward_days_time are separate ints; no setter derives one from the other.
     */
    private int reward_days;
    private int reward_days_time;
    private int reward_exp;
    private int reward_point;
    /**
     * steam_username and steamid are independent Strings; setting one leaves the other unchanged.
     */
    private String steam_username;
    private String steamid;
    /**
     * user_id is an int that starts at 0 until set.
     */
    private int user_id;
    private int wishnum;
    public int getAccount_value() {
        return account_value;
    }

    public int getCertification_type() {
        return certification_type;
    }

    public int getCollection() {
        return collection;
    }

    public int getGame_often() {
        return game_often;
    }

    public int getHave_game() {
        return have_game;
    }

    public int getHavenum() {
        return havenum;
    }

    public LevelInfo getLevel_info() {
        return level_info;
    }

    /**
     * Returns the live list, or null if setMedal was never called or was called with null.
     */
    public List<MedalsEntity> getMedal() {
        return medal;
    }

    public String getMember_img() {
        return member_img;
    }

    public int getMember_integral() {
        return member_integral;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public String getMember_phone() {
        return member_phone;
    }

    public int getMember_qq() {
        return member_qq;
    }

    public int getMember_stastus() {
        return member_stastus;
    }

    public int getMember_watch() {
        return member_watch;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPsn_id() {
        return psn_id;
    }

    public int getReviewnum() {
        return reviewnum;
    }

    public int getReward_days() {
        return reward_days;
    }

    public int getReward_days_time() {
        return reward_days_time;
    }

    public int getReward_exp() {
        return reward_exp;
    }

    public int getReward_point() {
        return reward_point;
    }

    public String getSteam_username() {
        return steam_username;
    }

    public String getSteamid() {
        return steamid;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getWishnum() {
        return wishnum;
    }

    public void setAccount_value(int account_value) {
        this.account_value = account_value;
    }

    public void setCertification_type(int certification_type) {
        this.certification_type = certification_type;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public void setGame_often(int game_often) {
        this.game_often = game_often;
    }

    public void setHave_game(int have_game) {
        this.have_game = have_game;
    }

    public void setHavenum(int havenum) {
        this.havenum = havenum;
    }

    public void setLevel_info(LevelInfo level_info) {
        this.level_info = level_info;
    }

    public void setMedal(List<MedalsEntity> medal) {
        this.medal = medal;
    }

    public void setMember_img(String member_img) {
        this.member_img = member_img;
    }

    public void setMember_integral(int member_integral) {
        this.member_integral = member_integral;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public void setMember_phone(String member_phone) {
        this.member_phone = member_phone;
    }

    public void setMember_qq(int member_qq) {
        this.member_qq = member_qq;
    }

    public void setMember_stastus(int member_stastus) {
        this.member_stastus = member_stastus;
    }

    public void setMember_watch(int member_watch) {
        this.member_watch = member_watch;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPsn_id(String psn_id) {
        this.psn_id = psn_id;
    }

    public void setReviewnum(int reviewnum) {
        this.reviewnum = reviewnum;
    }

    public void setReward_days(int reward_days) {
        this.reward_days = reward_days;
    }

    public void setReward_days_time(int reward_days_time) {
        this.reward_days_time = reward_days_time;
    }

    public void setReward_exp(int reward_exp) {
        this.reward_exp = reward_exp;
    }

    public void setReward_point(int reward_point) {
        this.reward_point = reward_point;
    }

    public void setSteam_username(String steam_username) {
        this.steam_username = steam_username;
    }

    public void setSteamid(String steamid) {
        this.steamid = steamid;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setWishnum(int wishnum) {
        this.wishnum = wishnum;
    }
}
