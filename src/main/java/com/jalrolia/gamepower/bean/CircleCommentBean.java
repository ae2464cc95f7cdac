/*
 * Models one comment with its author, the target it replies to, counts, status, type and
 * timestamp. s_comment holds further comments of the same class, so a thread forms a tree whose
 * depth is set only by the data. Fields are read and written through plain accessors, and nothing
 * here walks, limits or validates the nesting.
 */
package com.jalrolia.gamepower.bean;

import java.util.List;

public class CircleCommentBean {

    /**
     * All of the counters and ids are ints, so each is 0 rather than null when unset.
     */
    private int                    comment_id;
    private String                 content;
    private int                    count;
    private int                    dislike_count;
    private int                    is_operation;
    private int                    like_count;
    private String                 member_nickname;
    private String                 member_img;
    private int                    p_id;
    private int                    revert_id;
    private String                 revert_name;
    private int                    revert_user_id;
    private int                    status;
    /**
     * time is the only long field; every other numeric field here is an int.
     */
    private long                   time;
    private int                    type;
    private int                    type_id;
    private int                    user_id;
    /**
     * is_author and is_operation are int flags that start at 0 until their setters run.
     */
    private int                    is_author;
    /**
     * Each child in this list is a full CircleCommentBean with its own s_comment, which is how
     * deeper levels nest. The field is null until set, so code walking the tree has to check it
     * before iterating at each level.
     */
    private List<CircleCommentBean> s_comment;

    public int getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public int getDislike_count() {
        return dislike_count;
    }

    public int getIs_author() {
        return is_author;
    }

    public int getIs_operation() {
        return is_operation;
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

    public String getRevert_name() {
        return revert_name;
    }

    public int getRevert_user_id() {
        return revert_user_id;
    }

    /**
     * Returns the stored list itself, so adding or removing replies through it changes this bean.
     */
    public List<CircleCommentBean> getS_comment() {
        return s_comment;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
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

    public void setCount(int count) {
        this.count = count;
    }

    public void setDislike_count(int dislike_count) {
        this.dislike_count = dislike_count;
    }

    public void setIs_author(int is_author) {
        this.is_author = is_author;
    }

    public void setIs_operation(int is_operation) {
        this.is_operation = is_operation;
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

    public void setRevert_name(String revert_name) {
        this.revert_name = revert_name;
    }

    public void setRevert_user_id(int revert_user_id) {
        this.revert_user_id = revert_user_id;
    }

    /**
     * Replaces the whole reply list; no merging with earlier replies takes place.
     */
    public void setS_comment(List<CircleCommentBean> s_comment) {
        this.s_comment = s_comment;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(long time) {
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

    public class S_commentEntity {
    }
}
