/*
 * Wraps a single long count, which can be read either directly or through the accessors.
 */
package com.jalrolia.gamepower.bean;

public class PromotionNumBean {

    /**
     * Public and also reachable through the getter and setter, so writes can bypass setNumber.
     */
    public long number;

    public long getNumber() {
        return number;
    }

    public void setNumber(long number) {
        this.number = number;
    }
}
