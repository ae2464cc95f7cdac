/*
 * Holds one group record, as nested in GameProductBean's group field: a name, the strings log and
 * circle_log, and the ints group_id and product_id. It has plain accessors only, so ints read 0
 * and strings null until set.
 */
package com.jalrolia.gamepower.bean;

public class Group {

    private String name;
    private String log;
    private int group_id;
    private String circle_log;
    private int product_id;

    public String getCircle_log() {
        return circle_log;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getLog() {
        return log;
    }

    public String getName() {
        return name;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setCircle_log(String circle_log) {
        this.circle_log = circle_log;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }
}
