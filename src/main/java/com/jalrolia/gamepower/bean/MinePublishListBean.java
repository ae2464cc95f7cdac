/*
 * Read-only row with a title, cover, type, status, count, a member's image and nickname, and a
 * release_time; with no setters, only reflection fills its fields.
 */
package com.jalrolia.gamepower.bean;

public class MinePublishListBean {
    private int count;
    private String cover;
    private int id;
    private String member_img;
    private String member_nickname;
    /**
     * release_time is an int, so it holds at most 2147483647; when absent it reads 0.
     */
    private int release_time;
    private int status;
    private String title;
    private int type;

    public int getCount() {
        return count;
    }

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public String getMember_img() {
        return member_img;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public int getRelease_time() {
        return release_time;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
