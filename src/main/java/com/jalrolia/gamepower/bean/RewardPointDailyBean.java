/*
 * Carries a day count, point and experience values, and the maximum for each, passed between
 * Android components as a Parcelable.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardPointDailyBean implements Parcelable {

    /**
     * The fields are declared as days, exp, max_exp, max_point, point, but the parcel order is
     * days, point, exp, max_exp, max_point; only the two parcel methods have to agree with each
     * other.
     */
    private int days;
    private int exp;
    private int max_exp;
    private int max_point;
    private int point;

    public static final Creator<RewardPointDailyBean> CREATOR = new Creator<RewardPointDailyBean>() {
        @Override
        public RewardPointDailyBean createFromParcel(Parcel in) {
            return new RewardPointDailyBean(in);
        }

        @Override
        public RewardPointDailyBean[] newArray(int size) {
            return new RewardPointDailyBean[size];
        }
    };

    /**
     * The no-argument constructor leaves every counter at 0 until the setters run.
     */
    public RewardPointDailyBean() {
    }

    public int getDays() {
        return days;
    }

    public int getExp() {
        return exp;
    }

    public int getMax_exp() {
        return max_exp;
    }

    public int getMax_point() {
        return max_point;
    }

    public int getPoint() {
        return point;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setMax_exp(int max_exp) {
        this.max_exp = max_exp;
    }

    public void setMax_point(int max_point) {
        this.max_point = max_point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All five values are ints, so if this order and the Parcel constructor's order ever
        // differed, numbers would be silently swapped instead of causing an error.
        dest.writeInt(this.days);
        dest.writeInt(this.point);
        dest.writeInt(this.exp);
        dest.writeInt(this.max_exp);
        dest.writeInt(this.max_point);
    }

    protected RewardPointDailyBean(Parcel in) {
        this.days = in.readInt();
        this.point = in.readInt();
        this.exp = in.readInt();
        this.max_exp = in.readInt();
        this.max_point = in.readInt();
    }
}
