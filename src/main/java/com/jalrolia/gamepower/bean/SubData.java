/*
 * Holds five ints, two is_ flags, two counts and a rate, and passes them between Android
 * components as a Parcelable.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SubData implements Parcelable {

    private int is_nsub;
    private int is_sub;
    private int nsub_num;
    private int sub_num;
    /**
     * sub_rate is stored as given; the class never computes it from sub_num and nsub_num.
     */
    private int sub_rate;

    public static final Creator<SubData> CREATOR = new Creator<SubData>() {
        @Override
        public SubData createFromParcel(Parcel in) {
            return new SubData(in);
        }

        @Override
        public SubData[] newArray(int size) {
            return new SubData[size];
        }
    };

    /**
     * The no-argument constructor leaves all five values at 0.
     */
    public SubData() {
    }

    public int getIs_nsub() {
        return is_nsub;
    }

    public int getIs_sub() {
        return is_sub;
    }

    public int getNsub_num() {
        return nsub_num;
    }

    public int getSub_num() {
        return sub_num;
    }

    public int getSub_rate() {
        return sub_rate;
    }

    public void setIs_nsub(int is_nsub) {
        this.is_nsub = is_nsub;
    }

    public void setIs_sub(int is_sub) {
        this.is_sub = is_sub;
    }

    public void setNsub_num(int nsub_num) {
        this.nsub_num = nsub_num;
    }

    public void setSub_num(int sub_num) {
        this.sub_num = sub_num;
    }

    public void setSub_rate(int sub_rate) {
        this.sub_rate = sub_rate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is sub_num, sub_rate, nsub_num, is_sub, is_nsub, which differs from the
        // declaration order. The Parcel constructor reads the same sequence. Because all five are
        // ints, a mismatch between the two would swap values without raising any error.
        dest.writeInt(this.sub_num);
        dest.writeInt(this.sub_rate);
        dest.writeInt(this.nsub_num);
        dest.writeInt(this.is_sub);
        dest.writeInt(this.is_nsub);
    }

    protected SubData(Parcel in) {
        this.sub_num = in.readInt();
        this.sub_rate = in.readInt();
        this.nsub_num = in.readInt();
        this.is_sub = in.readInt();
        this.is_nsub = in.readInt();
    }
}
