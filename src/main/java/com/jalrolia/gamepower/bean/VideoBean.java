/*
 * Describes one video with String fields such as url, video, cover_url and time_length, plus a
 * VideoHeadersBean holding request header values. It goes through an Android Parcel by writing
 * seven Strings in a fixed order and then the nested headers as a Parcelable. The Parcel
 * constructor reads them back in that same order. A new field must be added at the same place on
 * both sides.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoBean implements Parcelable {

    private String url;
    private String title;
    private String video;
    private String host;
    private String cover_url;
    private String source;
    /**
     * time_length is kept as a String; nothing here parses it into a number.
     */
    private String time_length;
    private VideoHeadersBean headers;

    public String getCover_url() {
        return cover_url;
    }

    public VideoHeadersBean getHeaders() {
        return headers;
    }

    public String getHost() {
        return host;
    }

    public String getSource() {
        return source;
    }

    public String getTime_length() {
        return time_length;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo() {
        return video;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setHeaders(VideoHeadersBean headers) {
        this.headers = headers;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTime_length(String time_length) {
        this.time_length = time_length;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * No-argument constructor for building a video and filling it with setters.
     */
    public VideoBean() {
    }

    protected VideoBean(Parcel in) {
        this.url = in.readString();
        this.title = in.readString();
        this.video = in.readString();
        this.host = in.readString();
        this.cover_url = in.readString();
        this.source = in.readString();
        this.time_length = in.readString();
        // readParcelable needs a class loader to find the class named in the stream, so
        // VideoHeadersBean's own loader is passed. A headers value written as null comes back as
        // null.
        this.headers = in.readParcelable(VideoHeadersBean.class.getClassLoader());
    }

    /**
     * Parcel readers use this field to rebuild VideoBean objects through the protected
     * constructor.
     */
    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel source) {
            return new VideoBean(source);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.video);
        dest.writeString(this.host);
        dest.writeString(this.cover_url);
        dest.writeString(this.source);
        dest.writeString(this.time_length);
        // writeParcelable records the class name before the contents, which lets readParcelable
        // rebuild the headers; flags pass through unchanged.
        dest.writeParcelable(this.headers, flags);
    }
}
