package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one hot-list entry (id, content, rank_num, a TagBeanX tag and a TransmitBean transmit) and
 * lets it pass through Android Parcels. writeToParcel, the Parcel constructor and readFromParcel
 * handle the five fields in one shared order. A Parcel stores values in sequence without names, so
 * that order is the format, and all three methods must change together.
 */
public class HomeHotBean implements Parcelable {

    private int id;
    private String content;
    private int rank_num;
    private TagBeanX tag;
    private TransmitBean transmit;

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public int getRank_num() {
        return rank_num;
    }

    public TagBeanX getTag() {
        return tag;
    }

    public TransmitBean getTransmit() {
        return transmit;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRank_num(int rank_num) {
        this.rank_num = rank_num;
    }

    public void setTag(TagBeanX tag) {
        this.tag = tag;
    }

    public void setTransmit(TransmitBean transmit) {
        this.transmit = transmit;
    }

    /**
     * Builds an empty instance whose fields are then filled through the setters or readFromParcel.
     */
    public HomeHotBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.content);
        dest.writeInt(this.rank_num);
        // writeParcelable also accepts a null tag or transmit, which reads back as null. Both
        // nested types must themselves implement Parcelable.
        dest.writeParcelable(this.tag, flags);
        dest.writeParcelable(this.transmit, flags);
    }

    /**
     * Overwrites all five fields of this existing instance. It must start reading at the position
     * where writeToParcel began writing.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.content = source.readString();
        this.rank_num = source.readInt();
        // Passing the nested class's loader lets Parcel find TagBeanX when it rebuilds the tag.
        this.tag = source.readParcelable(TagBeanX.class.getClassLoader());
        this.transmit = source.readParcelable(TransmitBean.class.getClassLoader());
    }

    protected HomeHotBean(Parcel in) {
        this.id = in.readInt();
        this.content = in.readString();
        this.rank_num = in.readInt();
        this.tag = in.readParcelable(TagBeanX.class.getClassLoader());
        this.transmit = in.readParcelable(TransmitBean.class.getClassLoader());
    }

    public static final Creator<HomeHotBean> CREATOR = new Creator<HomeHotBean>() {
        @Override
        public HomeHotBean createFromParcel(Parcel source) {
            return new HomeHotBean(source);
        }

        @Override
        public HomeHotBean[] newArray(int size) {
            return new HomeHotBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
