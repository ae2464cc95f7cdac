/*
 * Identifies a related game by a numeric id, a name and a second name, carried between Android
 * components as a Parcelable and compared by value. equals and hashCode use the same three fields.
 * Because of that, instances behave consistently as HashMap keys or HashSet members, as long as
 * none of those fields changes while the object is stored.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class RelatedGameBean implements Parcelable {
    private int spu_id;
    private String game_name;
    private String game_china_name;

    public static final Creator<RelatedGameBean> CREATOR = new Creator<RelatedGameBean>() {
        @Override
        public RelatedGameBean createFromParcel(Parcel in) {
            return new RelatedGameBean(in);
        }

        @Override
        public RelatedGameBean[] newArray(int size) {
            return new RelatedGameBean[size];
        }
    };

    /**
     * This constructor leaves game_china_name null, so it has to be set separately through its
     * setter.
     */
    public RelatedGameBean(int spu_id, String game_name) {
        this.spu_id = spu_id;
        this.game_name = game_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses, and it returns false for null.
        if (!(o instanceof RelatedGameBean)) return false;
        RelatedGameBean that = (RelatedGameBean) o;
        // Names are compared with Objects.equals, so two null names count as equal instead of
        // throwing.
        return getSpu_id() == that.getSpu_id() &&
                Objects.equals(getGame_name(), that.getGame_name()) &&
                Objects.equals(getGame_china_name(), that.getGame_china_name());
    }

    public String getGame_china_name() {
        return game_china_name;
    }

    public String getGame_name() {
        return game_name;
    }

    public int getSpu_id() {
        return spu_id;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null names, which contribute 0 to the combined value.
        return Objects.hash(getSpu_id(), getGame_name(), getGame_china_name());
    }

    public void setGame_china_name(String game_china_name) {
        this.game_china_name = game_china_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setSpu_id(int spu_id) {
        this.spu_id = spu_id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written as int, string, string, and the Parcel constructor must read them
        // in this same order.
        dest.writeInt(this.spu_id);
        dest.writeString(this.game_name);
        dest.writeString(this.game_china_name);
    }

    public RelatedGameBean() {
    }

    protected RelatedGameBean(Parcel in) {
        this.spu_id = in.readInt();
        this.game_name = in.readString();
        this.game_china_name = in.readString();
    }
}
