/*
 * Carries two String values, code_conduct and code_conduct_ios, and passes them through an Android
 * Parcel. writeToParcel writes code_conduct first, then code_conduct_ios. Both the Parcel
 * constructor and readFromParcel read them back in that same order.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TransmitBean implements Parcelable {
    private static final long serialVersionUID = 5624124357756870524L;
    private String code_conduct;
    private String code_conduct_ios;
    /**
     * Empty constructor for building the bean with setters; the protected Parcel constructor is
     * reached through CREATOR.
     */
    public TransmitBean(){}
    public String getCode_conduct() {
        return code_conduct;
    }

    public String getCode_conduct_ios() {
        return code_conduct_ios;
    }

    public void setCode_conduct(String code_conduct) {
        this.code_conduct = code_conduct;
    }

    public void setCode_conduct_ios(String code_conduct_ios) {
        this.code_conduct_ios = code_conduct_ios;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code_conduct);
        dest.writeString(this.code_conduct_ios);
    }

    /**
     * Overwrites both fields on this existing object. Both values are Strings, so swapping the two
     * reads would swap the values without any error.
     */
    public void readFromParcel(Parcel source) {
        this.code_conduct = source.readString();
        this.code_conduct_ios = source.readString();
    }

    protected TransmitBean(Parcel in) {
        this.code_conduct = in.readString();
        this.code_conduct_ios = in.readString();
    }

    /**
     * Parcel readers use this static field to rebuild TransmitBean objects; newArray returns a
     * typed array of the asked size with every slot null.
     */
    public static final Parcelable.Creator<TransmitBean> CREATOR = new Parcelable.Creator<TransmitBean>() {
        @Override
        public TransmitBean createFromParcel(Parcel source) {
            return new TransmitBean(source);
        }

        @Override
        public TransmitBean[] newArray(int size) {
            return new TransmitBean[size];
        }
    };
}
