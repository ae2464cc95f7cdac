/*
 * Holds a platform id, a platform name and an int count. All three can be set at once by the
 * three-argument constructor or one at a time through the setters.
 */
package com.jalrolia.gamepower.bean;

/**
 * describe 折扣
 */
public class OtherDiscountBean {
    //平台ID
    private int platformId;
    //平台名称
    private String platformName;
    private int num;

    /**
     * Leaves platformId and num at 0 and platformName null until the setters run.
     */
    public OtherDiscountBean() {
    }

    public int getNum() {
        return num;
    }

    public int getPlatformId() {
        return platformId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public OtherDiscountBean(int platformId, String platformName, int num) {
        this.platformId = platformId;
        this.platformName = platformName;
        this.num = num;
    }
}
