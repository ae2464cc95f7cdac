package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds login data (token, alias, a new_user int, nick_name and avatar_url) and lets it pass
 * through Android Parcels. writeToParcel and the Parcel constructor must keep one order: token,
 * alias, new_user, nick_name, avatar_url.
 */
public class LoginBean implements Parcelable {

    private String token;
    private String alias;
    private int new_user;
    private String nick_name;
    private String avatar_url;

    /**
     * Builds an empty instance to be filled through the setters.
     */
    public LoginBean() {
    }

    public String getAlias() {
        return alias;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public int getNew_user() {
        return new_user;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getToken() {
        return token;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setNew_user(int new_user) {
        this.new_user = new_user;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeString(this.alias);
        // The lone int sits between strings. Reading it out of place would misalign every field
        // after it.
        dest.writeInt(this.new_user);
        dest.writeString(this.nick_name);
        dest.writeString(this.avatar_url);
    }

    protected LoginBean(Parcel in) {
        this.token = in.readString();
        this.alias = in.readString();
        this.new_user = in.readInt();
        this.nick_name = in.readString();
        this.avatar_url = in.readString();
    }

    /**
     * The static field Android looks up to rebuild a LoginBean from a Parcel. It delegates to the
     * protected constructor.
     */
    public static final Creator<LoginBean> CREATOR = new Creator<LoginBean>() {
        @Override
        public LoginBean createFromParcel(Parcel source) {
            return new LoginBean(source);
        }

        @Override
        public LoginBean[] newArray(int size) {
            return new LoginBean[size];
        }
    };
}
