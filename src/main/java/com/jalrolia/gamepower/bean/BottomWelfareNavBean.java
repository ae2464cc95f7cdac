/*
 * Holds one icon string, null until set; with no setter, only reflection fills it.
 */
package com.jalrolia.gamepower.bean;

public class BottomWelfareNavBean {
    private String icon;

    public String getIcon() {
        return icon;
    }
}
