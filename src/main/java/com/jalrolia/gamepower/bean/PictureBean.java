/*
 * Holds a picture's full and thumbnail strings and carries them across a Parcel, writing and
 * reading them in the same order.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable because ImgPreviewEntity writes it with writeParcelable.
 */
public class PictureBean implements Parcelable {
    private String full;
    private String thumbnail;

    public PictureBean() {
    }

    public String getFull() {
        return full;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // full must be written before thumbnail because the Parcel constructor reads them back in
        // that order; swapping one side would swap the two values.
        dest.writeString(this.full);
        dest.writeString(this.thumbnail);
    }

    /**
     * CREATOR rebuilds instances through this constructor; its reads mirror writeToParcel field by
     * field.
     */
    protected PictureBean(Parcel in) {
        this.full = in.readString();
        this.thumbnail = in.readString();
    }

    public static final Parcelable.Creator<PictureBean> CREATOR = new Parcelable.Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel source) {
            return new PictureBean(source);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
