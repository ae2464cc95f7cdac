/*
 * One buyer entry: a cover, the member's image and nickname, a title and a quality held as a
 * CharacterBean; with no setters, fields are filled only by reflection.
 */
package com.jalrolia.gamepower.bean;

public class BlindBoxBuyerBean {
    private String cover;
    private String member_img;
    private String member_nickname;
    /**
     * Stays null when quality was never filled.
     */
    private CharacterBean quality;
    private String title;

    public String getCover() {
        return cover;
    }

    public String getMember_img() {
        return member_img;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public CharacterBean getQuality() {
        return quality;
    }

    public String getTitle() {
        return title;
    }
}
