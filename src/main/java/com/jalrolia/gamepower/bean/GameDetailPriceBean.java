/*
 * Holds one price record for a game, filled from JSON by Gson and passed between Android
 * components as a Parcelable. Gson sets the fields directly by reflection, so the plain accessors
 * only expose them. The Parcel constructor and writeToParcel copy the same 22 fields in one shared
 * order, and that shared order is what lets an instance be packed into a Bundle or Intent and
 * rebuilt on the other side. All numeric fields are int except discount_end, which is a long.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GameDetailPriceBean implements Parcelable {
    /**
     * Gson matches each field without an annotation to a JSON key spelled exactly like the field,
     * so renaming one of these breaks parsing unless a SerializedName is added.
     */
    private int id;
    private String c_name;
    private String currency;
    private int initial;
    private int discount;
    private int plus_discount;
    private int discount_percent;
    /**
     * This is the only long field here, so it can hold values wider than 32 bits that the int
     * fields such as create_time cannot.
     */
    private long discount_end;
    private String detail_url;
    private String symbol;
    private int create_time;
    /**
     * The camelCase fields from here on carry SerializedName, so Gson still reads the snake_case
     * JSON keys; the annotation value, not the Java name, must match the response.
     */
    @SerializedName("is_historyLow")
    private int isHistoryLow;
    @SerializedName("lowest_status")
    private String lowestStatus;
    private String scrrency;
    @SerializedName("plus_discount_percent")
    private int plusDiscountPercent;
    @SerializedName("original_initial")
    private int originalInitial;
    @SerializedName("original_discount")
    private int originalDiscount;
    @SerializedName("original_plus_discount")
    private int originalPlusDiscount;
    @SerializedName("lowest_price")
    private int lowestPrice;
    @SerializedName("is_chinese")
    private int isChinese;
    private String region;
    @SerializedName("cny_lowest_price")
    private int cnyLowestPrice;

    public String getC_name() {
        return c_name;
    }

    public int getCnyLowestPrice() {
        return cnyLowestPrice;
    }

    public int getCreate_time() {
        return create_time;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public int getDiscount() {
        return discount;
    }

    public long getDiscount_end() {
        return discount_end;
    }

    public int getDiscount_percent() {
        return discount_percent;
    }

    public int getId() {
        return id;
    }

    public int getInitial() {
        return initial;
    }

    public int getIsChinese() {
        return isChinese;
    }

    public int getIsHistoryLow() {
        return isHistoryLow;
    }

    public int getLowestPrice() {
        return lowestPrice;
    }

    public String getLowestStatus() {
        return lowestStatus;
    }

    public int getOriginalDiscount() {
        return originalDiscount;
    }

    public int getOriginalInitial() {
        return originalInitial;
    }

    public int getOriginalPlusDiscount() {
        return originalPlusDiscount;
    }

    public int getPlusDiscountPercent() {
        return plusDiscountPercent;
    }

    public int getPlus_discount() {
        return plus_discount;
    }

    public String getRegion() {
        return region;
    }

    public String getScrrency() {
        return scrrency;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public void setCnyLowestPrice(int cnyLowestPrice) {
        this.cnyLowestPrice = cnyLowestPrice;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setDiscount_end(long discount_end) {
        this.discount_end = discount_end;
    }

    public void setDiscount_percent(int discount_percent) {
        this.discount_percent = discount_percent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInitial(int initial) {
        this.initial = initial;
    }

    public void setIsChinese(int isChinese) {
        this.isChinese = isChinese;
    }

    public void setIsHistoryLow(int isHistoryLow) {
        this.isHistoryLow = isHistoryLow;
    }

    public void setLowestPrice(int lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public void setLowestStatus(String lowestStatus) {
        this.lowestStatus = lowestStatus;
    }

    public void setOriginalDiscount(int originalDiscount) {
        this.originalDiscount = originalDiscount;
    }

    public void setOriginalInitial(int originalInitial) {
        this.originalInitial = originalInitial;
    }

    public void setOriginalPlusDiscount(int originalPlusDiscount) {
        this.originalPlusDiscount = originalPlusDiscount;
    }

    public void setPlusDiscountPercent(int plusDiscountPercent) {
        this.plusDiscountPercent = plusDiscountPercent;
    }

    public void setPlus_discount(int plus_discount) {
        this.plus_discount = plus_discount;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setScrrency(String scrrency) {
        this.scrrency = scrrency;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Android finds this static CREATOR by its exact name to rebuild instances from a Parcel;
     * createFromParcel hands off to the protected constructor, and newArray only allocates an
     * empty typed array.
     */
    public static final Creator<GameDetailPriceBean> CREATOR = new Creator<GameDetailPriceBean>() {
        @Override
        public GameDetailPriceBean createFromParcel(Parcel source) {
            return new GameDetailPriceBean(source);
        }

        @Override
        public GameDetailPriceBean[] newArray(int size) {
            return new GameDetailPriceBean[size];
        }
    };

    public GameDetailPriceBean() {
    }

    /**
     * Reads values in exactly the order, and with the same types, that writeToParcel writes them.
     * Parcel stores no field names, so inserting, removing or reordering a field on only one side
     * shifts every later value. For example, swapping the currency and c_name lines here would
     * silently swap those two strings after a round trip.
     */
    protected GameDetailPriceBean(Parcel in) {
        this.id = in.readInt();
        // Null strings survive the round trip, because Parcel records a null marker in writeString
        // and readString returns null for it.
        this.c_name = in.readString();
        this.currency = in.readString();
        this.initial = in.readInt();
        this.discount = in.readInt();
        this.plus_discount = in.readInt();
        this.discount_percent = in.readInt();
        // This must stay readLong to match writeLong; reading it as an int would consume too few
        // bytes and misalign every value after it.
        this.discount_end = in.readLong();
        this.detail_url = in.readString();
        this.symbol = in.readString();
        this.create_time = in.readInt();
        this.isHistoryLow = in.readInt();
        this.lowestStatus = in.readString();
        this.scrrency = in.readString();
        this.plusDiscountPercent = in.readInt();
        this.originalInitial = in.readInt();
        this.originalDiscount = in.readInt();
        this.originalPlusDiscount = in.readInt();
        this.lowestPrice = in.readInt();
        this.isChinese = in.readInt();
        this.region = in.readString();
        // This is the last value in the sequence, so a new field should be appended after it in
        // both this constructor and writeToParcel.
        this.cnyLowestPrice = in.readInt();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.c_name);
        dest.writeString(this.currency);
        dest.writeInt(this.initial);
        dest.writeInt(this.discount);
        dest.writeInt(this.plus_discount);
        dest.writeInt(this.discount_percent);
        dest.writeLong(this.discount_end);
        dest.writeString(this.detail_url);
        dest.writeString(this.symbol);
        dest.writeInt(this.create_time);
        dest.writeInt(this.isHistoryLow);
        dest.writeString(this.lowestStatus);
        dest.writeString(this.scrrency);
        dest.writeInt(this.plusDiscountPercent);
        dest.writeInt(this.originalInitial);
        dest.writeInt(this.originalDiscount);
        dest.writeInt(this.originalPlusDiscount);
        dest.writeInt(this.lowestPrice);
        dest.writeInt(this.isChinese);
        dest.writeString(this.region);
        dest.writeInt(this.cnyLowestPrice);
    }
}
