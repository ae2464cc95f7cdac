/*
 * Holds two counters, a notice count and a product count, read from JSON whose snake_case keys are
 * mapped onto camelCase fields.
 */
package com.jalrolia.gamepower.bean;

import com.google.gson.annotations.SerializedName;

public class ProductNumberBean {

    /**
     * Gson reads the JSON key notice_num into this field and ignores the Java name. If the key is
     * absent, the field keeps its default of 0.
     */
    @SerializedName("notice_num")
    private int noticeNum;
    /**
     * Same mapping for product_num. Renaming the Java field is safe, but changing the annotation
     * string breaks the mapping.
     */
    @SerializedName("product_num")
    private int productNum;

    public int getNoticeNum() {
        return noticeNum;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setNoticeNum(int noticeNum) {
        this.noticeNum = noticeNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }
}
