/*
 * Data holder for one article-list entry: user, text, media lists, linked game, group, hot
 * comment, video, link, share URL and counters, all stored and returned as set. It implements the
 * adapter library's MultiItemEntity. getItemType turns newStyleType, plus whether externalVideo is
 * present, into the view type a multi-type list adapter uses to pick a layout. The only other
 * logic is getContent turning a missing body into an empty string.
 */
package com.jalrolia.gamepower.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleAllBean implements BaseBean, MultiItemEntity {

    /**
     * Read only by getItemType. When the key is absent it stays 0, which selects the
     * video-or-plain branch there.
     */
    @SerializedName("new_style_type")
    private int newStyleType;
    private UserInfoBean user;
    private int type;
    private int count;
    private int like_num;
    private String content;
    private String circle_log;
    private Operate operate;
    private int id;
    private int is_marrow;
    private String keywords;
    private String title;
    private String platform;
    /**
     * release_time is an int while end_time is a long, so only end_time can hold values beyond the
     * int range.
     */
    private int release_time;
    private long end_time;
    private String cover;
    private String name;
    /**
     * img and original_img are separate lists set independently; nothing here keeps their sizes or
     * order in step.
     */
    private List<String> img;
    private List<String> original_img;
    private List<String> medal;
    private List<String> tag;
    private List<String> picture;
    private GameBean game;
    private Group  group;
    private HotComment hot_comment;
    @SerializedName("sub_rate")
    private int subRate;
    /**
     * Only whether this is null matters to getItemType, and only when newStyleType is 0.
     */
    @SerializedName("external_video")
    private VideoBean externalVideo;
    @SerializedName("is_top")
    private int isTop;
    private String share_url;
    private SubData sub;
    /**
     * Starts at 1 through the field initializer, which stays in place when the key is missing
     * because the class has a no-arg constructor. getItemType does not read this field.
     */
    @SerializedName("style_type")
    private int styleType = 1;

    private int is_like;
    private LinkBean link;
    private int review_num;

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getReview_num() {
        return review_num;
    }

    public void setReview_num(int review_num) {
        this.review_num = review_num;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public SubData getSub() {
        return sub;
    }

    public void setSub(SubData sub) {
        this.sub = sub;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public int getNewStyleType() {
        return newStyleType;
    }

    public void setNewStyleType(int newStyleType) {
        this.newStyleType = newStyleType;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getSubRate() {
        return subRate;
    }

    public HotComment getHot_comment() {
        return hot_comment;
    }

    public void setHot_comment(HotComment hot_comment) {
        this.hot_comment = hot_comment;
    }

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
       this.styleType = styleType;
    }

    public List<String> getPicture() {
        return picture;
    }

    public void setPicture(List<String> picture) {
        this.picture = picture;
    }

    public void setSubRate(int subRate) {
        this.subRate = subRate;
    }

    public VideoBean getExternalVideo() {
        return externalVideo;
    }

    public void setExternalVideo(VideoBean externalVideo) {
        this.externalVideo = externalVideo;
    }

    public List<String> getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(List<String> original_img) {
        this.original_img = original_img;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public int getLike_num() {
        return like_num;
    }

    /**
     * Never returns null: a missing body comes back as "", so callers can use it directly.
     * setContent still stores null as given.
     */
    public String getContent() {
        if(null==content)
            return "";
        return content;
    }


    public String getCircle_log() {
        return circle_log;
    }

    public Operate getOperate() {
        return operate;
    }

    public int getId() {
        return id;
    }

    public int getIs_marrow() {
        return is_marrow;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getTitle() {
        return title;
    }

    public String getPlatform() {
        return platform;
    }

    public int getRelease_time() {
        return release_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public List<String> getImg() {
        return img;
    }

    public List<String> getMedal() {
        return medal;
    }
    public List<String> getTag() {
        return tag;
    }

    public GameBean getGame() {
        return game;
    }
    public LinkBean getLink() {
        return link;
    }

    public void setLink(LinkBean link) {
        this.link = link;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public void setGame(GameBean game) {
        this.game = game;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setContent(String content) {
        this.content = content;
    }



    public void setCircle_log(String circle_log) {
        this.circle_log = circle_log;
    }

    public void setOperate(Operate operate) {
        this.operate = operate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_marrow(int is_marrow) {
        this.is_marrow = is_marrow;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRelease_time(int release_time) {
        this.release_time = release_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public void setMedal(List<String> medal) {
        this.medal = medal;
    }

    /**
     * Maps newStyleType to a view type: 2 gives 258; 0 gives 257 with externalVideo or 259
     * without; any other value passes through unchanged. Example: newStyleType 0 with
     * externalVideo null returns 259, while 7 returns 7.
     */
    @Override
    public int getItemType() {
        int type;
        // Checked first, so style 2 yields 258 whether or not a video is present.
        if (newStyleType==2)
            type = 258;
        else if (newStyleType==0) {
            // Video and plain entries are told apart by the video object being non-null, not by
            // anything inside it.
            if (externalVideo!=null)
                type = 257;
            else
                type = 259;
        }else
            type = newStyleType;
        // A server value from 257 to 259 passes through unchanged and so lands on the same type as
        // one of the mapped cases.
        return type;
    }

}
