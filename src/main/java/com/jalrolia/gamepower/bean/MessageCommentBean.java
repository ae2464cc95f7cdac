/*
 * Carries one comment record as flat fields: ints for ids, type codes and time, and strings for
 * the text and the author's image and nickname. Every method only reads or writes one field. There
 * is no @SerializedName, so a name-based mapper binds keys that have the same snake_case names.
 */
package com.jalrolia.gamepower.bean;

public class MessageCommentBean {

    private int comment_id;
    private String content;
    private int create_time;
    private String member_img;
    private String member_nickname;
    /**
     * p_id, revert_id and revert_user_id are stored as separate ints with no link enforced between
     * them. An absent key leaves each at 0, which a reader cannot tell apart from an explicit 0.
     */
    private int p_id;
    private int revert_id;
    private int revert_user_id;
    /**
     * type and type_id are plain ints, and the class gives neither a meaning or a range.
     */
    private int type;
    private int type_id;
    private int user_id;

    public int getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public int getCreate_time() {
        return create_time;
    }

    public String getMember_img() {
        return member_img;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public int getP_id() {
        return p_id;
    }

    public int getRevert_id() {
        return revert_id;
    }

    public int getRevert_user_id() {
        return revert_user_id;
    }

    public int getType() {
        return type;
    }

    public int getType_id() {
        return type_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setMember_img(String member_img) {
        this.member_img = member_img;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public void setP_id(int p_id) {
        this.p_id = p_id;
    }

    public void setRevert_id(int revert_id) {
        this.revert_id = revert_id;
    }

    public void setRevert_user_id(int revert_user_id) {
        this.revert_user_id = revert_user_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
