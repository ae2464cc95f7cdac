/*
 * Holds a video URL string and a thumbnail string, and lets Android pass the pair between
 * components as a Parcelable by writing both strings in a fixed order and reading them back in
 * that same order.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MovieBean implements Parcelable {
    String video_url;
    String thumbnail;

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, video_url then thumbnail, must match the reads in the Parcel
        // constructor; swapping either side silently swaps the two values.
        dest.writeString(this.video_url);
        dest.writeString(this.thumbnail);
    }

    public MovieBean() {
    }

    protected MovieBean(Parcel in) {
        this.video_url = in.readString();
        this.thumbnail = in.readString();
    }

    public static final Parcelable.Creator<MovieBean> CREATOR = new Parcelable.Creator<MovieBean>() {
        @Override
        public MovieBean createFromParcel(Parcel source) {
            return new MovieBean(source);
        }

        @Override
        public MovieBean[] newArray(int size) {
            return new MovieBean[size];
        }
    };
}
