/*
 * Read-only num and price ints; price, as an int, keeps no fractional part.
 */
package com.jalrolia.gamepower.bean;

public class OwnGameBean {
    private int num;
    private int price;

    public int getNum() {
        return num;
    }

    public int getPrice() {
        return price;
    }
}
