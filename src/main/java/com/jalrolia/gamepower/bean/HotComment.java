package com.jalrolia.gamepower.bean;

import java.util.List;

/**
 * Holds one comment record: its text, an optional external video, image strings, author nickname
 * and avatar, like and dislike counts, and several int ids (comment_id, p_id, revert_id,
 * revert_user_id, user_id, type, type_id). It only stores and returns values. No method links the
 * counts to is_like or checks that an id refers to anything.
 */
public class HotComment {

    private VideoBean external_video;
    private String content;
    private int comment_id;
    private int p_id;
    private int revert_id;
    private int type;
    private int type_id;
    /**
     * Plain int with no conversion here, so turning it into a displayed date is left to callers.
     */
    private int time;
    private int is_like;
    private int revert_user_id;
    /**
     * like_count, dislike_count and is_like are independent ints. setLike_count does not touch
     * is_like, so a caller toggling a like must update both.
     */
    private int like_count;
    private int dislike_count;
    private int user_id;
    private String member_nickname;
    private String member_img;
    /**
     * Image strings, null when the key is absent. getImg returns this same list, so a caller's
     * edits to it change this object.
     */
    private List<String> img;

    public int getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public int getDislike_count() {
        return dislike_count;
    }

    public VideoBean getExternal_video() {
        return external_video;
    }

    public List<String> getImg() {
        return img;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getLike_count() {
        return like_count;
    }

    public String getMember_img() {
        return member_img;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public int getP_id() {
        return p_id;
    }

    public int getRevert_id() {
        return revert_id;
    }

    public int getRevert_user_id() {
        return revert_user_id;
    }

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getType_id() {
        return type_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDislike_count(int dislike_count) {
        this.dislike_count = dislike_count;
    }

    public void setExternal_video(VideoBean external_video) {
        this.external_video = external_video;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setMember_img(String member_img) {
        this.member_img = member_img;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public void setP_id(int p_id) {
        this.p_id = p_id;
    }

    public void setRevert_id(int revert_id) {
        this.revert_id = revert_id;
    }

    public void setRevert_user_id(int revert_user_id) {
        this.revert_user_id = revert_user_id;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Declares no members. The external_video field is typed VideoBean, not this class.
     */
    public static class ExternalVideoBean {
    }
}
