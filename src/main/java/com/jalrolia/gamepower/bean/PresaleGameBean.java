/*
 * Holds one presale game entry as a plain set of fields that can be shown in a multi-type list and
 * passed between Android components as a Parcelable. The getters and setters only read and write
 * the fields. Parcelling runs through writeToParcel, and the protected Parcel constructor reads
 * the fields back. The CREATOR calls that constructor, so the write order and the read order have
 * to stay identical.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MultiItemEntity so a multi-item list adapter can ask it for a view type, and
 * Parcelable so it can travel in a Bundle or Intent. Any field added here must also be added to
 * writeToParcel and the Parcel constructor, at the same position in both.
 */
public class PresaleGameBean implements MultiItemEntity, Parcelable {
    private String symbol;
    private long spu_publish_time;
    private int lowest_price;
    private int discount;
    private int is_preSale;
    private String game_name;
    private int plus_discount_percent;
    private String spu_support_language;
    private String genres;
    private String spu_type;
    private int support_chinese;
    private String currency;
    private long discount_end;
    private int spu_id;
    private String game_china_name;
    private String spu_show_cover;
    private int initial;
    private int is_historyLow;
    private String country_code;
    private int plus_discount;
    private String game_appid;
    private int game_metacritic_score;
    private String c_name;
    private int rank_num;
    private int operating_platform;
    private int discount_percent;
    private float score;
    private int product_id;
    /**
     * The only non-primitive, non-String field. It is written as a list of values, and after
     * unparcelling it is always a fresh ArrayList rather than the sender's list instance.
     */
    private List<TagBean> tag;
    private int wish_num;

    /**
     * No-argument constructor that leaves every field at its Java default: 0 for numbers and null
     * for strings and the tag list. The setters are then used to fill the object.
     */
    public PresaleGameBean() {
    }

    /**
     * Every instance returns the same type, 0, so an adapter that picks layouts by this value
     * shows all presale entries with the layout registered for 0.
     */
    @Override
    public int getItemType() {
        return 0;
    }


    public String getC_name() {
        return c_name;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getCurrency() {
        return currency;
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

    public String getGame_appid() {
        return game_appid;
    }

    public String getGame_china_name() {
        return game_china_name;
    }

    public int getGame_metacritic_score() {
        return game_metacritic_score;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGenres() {
        return genres;
    }

    public int getInitial() {
        return initial;
    }

    public int getIs_historyLow() {
        return is_historyLow;
    }

    public int getIs_preSale() {
        return is_preSale;
    }

    public int getLowest_price() {
        return lowest_price;
    }

    public int getOperating_platform() {
        return operating_platform;
    }

    public int getPlus_discount() {
        return plus_discount;
    }

    public int getPlus_discount_percent() {
        return plus_discount_percent;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getRank_num() {
        return rank_num;
    }

    public float getScore() {
        return score;
    }

    public int getSpu_id() {
        return spu_id;
    }

    public long getSpu_publish_time() {
        return spu_publish_time;
    }

    public String getSpu_show_cover() {
        return spu_show_cover;
    }

    public String getSpu_support_language() {
        return spu_support_language;
    }

    public String getSpu_type() {
        return spu_type;
    }

    public int getSupport_chinese() {
        return support_chinese;
    }

    public String getSymbol() {
        return symbol;
    }

    public List<TagBean> getTag() {
        return tag;
    }

    public int getWish_num() {
        return wish_num;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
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

    public void setGame_appid(String game_appid) {
        this.game_appid = game_appid;
    }

    public void setGame_china_name(String game_china_name) {
        this.game_china_name = game_china_name;
    }

    public void setGame_metacritic_score(int game_metacritic_score) {
        this.game_metacritic_score = game_metacritic_score;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public void setInitial(int initial) {
        this.initial = initial;
    }

    public void setIs_historyLow(int is_historyLow) {
        this.is_historyLow = is_historyLow;
    }

    public void setIs_preSale(int is_preSale) {
        this.is_preSale = is_preSale;
    }

    public void setLowest_price(int lowest_price) {
        this.lowest_price = lowest_price;
    }

    public void setOperating_platform(int operating_platform) {
        this.operating_platform = operating_platform;
    }

    public void setPlus_discount(int plus_discount) {
        this.plus_discount = plus_discount;
    }

    public void setPlus_discount_percent(int plus_discount_percent) {
        this.plus_discount_percent = plus_discount_percent;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setRank_num(int rank_num) {
        this.rank_num = rank_num;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setSpu_id(int spu_id) {
        this.spu_id = spu_id;
    }

    public void setSpu_publish_time(long spu_publish_time) {
        this.spu_publish_time = spu_publish_time;
    }

    public void setSpu_show_cover(String spu_show_cover) {
        this.spu_show_cover = spu_show_cover;
    }

    public void setSpu_support_language(String spu_support_language) {
        this.spu_support_language = spu_support_language;
    }

    public void setSpu_type(String spu_type) {
        this.spu_type = spu_type;
    }

    public void setSupport_chinese(int support_chinese) {
        this.support_chinese = support_chinese;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTag(List<TagBean> tag) {
        this.tag = tag;
    }

    public void setWish_num(int wish_num) {
        this.wish_num = wish_num;
    }


    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order, which the Parcel constructor reads back by position;
     * Parcel stores no field names. Swapping two writes of the same kind, for example two ints,
     * would silently swap their values on the other side. A mismatch between int and long shifts
     * every field after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.symbol);
        dest.writeLong(this.spu_publish_time);
        dest.writeInt(this.lowest_price);
        dest.writeInt(this.discount);
        dest.writeInt(this.is_preSale);
        dest.writeString(this.game_name);
        dest.writeInt(this.plus_discount_percent);
        dest.writeString(this.spu_support_language);
        dest.writeString(this.genres);
        dest.writeString(this.spu_type);
        dest.writeInt(this.support_chinese);
        dest.writeString(this.currency);
        dest.writeLong(this.discount_end);
        dest.writeInt(this.spu_id);
        dest.writeString(this.game_china_name);
        dest.writeString(this.spu_show_cover);
        dest.writeInt(this.initial);
        dest.writeInt(this.is_historyLow);
        dest.writeString(this.country_code);
        dest.writeInt(this.plus_discount);
        dest.writeString(this.game_appid);
        dest.writeInt(this.game_metacritic_score);
        dest.writeString(this.c_name);
        dest.writeInt(this.rank_num);
        dest.writeInt(this.operating_platform);
        dest.writeInt(this.discount_percent);
        dest.writeFloat(this.score);
        dest.writeInt(this.product_id);
        // writeList stores the element count and then each element through writeValue, so every
        // TagBean carries its own type marker. A null list is written as a length marker instead
        // of elements.
        dest.writeList(this.tag);
        dest.writeInt(this.wish_num);
    }

    /**
     * Rebuilds an instance in exactly the order writeToParcel used. It is protected so that
     * outside code goes through CREATOR, although subclasses can still chain to it.
     */
    protected PresaleGameBean(Parcel in) {
        this.symbol = in.readString();
        this.spu_publish_time = in.readLong();
        this.lowest_price = in.readInt();
        this.discount = in.readInt();
        this.is_preSale = in.readInt();
        this.game_name = in.readString();
        this.plus_discount_percent = in.readInt();
        this.spu_support_language = in.readString();
        this.genres = in.readString();
        this.spu_type = in.readString();
        this.support_chinese = in.readInt();
        this.currency = in.readString();
        this.discount_end = in.readLong();
        this.spu_id = in.readInt();
        this.game_china_name = in.readString();
        this.spu_show_cover = in.readString();
        this.initial = in.readInt();
        this.is_historyLow = in.readInt();
        this.country_code = in.readString();
        this.plus_discount = in.readInt();
        this.game_appid = in.readString();
        this.game_metacritic_score = in.readInt();
        this.c_name = in.readString();
        this.rank_num = in.readInt();
        this.operating_platform = in.readInt();
        this.discount_percent = in.readInt();
        this.score = in.readFloat();
        this.product_id = in.readInt();
        // The list is allocated before readList, because readList appends into an existing list
        // and does not create one. As a result tag is never null after unparcelling, even if it
        // was null when written.
        this.tag = new ArrayList<TagBean>();
        // The class loader of TagBean is passed so that readValue can resolve the TagBean class
        // when it rebuilds each element.
        in.readList(this.tag, TagBean.class.getClassLoader());
        this.wish_num = in.readInt();
    }

    /**
     * Android requires this static field, named exactly CREATOR, to rebuild PresaleGameBean
     * objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PresaleGameBean> CREATOR = new Parcelable.Creator<PresaleGameBean>() {
        @Override
        public PresaleGameBean createFromParcel(Parcel source) {
            return new PresaleGameBean(source);
        }

        @Override
        public PresaleGameBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills the
            // slots afterwards.
            return new PresaleGameBean[size];
        }
    };
}
