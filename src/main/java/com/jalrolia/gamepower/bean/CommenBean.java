/*
 * Holds a platform string, an int tabId and a title, each with a plain getter and setter; an
 * instance starts with nulls and tabId 0.
 */
package com.jalrolia.gamepower.bean;

public class CommenBean {

    private String platform;
    private int    tabId;
    private String title;

    public String getPlatform() {
        return platform;
    }

    public int getTabId() {
        return tabId;
    }

    public String getTitle() {
        return title;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
