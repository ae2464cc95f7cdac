/*
 * Read-only button entry with title, icon and code_conduct texts and a login flag.
 */
package com.jalrolia.gamepower.bean;

public class QuickButtonBean {
    private String code_conduct;
    private String icon;
    private boolean login;
    private String title;

    public String getCode_conduct() {
        return code_conduct;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Reads false when login was never set.
     */
    public boolean isLogin() {
        return login;
    }

    public String getTitle() {
        return title;
    }
}
