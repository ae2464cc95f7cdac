/*
 * Holds update information (description, type, download URL and version code), exposed only
 * through getters, with no constructor or setters here.
 */
package com.jalrolia.gamepower.bean;

public class UpdateBean {
    private String desc;
    private int type;
    private String url;
    private int versionCode;

    public String getDesc() {
        return desc;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
