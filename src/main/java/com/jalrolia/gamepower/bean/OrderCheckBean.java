/*
 * Data holder for a checkout summary: total and actual price strings, a discount string, pay type
 * and point ints, and a list of ProductBean entries.
 */
package com.jalrolia.gamepower.bean;

import java.util.List;

public class OrderCheckBean {
    private String actual_price;
    private String discount;
    private int pay_type;
    private int point;
    /**
     * The list is stored and returned as given, without a copy, so changes made through getProduct
     * or by the caller that passed it to setProduct show up here. It is null until set.
     */
    private List<ProductBean> product;
    private String total_price;

    public String getActual_price() {
        return actual_price;
    }

    public String getDiscount() {
        return discount;
    }

    public int getPay_type() {
        return pay_type;
    }

    public int getPoint() {
        return point;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setActual_price(String actual_price) {
        this.actual_price = actual_price;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setProduct(List<ProductBean> product) {
        this.product = product;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}
