/*
 * Carries a game's introduction details, such as developers, publishers, platforms, languages and
 * description text, in a form Android can pass between components as a Parcelable. Every field is
 * a String except publish_time, which is a long, and the accessors only read and write them. The
 * Parcel constructor and writeToParcel share one fixed order of twelve values, and rebuilding an
 * instance relies on that order.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GameIntoduceBean implements Parcelable {
    /**
     * Numeric time held as a long; display_date below is a separate String, and nothing here keeps
     * the two in agreement.
     */
    private long publish_time;
    private String local_players;
    private String support_chinese;
    private String developers;
    private String publishers;
    private String support_platform;
    private String support_language;
    private String volume;
    private String introduction;
    private String genres;
    private String lowest_status;
    private String display_date;

    public String getDevelopers() {
        return developers;
    }

    public String getDisplay_date() {
        return display_date;
    }

    public String getGenres() {
        return genres;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLocal_players() {
        return local_players;
    }

    public String getLowest_status() {
        return lowest_status;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public String getPublishers() {
        return publishers;
    }

    public String getSupport_chinese() {
        return support_chinese;
    }

    public String getSupport_language() {
        return support_language;
    }

    public String getSupport_platform() {
        return support_platform;
    }

    public String getVolume() {
        return volume;
    }

    public void setDevelopers(String developers) {
        this.developers = developers;
    }

    public void setDisplay_date(String display_date) {
        this.display_date = display_date;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLocal_players(String local_players) {
        this.local_players = local_players;
    }

    public void setLowest_status(String lowest_status) {
        this.lowest_status = lowest_status;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public void setPublishers(String publishers) {
        this.publishers = publishers;
    }

    public void setSupport_chinese(String support_chinese) {
        this.support_chinese = support_chinese;
    }

    public void setSupport_language(String support_language) {
        this.support_language = support_language;
    }

    public void setSupport_platform(String support_platform) {
        this.support_platform = support_platform;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * Android finds this CREATOR by name to rebuild instances; createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<GameIntoduceBean> CREATOR = new Creator<GameIntoduceBean>() {
        @Override
        public GameIntoduceBean createFromParcel(Parcel source) {
            return new GameIntoduceBean(source);
        }

        @Override
        public GameIntoduceBean[] newArray(int size) {
            return new GameIntoduceBean[size];
        }
    };

    public GameIntoduceBean() {
    }

    /**
     * Reads the long first and then eleven Strings, in the exact order writeToParcel writes them.
     * Parcel keeps no field names, so adding a field on one side only, or swapping two lines,
     * silently moves text into the wrong fields. For example, swapping the developers and
     * publishers lines here exchanges those two values.
     */
    protected GameIntoduceBean(Parcel in) {
        // This must be readLong to match writeLong, or every String after it would be read from
        // the wrong position.
        this.publish_time = in.readLong();
        this.local_players = in.readString();
        this.support_chinese = in.readString();
        this.developers = in.readString();
        this.publishers = in.readString();
        this.support_platform = in.readString();
        this.support_language = in.readString();
        this.volume = in.readString();
        this.introduction = in.readString();
        this.genres = in.readString();
        this.lowest_status = in.readString();
        this.display_date = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.publish_time);
        dest.writeString(this.local_players);
        dest.writeString(this.support_chinese);
        dest.writeString(this.developers);
        dest.writeString(this.publishers);
        dest.writeString(this.support_platform);
        dest.writeString(this.support_language);
        dest.writeString(this.volume);
        dest.writeString(this.introduction);
        dest.writeString(this.genres);
        dest.writeString(this.lowest_status);
        dest.writeString(this.display_date);
    }
}
