/*
 * Carries a tag's text, color and background list, and can pass through an Android Parcel.
 * writeToParcel, the Parcel constructor and readFromParcel all use the order str, background,
 * color. A Parcel holds values by position, not by name, so any new field must be added at the
 * same place on all three.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TagBeanX implements Parcelable {

    private String str;
    private String color;
    private List<String> background;

    public List<String> getBackground() {
        return background;
    }

    public String getColor() {
        return color;
    }

    public String getStr() {
        return str;
    }

    public void setBackground(List<String> background) {
        this.background = background;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setStr(String str) {
        this.str = str;
    }

    /**
     * No-argument constructor for building a tag and then filling it with setters.
     */
    public TagBeanX() {};

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.str);
        // A null list is written as a null marker that createStringArrayList reads back as null,
        // so null and empty lists both survive the round trip.
        dest.writeStringList(this.background);
        dest.writeString(this.color);
    }

    /**
     * Refills this existing instance from a Parcel instead of making a new one; it must stay in
     * step with writeToParcel just as the constructor does.
     */
    public void readFromParcel(Parcel source) {
        this.str = source.readString();
        this.background = source.createStringArrayList();
        this.color = source.readString();
    }

    protected TagBeanX(Parcel in) {
        this.str = in.readString();
        this.background = in.createStringArrayList();
        this.color = in.readString();
    }

    /**
     * Parcel readers find this static field by name to rebuild TagBeanX objects; newArray returns
     * a typed array of the asked size with every slot null.
     */
    public static final Parcelable.Creator<TagBeanX> CREATOR = new Parcelable.Creator<TagBeanX>() {
        @Override
        public TagBeanX createFromParcel(Parcel source) {
            return new TagBeanX(source);
        }

        @Override
        public TagBeanX[] newArray(int size) {
            return new TagBeanX[size];
        }
    };
}
