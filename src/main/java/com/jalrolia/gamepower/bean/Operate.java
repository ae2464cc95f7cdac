/*
 * Four int fields with matching getters and setters and no logic; each field stays 0 until set, so
 * a missing value and a real 0 look the same.
 */
package com.jalrolia.gamepower.bean;

public class Operate {
    private int is_like;
    private int like_num;
    private int type;
    private int type_id;

    public int getIs_like() {
        return is_like;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getType() {
        return type;
    }

    public int getType_id() {
        return type_id;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }
}
