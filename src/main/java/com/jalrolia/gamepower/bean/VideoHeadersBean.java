/*
 * Holds two header values for a video request, UserAgent and Referer, and passes them through an
 * Android Parcel. writeToParcel writes UserAgent then Referer, and the Parcel constructor reads
 * them in that same order.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoHeadersBean implements Parcelable {

    /**
     * Field names start with a capital letter while the setter parameters do not, so the setters
     * assign without this.
     */
    private String UserAgent;
    private String Referer;

    public String getReferer() {
        return Referer;
    }

    public String getUserAgent() {
        return UserAgent;
    }

    public void setReferer(String referer) {
        Referer = referer;
    }

    public void setUserAgent(String userAgent) {
        UserAgent = userAgent;
    }


    public VideoHeadersBean() {
    }

    protected VideoHeadersBean(Parcel in) {
        this.UserAgent = in.readString();
        this.Referer = in.readString();
    }

    /**
     * VideoBean's Parcel constructor reaches this through readParcelable when it rebuilds its
     * nested headers.
     */
    public static final Creator<VideoHeadersBean> CREATOR = new Creator<VideoHeadersBean>() {
        @Override
        public VideoHeadersBean createFromParcel(Parcel source) {
            return new VideoHeadersBean(source);
        }

        @Override
        public VideoHeadersBean[] newArray(int size) {
            return new VideoHeadersBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.UserAgent);
        dest.writeString(this.Referer);
    }
}
