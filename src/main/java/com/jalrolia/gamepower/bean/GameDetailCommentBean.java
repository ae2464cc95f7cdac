/*
 * Holds one user's review of a game, with timestamps, score, difficulty, progress, play status and
 * like data, and moves it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor share one fixed field order. A field added to one must be added to the other at the
 * same position and with the same type.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GameDetailCommentBean implements Parcelable {

    private String img;
    /**
     * Held as a long and parcelled with writeLong, but setCreate_time takes an int, so values set
     * through it are limited to the int range. update_time works the same way.
     */
    private long create_time;
    private int length;
    private String content;
    private int difficulty;
    private int score;
    private long update_time;
    private int user_id;
    private String nickname;
    private int progress;
    private int id;
    private int play_status;
    private int game_id;
    private int is_like;
    private int like_num;
    private String gamename;

    /**
     * No-argument constructor. Every field starts at null or 0 until a setter or a deserializer
     * fills it.
     */
    public GameDetailCommentBean() {

    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public int getGame_id() {
        return game_id;
    }

    public String getGamename() {
        return gamename;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getLength() {
        return length;
    }

    public int getLike_num() {
        return like_num;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPlay_status() {
        return play_status;
    }

    public int getProgress() {
        return progress;
    }

    public int getScore() {
        return score;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlay_status(int play_status) {
        this.play_status = play_status;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        // Nothing here is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format shared with the Parcel constructor. The two long
        // fields must stay paired as writeLong and readLong, or every later field shifts by four
        // bytes.
        dest.writeString(this.img);
        dest.writeLong(this.create_time);
        dest.writeInt(this.length);
        dest.writeString(this.content);
        dest.writeInt(this.difficulty);
        dest.writeInt(this.score);
        dest.writeLong(this.update_time);
        dest.writeInt(this.user_id);
        dest.writeString(this.nickname);
        dest.writeInt(this.progress);
        dest.writeInt(this.id);
        dest.writeInt(this.play_status);
        dest.writeInt(this.game_id);
        dest.writeInt(this.is_like);
        dest.writeInt(this.like_num);
        dest.writeString(this.gamename);
    }

    /**
     * Called by CREATOR. It reads in exactly the order writeToParcel wrote, so any reordering on
     * one side must be mirrored on the other.
     */
    protected GameDetailCommentBean(Parcel in) {
        this.img = in.readString();
        this.create_time = in.readLong();
        this.length = in.readInt();
        this.content = in.readString();
        this.difficulty = in.readInt();
        this.score = in.readInt();
        this.update_time = in.readLong();
        this.user_id = in.readInt();
        this.nickname = in.readString();
        this.progress = in.readInt();
        this.id = in.readInt();
        this.play_status = in.readInt();
        this.game_id = in.readInt();
        this.is_like = in.readInt();
        this.like_num = in.readInt();
        this.gamename = in.readString();
    }

    /**
     * Required by the Parcelable contract to rebuild instances and arrays of this type from a
     * Parcel.
     */
    public static final Creator<GameDetailCommentBean> CREATOR = new Creator<GameDetailCommentBean>() {
        @Override
        public GameDetailCommentBean createFromParcel(Parcel source) {
            return new GameDetailCommentBean(source);
        }

        @Override
        public GameDetailCommentBean[] newArray(int size) {
            // Gives an array of nulls sized for the framework to fill.
            return new GameDetailCommentBean[size];
        }
    };
}
