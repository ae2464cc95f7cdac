/*
 * Plain data holder for a notice with content, cover, creation time, id and title, plus a nested
 * Teansmit object. Teansmit has one string field, which a Gson annotation binds to the JSON key
 * code_conduct. The class and every accessor are final, so none of them can be overridden.
 */
package com.jalrolia.gamepower.bean;

import com.google.gson.annotations.SerializedName;

public final class NoticeBean {

    private String content;
    private String cover;
    private String create_time;
    private int id;
    private String title;
    private Teansmit transmit;

    public final static class Teansmit {
        /**
         * Gson reads and writes this field under the key code_conduct, not under the Java name
         * codeConduct. Renaming the Java field keeps the mapping working, but changing the
         * annotation string breaks it.
         */
        @SerializedName("code_conduct")
        private String codeConduct;

        public final String getCodeConduct() {
            return this.codeConduct;
        }

        public final void setCodeConduct(String codeConduct) {
            this.codeConduct = codeConduct;
        }
    }

    public final String getContent() {
        return this.content;
    }

    public final String getCover() {
        return this.cover;
    }

    public final String getCreate_time() {
        return this.create_time;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final NoticeBean.Teansmit getTransmit() {
        return this.transmit;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setCover(String cover) {
        this.cover = cover;
    }

    public final void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTransmit(NoticeBean.Teansmit transmit) {
        this.transmit = transmit;
    }


}
