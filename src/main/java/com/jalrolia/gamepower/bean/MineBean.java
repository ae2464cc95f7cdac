/*
 * Holds six URL strings as flat fields, each read and written through its own getter and setter
 * with no checks.
 */
package com.jalrolia.gamepower.bean;

public class MineBean {

    /**
     * An unset address reaches the caller as null. welfareURL and welfareURLv2 are independent, so
     * setting one never fills the other. A name-based mapper expects keys spelled exactly like
     * these mixed-case field names.
     */
    private String specialSaleURL;
    private String taskURL;
    private String welfareURL;
    private String voucherURL;
    private String welfareURLv2;
    private String syntheticURL;

    public String getSpecialSaleURL() {
        return specialSaleURL;
    }

    public String getTaskURL() {
        return taskURL;
    }

    public String getWelfareURL() {
        return welfareURL;
    }

    public String getVoucherURL() {
        return voucherURL;
    }

    public String getWelfareURLv2() {
        return welfareURLv2;
    }

    public String getSyntheticURL() {
        return syntheticURL;
    }

    public void setSpecialSaleURL(String specialSaleURL) {
        this.specialSaleURL = specialSaleURL;
    }

    public void setTaskURL(String taskURL) {
        this.taskURL = taskURL;
    }

    public void setWelfareURL(String welfareURL) {
        this.welfareURL = welfareURL;
    }

    public void setVoucherURL(String voucherURL) {
        this.voucherURL = voucherURL;
    }

    public void setWelfareURLv2(String welfareURLv2) {
        this.welfareURLv2 = welfareURLv2;
    }

    public void setSyntheticURL(String syntheticURL) {
        this.syntheticURL = syntheticURL;
    }
}
