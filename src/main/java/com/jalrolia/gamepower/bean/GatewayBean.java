/*
 * Read-only title and data texts; data is kept as a raw string and is not parsed here.
 */
package com.jalrolia.gamepower.bean;

public class GatewayBean {
    private String data;
    private String title;

    public String getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }
}
