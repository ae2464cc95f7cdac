/*
 * Tag label data (background colour, foreground colour and name) that is read through getters and
 * can be carried across a Parcel.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Colours are hex without the leading '#'. Parcelable because PresaleGameBean writes its tag list
 * into a Parcel.
 */
public class TagBean implements Parcelable {
    private String background;
    private String foreground;
    private String name;

    public String getBackground() {
        return background;
    }

    public String getForeground() {
        return foreground;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The fields are written as background, foreground, name, and the Parcel constructor reads
     * them back in that same order; reordering only one side would put each value into the wrong
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.background);
        dest.writeString(this.foreground);
        dest.writeString(this.name);
    }

    protected TagBean(Parcel in) {
        this.background = in.readString();
        this.foreground = in.readString();
        this.name = in.readString();
    }

    /**
     * Android rebuilds Parcelable objects through a public static field named CREATOR, so its name
     * and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<TagBean> CREATOR = new Parcelable.Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel source) {
            return new TagBean(source);
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };
}
