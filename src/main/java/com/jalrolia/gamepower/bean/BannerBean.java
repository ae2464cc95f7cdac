/*
 * Holds one banner entry: an image, an int skip type, a url, ids, a title and several other
 * strings. Every field other than the image is set through setters, and toString renders a subset
 * of the fields as a JSON-shaped string.
 */
package com.jalrolia.gamepower.bean;

public class BannerBean {

    private int    banner_id;
    private String banner_img;
    private int    banner_skip_type;
    private String url;
    private int    type_id;
    private String title;
    private String code_conduct;
    private String end_time;
    private String behavior_data;

    /**
     * Declaring this constructor removes Java's default no-argument constructor. Every field
     * except banner_img starts at 0 or null until its setter runs.
     */
    public BannerBean(String banner_img) {
        this.banner_img = banner_img;
    }

    public int getBanner_id() {
        return banner_id;
    }

    public String getBanner_img() {
        return banner_img;
    }

    public int getBanner_skip_type() {
        return banner_skip_type;
    }

    public String getBehavior_data() {
        return behavior_data;
    }

    public String getCode_conduct() {
        return code_conduct;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getTitle() {
        return title;
    }

    public int getType_id() {
        return type_id;
    }

    public String getUrl() {
        return url;
    }

    public void setBanner_id(int banner_id) {
        this.banner_id = banner_id;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }

    public void setBanner_skip_type(int banner_skip_type) {
        this.banner_skip_type = banner_skip_type;
    }

    public void setBehavior_data(String behavior_data) {
        this.behavior_data = behavior_data;
    }

    public void setCode_conduct(String code_conduct) {
        this.code_conduct = code_conduct;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Only banner_id, banner_img, banner_skip_type, url and type_id are written; title,
        // code_conduct, end_time and behavior_data never appear. The int fields are written bare
        // and the two strings are wrapped in quotes as they are, so banner_id 5 with a null url
        // gives "banner_id": 5 and "url": "null".
        return "{" +
                "\"banner_id\": " + banner_id +
                ",\"banner_img\": \"" + banner_img + '\"' +
                ",\"banner_skip_type\": " + banner_skip_type +
                ",\"url\": \"" + url + '\"' +
                ",\"type_id\": " + type_id +
                '}';
    }
}
