/*
 * Carries a single buyLink string, which stays null when never filled.
 */
package com.jalrolia.gamepower.bean;

public class BuyLinkBean {
    private String buyLink;

    public String getBuyLink() {
        return buyLink;
    }
}
