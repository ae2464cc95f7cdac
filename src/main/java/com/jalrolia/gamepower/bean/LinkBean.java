/*
 * Read-only title and url strings, both null until filled by reflection.
 */
package com.jalrolia.gamepower.bean;

public class LinkBean {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
