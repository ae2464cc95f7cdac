/*
 * Read-only product line: cover, name, a num count and a price kept as text, so its format is
 * passed through unchanged.
 */
package com.jalrolia.gamepower.bean;

public class ProductBean {
    private String cover;
    private String name;
    private int num;
    private String price;

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }
}
