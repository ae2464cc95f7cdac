package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one gift entry (gift_id, integral, name, image, intro) and lets it pass through Android
 * Parcels. Its only constructor reads from a Parcel. writeToParcel writes the fields in the same
 * order: two ints, then three strings. Reordering either side shifts every later value.
 */
public class IntegralGiftBean implements Parcelable {

    private int gift_id;
    private int integral;
    private String name;
    private String image;
    private String intro;

    /**
     * Reads in writeToParcel's order. A Parcel keeps no field names, so a mismatch would silently
     * put integral's value into gift_id or a string into the wrong field.
     */
    protected IntegralGiftBean(Parcel in) {
        gift_id = in.readInt();
        integral = in.readInt();
        name = in.readString();
        image = in.readString();
        intro = in.readString();
    }

    /**
     * Required by the Parcelable contract. Android calls createFromParcel to rebuild an instance
     * and newArray to allocate arrays of them.
     */
    public static final Creator<IntegralGiftBean> CREATOR = new Creator<IntegralGiftBean>() {
        @Override
        public IntegralGiftBean createFromParcel(Parcel in) {
            return new IntegralGiftBean(in);
        }

        @Override
        public IntegralGiftBean[] newArray(int size) {
            return new IntegralGiftBean[size];
        }
    };

    public int getGift_id() {
        return gift_id;
    }

    public String getImage() {
        return image;
    }

    public int getIntegral() {
        return integral;
    }

    public String getIntro() {
        return intro;
    }

    public String getName() {
        return name;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gift_id);
        dest.writeInt(integral);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(intro);
    }
}
