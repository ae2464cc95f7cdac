/*
 * Holds one user's review record for a game. Gson fills it from JSON, and the @SerializedName
 * annotations map snake_case keys such as play_status and update_time onto the camelCase fields.
 * It is passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order and types, because a Parcel carries no field names.
 * CREATOR is the entry point Android uses to rebuild single instances and arrays.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReivewBean implements Parcelable {

    @SerializedName("play_status")
    private int playStatus;
    private String content;
    /**
     * Both timestamps are long rather than int, so they are written and read with writeLong and
     * readLong; changing either side to an int call would shift every later field.
     */
    @SerializedName("update_time")
    private long updateTime;
    @SerializedName("create_time")
    private long createTime;
    private int score;
    private int progress;
    private int length;
    private int difficulty;
    @SerializedName("sale_notice")
    private int saleNotice;
    @SerializedName("notice_num")
    private int noticeNum;
    @SerializedName("product_num")
    private int productNum;

    public static final Creator<ReivewBean> CREATOR = new Creator<ReivewBean>() {
        @Override
        public ReivewBean createFromParcel(Parcel in) {
            return new ReivewBean(in);
        }

        @Override
        public ReivewBean[] newArray(int size) {
            return new ReivewBean[size];
        }
    };

    /**
     * The no-argument constructor lets the object be built first and filled through setters; all
     * numbers start at 0 and content starts at null.
     */
    public ReivewBean() {
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public int getLength() {
        return length;
    }

    public int getNoticeNum() {
        return noticeNum;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public int getProductNum() {
        return productNum;
    }

    public int getProgress() {
        return progress;
    }

    public int getSaleNotice() {
        return saleNotice;
    }

    public int getScore() {
        return score;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setNoticeNum(int noticeNum) {
        this.noticeNum = noticeNum;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSaleNotice(int saleNotice) {
        this.saleNotice = saleNotice;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is playStatus, content, updateTime, createTime, then the seven remaining
        // ints; the Parcel constructor below reads in exactly this sequence.
        dest.writeInt(this.playStatus);
        dest.writeString(this.content);
        dest.writeLong(this.updateTime);
        dest.writeLong(this.createTime);
        dest.writeInt(this.score);
        dest.writeInt(this.progress);
        dest.writeInt(this.length);
        dest.writeInt(this.difficulty);
        dest.writeInt(this.saleNotice);
        dest.writeInt(this.noticeNum);
        dest.writeInt(this.productNum);
    }

    /**
     * Values are read back by position, so a new field needs its write and its read at the same
     * position in both methods.
     */
    protected ReivewBean(Parcel in) {
        this.playStatus = in.readInt();
        this.content = in.readString();
        this.updateTime = in.readLong();
        this.createTime = in.readLong();
        this.score = in.readInt();
        this.progress = in.readInt();
        this.length = in.readInt();
        this.difficulty = in.readInt();
        this.saleNotice = in.readInt();
        this.noticeNum = in.readInt();
        this.productNum = in.readInt();
    }
}
