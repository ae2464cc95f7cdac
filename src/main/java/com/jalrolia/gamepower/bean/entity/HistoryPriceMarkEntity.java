/*
 * A chart Entry for one price point that also carries the point's currency, its date and its price
 * as the original text.
 */
package com.jalrolia.gamepower.bean.entity;

import com.github.mikephil.charting.data.Entry;

public class HistoryPriceMarkEntity extends Entry {
    private String currency;

    private String date;

    private String price;

    public HistoryPriceMarkEntity() {

    }

    public HistoryPriceMarkEntity(float x, String strPrice, String currency, String date) {
        // The y value is parsed from the string, so "12.50" plots as 12.5 while getPrice still
        // returns "12.50"; non-numeric or null text makes the constructor throw.
        super(x, Float.parseFloat(strPrice));
        this.currency = currency;
        this.date = date;
        this.price = strPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDate() {
        return date;
    }

    public String getPrice() {
        return price;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
