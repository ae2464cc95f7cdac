/*
 * Pairs a verification code string with an int verification status, read and written through one
 * getter and one setter each.
 */
package com.jalrolia.gamepower.bean;

public class PsnVerificationBean {

    private String verification_code;
    /**
     * Kept as an int code. This class does not interpret it or link it to verification_code.
     */
    private int verification_status;

    public String getVerification_code() {
        return verification_code;
    }

    public int getVerification_status() {
        return verification_status;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }

    public void setVerification_status(int verification_status) {
        this.verification_status = verification_status;
    }
}
