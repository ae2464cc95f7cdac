/*
 * Carries the data for one previewed post: author name and avatar, text, like and comment counts,
 * a source code, and four share fields. All of these are set together through a single constructor
 * and later read or changed through getters and setters. It is Serializable so that an instance
 * can be put into an Intent or Bundle as a serializable extra.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;

/**
 * Plain Serializable with no explicit serialVersionUID, so the JVM derives one from the class
 * shape. Changing the fields changes that ID, and data serialized with the old shape will no
 * longer load.
 */
public class PreviewBean implements Serializable {
    private int id;
    private String name;
    private String avatar;
    private String content;
    private int like;
    private int likeNum;
    private int commentNum;
    private int from;

    private String shareTitle;
    private String shareContent;
    /**
     * Starts with a capital S, unlike the other fields. For that reason the constructor and the
     * setter assign it without this, and getShareImageUrl is what returns it.
     */
    private String ShareImageUrl;

    private String shareUrl;

    /**
     * Takes all twelve fields by position, so the order at the call site decides what goes where.
     * Among the int arguments (id, like, likeNum, commentNum, from) and the String arguments,
     * swapping two of the same type still compiles and silently stores the wrong value.
     */
    public PreviewBean(int id, String name, String avatar, String content, int like, int likeNum, int commentNum
            , int from, String shareTitle, String shareContent, String shareImageUrl, String shareUrl) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.content = content;
        this.like = like;
        this.likeNum = likeNum;
        this.commentNum = commentNum;
        this.from = from;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        // The parameter is named shareImageUrl while the field is ShareImageUrl, so a bare name on
        // the left already means the field.
        ShareImageUrl = shareImageUrl;
        this.shareUrl = shareUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareImageUrl() {
        return ShareImageUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareImageUrl(String shareImageUrl) {
        ShareImageUrl = shareImageUrl;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
