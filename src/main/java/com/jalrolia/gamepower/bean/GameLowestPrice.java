/*
 * Plain holder for a lowest-price value: the discount amount as an int alongside currency and
 * symbol strings, with accessors that only read and write them.
 */
package com.jalrolia.gamepower.bean;

public class GameLowestPrice {
    private String currency;
    private int discount;
    private String symbol;

    public String getCurrency() {
        return currency;
    }

    public int getDiscount() {
        return discount;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
