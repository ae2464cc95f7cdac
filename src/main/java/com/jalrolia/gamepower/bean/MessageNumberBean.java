/*
 * Holds five counters. @SerializedName maps snake_case keys such as like_num onto camelCase int
 * fields, and the getters and setters only read or write them.
 */
package com.jalrolia.gamepower.bean;

import com.google.gson.annotations.SerializedName;

public class MessageNumberBean {

    /**
     * The counters are primitives, so one whose key is missing stays 0, and a reader cannot tell
     * an absent count from a real zero.
     */
    @SerializedName("like_num")
    private int likeNum;
    @SerializedName("comment_num")
    private int commentNum;
    @SerializedName("notice_num")
    private int noticeNum;
    @SerializedName("task_num")
    private int taskNum;
    @SerializedName("treasure_box")
    private int treasureBox;

    public int getLikeNum() {
        return likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getNoticeNum() {
        return noticeNum;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public int getTreasureBox() {
        return treasureBox;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setNoticeNum(int noticeNum) {
        this.noticeNum = noticeNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public void setTreasureBox(int treasureBox) {
        this.treasureBox = treasureBox;
    }
}
