/*
 * Read-only entry with a day, a title, a num, a product_id and a nested DiscountGameBean product.
 */
package com.jalrolia.gamepower.bean;

public class SellBean {
    private String day;
    private int num;
    private DiscountGameBean product;
    private int product_id;
    private String title;

    public String getDay() {
        return day;
    }

    public int getNum() {
        return num;
    }

    /**
     * Null when product was never filled; product_id is held apart and stays readable then.
     */
    public DiscountGameBean getProduct() {
        return product;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getTitle() {
        return title;
    }
}
