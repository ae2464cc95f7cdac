/*
 * Holds one game's trophy progress: earned and total counts per tier, earned and total scores,
 * play figures, earn times and a detail text. It is Parcelable so it can be passed between Android
 * components. writeToParcel and the protected Parcel constructor have to move the fields in the
 * same order, and that order differs from the order in which the fields are declared.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Any new field must be added to both writeToParcel and the Parcel constructor at the same
 * position. If it is left out of both, it arrives on the other side as 0 or null.
 */
public class PsnCupProgressBean implements Parcelable {

    private int bronze;
    private int gold;
    private String icon_url;
    private String name;
    private String np_communication_id;
    private int play_duration;
    private String platform;
    private int platinum;
    private int progress;
    private int silver;
    /**
     * Each totle_ field holds the total count for a tier, next to the earned count in the matching
     * field without the prefix, for example bronze and totle_bronze. No ratio or progress is
     * computed from the two here; progress is stored separately.
     */
    private int totle_bronze;
    private int totle_gold;
    private int totle_platinum;
    private int totle_silver;

    /**
     * These three timing ints repeat the fields of PsnAchievementBean, but this class neither
     * copies nor checks them against that class.
     */
    private int first_earn_time;
    private int last_earn_time;
    private int time_difference;

    /**
     * score and totle_score form an earned/total pair in the same way the tier counts do.
     */
    private int score;
    private int totle_score;
    private int last_play_time;
    private int play_count;
    private String detail;

    public int getBronze() {
        return bronze;
    }

    public String getDetail() {
        return detail;
    }

    public int getFirst_earn_time() {
        return first_earn_time;
    }

    public int getGold() {
        return gold;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getLast_earn_time() {
        return last_earn_time;
    }

    public int getLast_play_time() {
        return last_play_time;
    }

    public String getName() {
        return name;
    }

    public String getNp_communication_id() {
        return np_communication_id;
    }

    public String getPlatform() {
        return platform;
    }

    public int getPlatinum() {
        return platinum;
    }

    public int getPlay_count() {
        return play_count;
    }

    public int getPlay_duration() {
        return play_duration;
    }

    public int getProgress() {
        return progress;
    }

    public int getScore() {
        return score;
    }

    public int getSilver() {
        return silver;
    }

    public int getTime_difference() {
        return time_difference;
    }

    public int getTotle_bronze() {
        return totle_bronze;
    }

    public int getTotle_gold() {
        return totle_gold;
    }

    public int getTotle_platinum() {
        return totle_platinum;
    }

    public int getTotle_score() {
        return totle_score;
    }

    public int getTotle_silver() {
        return totle_silver;
    }

    public void setBronze(int bronze) {
        this.bronze = bronze;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setFirst_earn_time(int first_earn_time) {
        this.first_earn_time = first_earn_time;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setLast_earn_time(int last_earn_time) {
        this.last_earn_time = last_earn_time;
    }

    public void setLast_play_time(int last_play_time) {
        this.last_play_time = last_play_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNp_communication_id(String np_communication_id) {
        this.np_communication_id = np_communication_id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlatinum(int platinum) {
        this.platinum = platinum;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public void setPlay_duration(int play_duration) {
        this.play_duration = play_duration;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSilver(int silver) {
        this.silver = silver;
    }

    public void setTime_difference(int time_difference) {
        this.time_difference = time_difference;
    }

    public void setTotle_bronze(int totle_bronze) {
        this.totle_bronze = totle_bronze;
    }

    public void setTotle_gold(int totle_gold) {
        this.totle_gold = totle_gold;
    }

    public void setTotle_platinum(int totle_platinum) {
        this.totle_platinum = totle_platinum;
    }

    public void setTotle_score(int totle_score) {
        this.totle_score = totle_score;
    }

    public void setTotle_silver(int totle_silver) {
        this.totle_silver = totle_silver;
    }

    /**
     * Returns 0 because the object contains only ints and Strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in this order: icon_url, np_communication_id, totle_gold, totle_bronze, platform,
     * then the earned tier counts and play_duration, and so on. This is not the declaration order,
     * so the constructor below has to be edited together with this method and never reordered to
     * follow the fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints are written with no field markers. If, for example, a writeString were
        // moved after a writeInt, the constructor would read an int where a string begins, and
        // every later field would be misread.
        dest.writeString(this.icon_url);
        dest.writeString(this.np_communication_id);
        dest.writeInt(this.totle_gold);
        dest.writeInt(this.totle_bronze);
        dest.writeString(this.platform);
        dest.writeInt(this.bronze);
        dest.writeInt(this.gold);
        dest.writeInt(this.platinum);
        dest.writeInt(this.play_duration);
        dest.writeInt(this.totle_silver);
        dest.writeString(this.name);
        dest.writeInt(this.progress);
        dest.writeInt(this.silver);
        dest.writeInt(this.totle_platinum);
        dest.writeInt(this.first_earn_time);
        dest.writeInt(this.last_earn_time);
        dest.writeInt(this.time_difference);
        dest.writeInt(this.score);
        dest.writeInt(this.totle_score);
        dest.writeInt(this.last_play_time);
        dest.writeInt(this.play_count);
        // detail is written last and read last, so adding a field after it is the least disruptive
        // place, provided the constructor gains the matching read.
        dest.writeString(this.detail);
    }

    /**
     * Leaves every int at 0 and every String at null, to be filled through the setters.
     */
    public PsnCupProgressBean() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. It is protected so that outside
     * callers create instances from a Parcel through CREATOR.
     */
    protected PsnCupProgressBean(Parcel in) {
        this.icon_url = in.readString();
        this.np_communication_id = in.readString();
        this.totle_gold = in.readInt();
        this.totle_bronze = in.readInt();
        this.platform = in.readString();
        this.bronze = in.readInt();
        this.gold = in.readInt();
        this.platinum = in.readInt();
        this.play_duration = in.readInt();
        this.totle_silver = in.readInt();
        this.name = in.readString();
        this.progress = in.readInt();
        this.silver = in.readInt();
        this.totle_platinum = in.readInt();
        this.first_earn_time = in.readInt();
        this.last_earn_time = in.readInt();
        this.time_difference = in.readInt();
        this.score = in.readInt();
        this.totle_score = in.readInt();
        this.last_play_time = in.readInt();
        this.play_count = in.readInt();
        // Last read, matching the last write. After this the parcel position is past this object,
        // ready for whatever follows in the same Parcel.
        this.detail = in.readString();
    }

    /**
     * Static hook that Android looks up by the name CREATOR to rebuild PsnCupProgressBean objects
     * or arrays from a Parcel.
     */
    public static final Parcelable.Creator<PsnCupProgressBean> CREATOR = new Parcelable.Creator<PsnCupProgressBean>() {
        @Override
        public PsnCupProgressBean createFromParcel(Parcel source) {
            return new PsnCupProgressBean(source);
        }

        @Override
        public PsnCupProgressBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills the
            // slots afterwards.
            return new PsnCupProgressBean[size];
        }
    };
}
