package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a level record (a level string, current_level, current_exp, current_min, next_exp and a
 * background string) and lets it pass through Android Parcels. writeToParcel, the Parcel
 * constructor and readFromParcel share one field order: level, current_level, current_exp,
 * current_min, next_exp, background.
 */
public class LevelInfo implements Parcelable {

    private String level;
    private int current_level;
    private int current_exp;
    private int current_min;
    private int next_exp;
    private String background;

    /**
     * Builds an empty instance to be filled through the setters or readFromParcel.
     */
    public LevelInfo() {
    }

    public String getBackground() {
        return background;
    }

    public int getCurrent_exp() {
        return current_exp;
    }

    public int getCurrent_level() {
        return current_level;
    }

    public int getCurrent_min() {
        return current_min;
    }

    public String getLevel() {
        return level;
    }

    public int getNext_exp() {
        return next_exp;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCurrent_exp(int current_exp) {
        this.current_exp = current_exp;
    }

    public void setCurrent_level(int current_level) {
        this.current_level = current_level;
    }

    public void setCurrent_min(int current_min) {
        this.current_min = current_min;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNext_exp(int next_exp) {
        this.next_exp = next_exp;
    }

    /**
     * Overwrites every field of this existing instance in the same order the Parcel constructor
     * uses. The two bodies are copies, so a field added to one must also be added to the other and
     * to writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.level = source.readString();
        this.current_level = source.readInt();
        // Four ints are read back to back, and readInt cannot tell them apart. Swapping two of
        // these lines would exchange current_exp with a neighbouring value without any error.
        this.current_exp = source.readInt();
        this.current_min = source.readInt();
        this.next_exp = source.readInt();
        this.background = source.readString();
    }

    protected LevelInfo(Parcel in) {
        this.level = in.readString();
        this.current_level = in.readInt();
        this.current_exp = in.readInt();
        this.current_min = in.readInt();
        this.next_exp = in.readInt();
        this.background = in.readString();
    }

    public static final Creator<LevelInfo> CREATOR = new Creator<LevelInfo>() {
        @Override
        public LevelInfo createFromParcel(Parcel source) {
            return new LevelInfo(source);
        }

        @Override
        public LevelInfo[] newArray(int size) {
            return new LevelInfo[size];
        }
    };

    /**
     * Returns 0 because the flattened data carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.level);
        dest.writeInt(this.current_level);
        dest.writeInt(this.current_exp);
        dest.writeInt(this.current_min);
        dest.writeInt(this.next_exp);
        dest.writeString(this.background);
    }
}
