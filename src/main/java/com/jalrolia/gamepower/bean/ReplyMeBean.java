/*
 * Describes one entry in a replies-to-me list: top-level ids, text, a read state, a time and type
 * codes. Three nested objects hold the post, the replying member and the review it relates to. The
 * class only stores values through getters and setters and is not Parcelable, so post, reply or
 * review may each be null when nothing sets them. The nested classes are non-static inner classes,
 * so creating one in Java code needs an enclosing ReplyMeBean, as in outer.new PostEntity().
 */
package com.jalrolia.gamepower.bean;

import java.util.List;

public class ReplyMeBean {

    /**
     * comment_id and p_id are separate ints from type_id, and the shown code links none of them to
     * another.
     */
    private int comment_id;
    private String content;
    private int p_id;
    private PostEntity post;
    /**
     * read_status is a plain int, and the class does not define which values mean read or unread.
     */
    private int read_status;
    private ReplyEntity reply;
    private ReviewEntity review;
    /**
     * time is an int, unlike the long timestamps in ReivewBean, so its values are limited to the
     * int range, at most 2147483647.
     */
    private int time;
    /**
     * type and type_id sit side by side, and nothing checks them against which nested object is
     * filled.
     */
    private int type;
    private int type_id;

    public int getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public int getP_id() {
        return p_id;
    }

    public PostEntity getPost() {
        return post;
    }

    public int getRead_status() {
        return read_status;
    }

    public ReplyEntity getReply() {
        return reply;
    }

    public ReviewEntity getReview() {
        return review;
    }

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getType_id() {
        return type_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setP_id(int p_id) {
        this.p_id = p_id;
    }

    public void setPost(PostEntity post) {
        this.post = post;
    }

    public void setRead_status(int read_status) {
        this.read_status = read_status;
    }

    public void setReply(ReplyEntity reply) {
        this.reply = reply;
    }

    public void setReview(ReviewEntity review) {
        this.review = review;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    /**
     * Post summary with its group and a list of image strings; getImg returns the stored list
     * itself, so changes a caller makes to it show up in this object.
     */
    public class PostEntity {

        private int id;
        private String content;
        private int group_id;
        private String group_name;
        /**
         * img stays null until it is set, so callers need to check it before iterating.
         */
        private List<String> img;

        public String getContent() {
            return content;
        }

        public int getGroup_id() {
            return group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public int getId() {
            return id;
        }

        public List<String> getImg() {
            return img;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }
    }

    /**
     * Holds the replying member's id, image, nickname and a certification type code.
     */
    public class ReplyEntity {

        private int certification_type;
        private int member_id;
        private String member_img;
        private String member_nickname;

        public int getCertification_type() {
            return certification_type;
        }

        public int getMember_id() {
            return member_id;
        }

        public String getMember_img() {
            return member_img;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public void setCertification_type(int certification_type) {
            this.certification_type = certification_type;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public void setMember_img(String member_img) {
            this.member_img = member_img;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }
    }

    /**
     * Review summary that has its own comment_id, content, type and type_id, independent of the
     * same-named fields on the outer object.
     */
    public class ReviewEntity {

        private int comment_id;
        private String content;
        private int group_id;
        private String group_name;
        private int type;
        private int type_id;

        public int getComment_id() {
            return comment_id;
        }

        public String getContent() {
            return content;
        }

        public int getGroup_id() {
            return group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public int getType() {
            return type;
        }

        public int getType_id() {
            return type_id;
        }

        public void setComment_id(int comment_id) {
            this.comment_id = comment_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }
    }
}
