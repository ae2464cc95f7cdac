/*
 * Carries one item's log, name, id, counters, flags and describe text, and implements Parcelable
 * so instances can be packed into a Parcel and rebuilt from it. writeToParcel, the Parcel
 * constructor and readFromParcel must agree on one positional order. That order is: strings log
 * and name; six ints id, post_num, today_post_num, recommend, attent and product_id; one byte for
 * isFirst; then the string describe. CREATOR is the hook the framework calls to rebuild instances
 * and arrays.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CircleBean implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence is the contract for both readers below. Reordering, adding or
        // dropping a field here without the same change in both readers shifts every later value
        // into the wrong field.
        dest.writeString(this.log);
        dest.writeString(this.name);
        dest.writeInt(this.id);
        // post_num is written before today_post_num and recommend even though the fields are
        // declared in another order. The readers follow this write order, not the declaration
        // order.
        dest.writeInt(this.post_num);
        dest.writeInt(this.today_post_num);
        dest.writeInt(this.recommend);
        dest.writeInt(this.attent);
        dest.writeInt(this.product_id);
        // isFirst is stored as a single byte: 1 for true, 0 for false.
        dest.writeByte(this.isFirst ? (byte) 1 : (byte) 0);
        dest.writeString(this.describe);
    }

    @Override
    public int describeContents() {
        // Returns 0, since only strings, ints and a byte are written and no special objects such
        // as file descriptors.
        return 0;
    }

    private String  log;
    private String  name;
    private int     id;
    private int     recommend;
    private int     today_post_num;
    private int     post_num;
    private int     attent;
    private int     product_id;
    private boolean isFirst;
    private String  describe;

    /**
     * Leaves the strings null, the ints 0 and isFirst false.
     */
    public CircleBean() {
    }

    /**
     * Reached through CREATOR.createFromParcel. It reads values in the same sequence writeToParcel
     * wrote them.
     */
    protected CircleBean(Parcel source) {
        this.log = source.readString();
        this.name = source.readString();
        this.id = source.readInt();
        this.post_num = source.readInt();
        this.today_post_num = source.readInt();
        this.recommend = source.readInt();
        this.attent = source.readInt();
        this.product_id = source.readInt();
        // Any nonzero byte reads back as true, not only 1.
        this.isFirst = source.readByte() != 0;
        this.describe = source.readString();
    }

    public int getAttent() {
        return attent;
    }

    public String getDescribe() {
        return describe;
    }

    public int getId() {
        return id;
    }

    public boolean getIsFirst() {
        return isFirst;
    }

    public String getLog() {
        return log;
    }

    public String getName() {
        return name;
    }

    public int getPost_num() {
        return post_num;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getToday_post_num() {
        return today_post_num;
    }

    /**
     * Repeats the constructor's reads to refill an existing instance, so it has to change whenever
     * writeToParcel does.
     */
    public void readFromParcel(Parcel source) {
        this.log = source.readString();
        this.name = source.readString();
        this.id = source.readInt();
        this.post_num = source.readInt();
        this.today_post_num = source.readInt();
        this.recommend = source.readInt();
        this.attent = source.readInt();
        this.product_id = source.readInt();
        this.isFirst = source.readByte() != 0;
        this.describe = source.readString();
    }

    public void setAttent(int attent) {
        this.attent = attent;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPost_num(int post_num) {
        this.post_num = post_num;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setToday_post_num(int today_post_num) {
        this.today_post_num = today_post_num;
    }

    /**
     * Parcelable classes need this static CREATOR field. newArray returns an array of the given
     * size filled with nulls.
     */
    public static final Creator<CircleBean> CREATOR = new Creator<CircleBean>() {
        @Override
        public CircleBean createFromParcel(Parcel source) {
            return new CircleBean(source);
        }

        @Override
        public CircleBean[] newArray(int size) {
            return new CircleBean[size];
        }
    };

}
