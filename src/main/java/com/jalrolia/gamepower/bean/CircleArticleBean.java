/*
 * Models one post for a multi-type list adapter. getItemType returns 2 when an external video is
 * attached and 1 otherwise, and the static map turns that type into the layout resource for the
 * row. The other fields hold the author, counts, int flags, images, medals, a hot comment and a
 * link, all reached through plain accessors with no checks. The map keys and getItemType's return
 * values have to match: a new item type needs both a new map entry and a new branch.
 */
package com.jalrolia.gamepower.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalrolia.gamepower.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleArticleBean implements MultiItemEntity {
    /**
     * The raw HashMap is filled by an instance-initializer block when the class is loaded. Keys 1
     * and 2 are exactly the two values getItemType can return. The map is public, static and a
     * plain HashMap, so any code can change it, and a change affects every instance at once.
     */
    public static final Map<Integer, Integer> map = new HashMap() {
        {
            put(1, R.layout.item_game_circle);
            put(2, R.layout.item_game_circle_video);
        }
    };

    private int          certification_type;
    private String       circle_log;
    private String       content;
    private int          create_time;
    private int          exp;
    private int          group_id;
    /**
     * hot_comment, external_video and link are nested beans that stay null until set. Of these,
     * only external_video is read by logic in this class.
     */
    private HotComment   hot_comment;
    private int          id;
    private int          is_like;
    private int          like_num;
    private List<String> medal;
    private String       member_img;
    private String       member_nickname;
    private String       name;
    private int          point;
    private int          review_num;
    private String       share_url;
    private int          user_id;
    /**
     * Whether this field is null is the only input to getItemType, so setting it switches the post
     * to the video layout.
     */
    private VideoBean    external_video;
    private int          is_marrow;
    /**
     * img and medal are lists that stay null until their setters run. getImg returns the stored
     * list itself, so changes a caller makes to it show up in this bean.
     */
    private List<String> img;
    private LinkBean     link;

    public int getCertification_type() {
        return certification_type;
    }

    public String getCircle_log() {
        return circle_log;
    }

    public String getContent() {
        return content;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getExp() {
        return exp;
    }

    public VideoBean getExternal_video() {
        return external_video;
    }

    public int getGroup_id() {
        return group_id;
    }

    public HotComment getHot_comment() {
        return hot_comment;
    }

    public int getId() {
        return id;
    }

    public List<String> getImg() {
        return img;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getIs_marrow() {
        return is_marrow;
    }

    @Override
    public int getItemType() {
        if (external_video != null)
            return 2;
        else
            return 1;
    }

    public int getLike_num() {
        return like_num;
    }

    public LinkBean getLink() {
        return link;
    }

    public List<String> getMedal() {
        return medal;
    }

    public String getMember_img() {
        return member_img;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public String getName() {
        return name;
    }

    public int getPoint() {
        return point;
    }

    public int getReview_num() {
        return review_num;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCertification_type(int certification_type) {
        this.certification_type = certification_type;
    }

    public void setCircle_log(String circle_log) {
        this.circle_log = circle_log;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setExternal_video(VideoBean external_video) {
        this.external_video = external_video;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setHot_comment(HotComment hot_comment) {
        this.hot_comment = hot_comment;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setIs_marrow(int is_marrow) {
        this.is_marrow = is_marrow;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setLink(LinkBean link) {
        this.link = link;
    }

    public void setMedal(List<String> medal) {
        this.medal = medal;
    }

    public void setMember_img(String member_img) {
        this.member_img = member_img;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setReview_num(int review_num) {
        this.review_num = review_num;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

}
