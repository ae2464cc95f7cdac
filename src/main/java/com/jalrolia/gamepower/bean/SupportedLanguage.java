/*
 * Maps two JSON keys to fields through Gson's @SerializedName: supported_chinese fills the int
 * supportedChinese and c_name fills the String cName, while code uses the camelCase names.
 */
package com.jalrolia.gamepower.bean;

import com.google.gson.annotations.SerializedName;

public class SupportedLanguage {
    @SerializedName("supported_chinese")
    private int supportedChinese;
    @SerializedName("c_name")
    private String cName;

    public int getSupportedChinese() {
        return supportedChinese;
    }

    public String getcName() {
        return cName;
    }

    public void setSupportedChinese(int supportedChinese) {
        this.supportedChinese = supportedChinese;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }
}
