/*
 * Holds the ten OpenID 2.0 response parameters as plain strings. Gson's @SerializedName binds each
 * field to its dotted "openid.*" key, since a dotted name cannot be a Java field name. Code or
 * Gson fills the fields and readers fetch them through the getters. Nothing here is checked or
 * derived, so a key absent from the input leaves its field null.
 */
package com.jalrolia.gamepower.bean;

import com.google.gson.annotations.SerializedName;

public class LoginSteamBean {

    /**
     * Gson reads and writes the annotation value, not the field name, as the key. Changing this
     * string breaks the match with incoming parameters, while renaming the field has no effect on
     * the match.
     */
    @SerializedName("openid.assoc_handle")
    private String openidAssochandle;

    @SerializedName("openid.claimed_id")
    private String openidClaimedId;

    @SerializedName("openid.identity")
    private String openidIdentity;

    @SerializedName("openid.mode")
    private String openidMode;

    @SerializedName("openid.ns")
    private String openidNs;

    @SerializedName("openid.op_endpoint")
    private String openidOpEndpoint;

    @SerializedName("openid.response_nonce")
    private String openidResponseNoce;

    @SerializedName("openid.return_to")
    private String openidReturnTo;

    /**
     * openid.sig and openid.signed are stored as received. The bean does not check them against
     * each other or against the other fields.
     */
    @SerializedName("openid.sig")
    private String openidSig;

    @SerializedName("openid.signed")
    private String openidSigned;

    public String getOpenidAssochandle() {
        return openidAssochandle;
    }

    public String getOpenidClaimedId() {
        return openidClaimedId;
    }

    public String getOpenidIdentity() {
        return openidIdentity;
    }

    public String getOpenidMode() {
        return openidMode;
    }

    public String getOpenidNs() {
        return openidNs;
    }

    public String getOpenidOpEndpoint() {
        return openidOpEndpoint;
    }

    public String getOpenidResponseNoce() {
        return openidResponseNoce;
    }

    public String getOpenidReturnTo() {
        return openidReturnTo;
    }

    public String getOpenidSig() {
        return openidSig;
    }

    public String getOpenidSigned() {
        return openidSigned;
    }

    public void setOpenidAssochandle(String openidAssochandle) {
        this.openidAssochandle = openidAssochandle;
    }

    public void setOpenidClaimedId(String openidClaimedId) {
        this.openidClaimedId = openidClaimedId;
    }

    public void setOpenidIdentity(String openidIdentity) {
        this.openidIdentity = openidIdentity;
    }

    public void setOpenidMode(String openidMode) {
        this.openidMode = openidMode;
    }

    public void setOpenidNs(String openidNs) {
        this.openidNs = openidNs;
    }

    public void setOpenidOpEndpoint(String openidOpEndpoint) {
        this.openidOpEndpoint = openidOpEndpoint;
    }

    public void setOpenidResponseNoce(String openidResponseNoce) {
        this.openidResponseNoce = openidResponseNoce;
    }

    public void setOpenidReturnTo(String openidReturnTo) {
        this.openidReturnTo = openidReturnTo;
    }

    public void setOpenidSig(String openidSig) {
        this.openidSig = openidSig;
    }

    public void setOpenidSigned(String openidSigned) {
        this.openidSigned = openidSigned;
    }
}
