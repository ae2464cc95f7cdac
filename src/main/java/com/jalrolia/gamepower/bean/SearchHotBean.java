/*
 * Holds one trending search entry: an id, the search text and a count, read from JSON and passed
 * as a Parcelable. The JSON keys key and doc_count fill search_name and number through
 * @SerializedName, while id is matched by its own name.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SearchHotBean implements Parcelable {

    private int id;
    @SerializedName("key")
    private String search_name;
    @SerializedName("doc_count")
    private int number;

    public static final Creator<SearchHotBean> CREATOR = new Creator<SearchHotBean>() {
        @Override
        public SearchHotBean createFromParcel(Parcel in) {
            return new SearchHotBean(in);
        }

        @Override
        public SearchHotBean[] newArray(int size) {
            return new SearchHotBean[size];
        }
    };

    /**
     * This is the only constructor; it is protected and used by CREATOR, and it reads id,
     * search_name, number in the same order writeToParcel writes them.
     */
    protected SearchHotBean(Parcel in) {
        this.id = in.readInt();
        this.search_name = in.readString();
        this.number = in.readInt();
    }

    public int getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public String getSearch_name() {
        return search_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(search_name);
        dest.writeInt(number);
    }

    @Override
    public String toString() {
        // Builds JSON-like text by plain concatenation; for example, id 3, name abc and number 12
        // give {"id": 3,"search_name": "abc","number": 12}. It uses the Java field names, not the
        // key and doc_count names.
        return "{" +
                "\"id\": " + id +
                ",\"search_name\": \"" + search_name + "\"" +
                ",\"number\": " + number +
                '}';
    }
}
