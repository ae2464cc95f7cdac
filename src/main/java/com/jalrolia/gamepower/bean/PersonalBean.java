/*
 * Data holder for a user profile: certification name and type, creation time, introduction, a
 * LevelInfo, a list of MedalsEntity, an image string, a nickname, a number string and a user id.
 * It has no logic: each getter returns the stored value and each setter replaces it.
 */
package com.jalrolia.gamepower.bean;

import com.jalrolia.gamepower.bean.entity.MedalsEntity;

import java.util.List;

public class PersonalBean  {
    private String certification_name;
    private int certification_type;
    /**
     * create_time is a long here, wider than the int times in OrderBean, so values above
     * 2147483647 fit.
     */
    private long create_time;
    private String introduction;
    private LevelInfo level_info;
    /**
     * medals is stored and returned by reference, with no copy, so a caller that changes the
     * returned list changes this profile. It stays null until setMedals is called.
     */
    private List<MedalsEntity> medals;
    private String member_img;
    private String member_nickname;
    /**
     * number is a string rather than a numeric type, so leading zeros or non-digit characters
     * survive as given.
     */
    private String number;
    private int user_id;

    public String getCertification_name() {
        return certification_name;
    }

    public int getCertification_type() {
        return certification_type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getIntroduction() {
        return introduction;
    }

    public LevelInfo getLevel_info() {
        return level_info;
    }

    public List<MedalsEntity> getMedals() {
        return medals;
    }

    public String getMember_img() {
        return member_img;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public String getNumber() {
        return number;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCertification_name(String certification_name) {
        this.certification_name = certification_name;
    }

    public void setCertification_type(int certification_type) {
        this.certification_type = certification_type;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLevel_info(LevelInfo level_info) {
        this.level_info = level_info;
    }

    public void setMedals(List<MedalsEntity> medals) {
        this.medals = medals;
    }

    public void setMember_img(String member_img) {
        this.member_img = member_img;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
