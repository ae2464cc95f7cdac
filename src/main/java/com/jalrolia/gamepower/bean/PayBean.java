package com.jalrolia.gamepower.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay order as the page hands it over.
 */
public class PayBean {
    private String appid;
    private String noncestr;
    // "package" is a Java keyword, so the field carries another name.
    @SerializedName("package")
    private String packageValue;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
