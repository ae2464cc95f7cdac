/*
 * Data holder for one article-list entry that also fixes how entries are drawn: getItemType
 * returns styleType, and the static map turns that style number into a layout resource. The
 * constants name four of the five mapped styles. Style 1, the default, maps to
 * R.layout.adapter_game_article with no named constant.
 */
package com.jalrolia.gamepower.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.jalrolia.gamepower.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleListBean implements BaseBean, MultiItemEntity {
    /**
     * Defaults to 1 through the initializer, which holds when the JSON lacks the key and the
     * no-arg constructor is used. setStyleType lets code override the server value afterwards.
     */
    @SerializedName("style_type")
    private int styleType = 1;

    private String circle_log;
    private int type;
    private int count;
    private String content;
    private String cover;
    private long end_time;
    private int id;
    private String name;
    private String title;
    private String platform;
    private int release_time;
    /**
     * Serialized under sub_rate; the annotation, not the field name, fixes the JSON key.
     */
    @SerializedName("sub_rate")
    private int subRate;

    private String keywords;
    private List<String> tag;
    private List<String> picture;
    @SerializedName("is_top")
    private int isTop;

    private GameBean game;
    private List<String> img;
    private Group  group;
    private Operate operate;

    public String getCircle_log() {
        return circle_log;
    }

    public void setCircle_log(String circle_log) {
        this.circle_log = circle_log;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }


    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public GameBean getGame() {
        return game;
    }

    public void setGame(GameBean game) {
        this.game = game;
    }

    public int getStyleType() {
        return styleType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Operate getOperate() {
        return operate;
    }

    public List<String> getPicture() {
        return picture;
    }

    public void setPicture(List<String> picture) {
        this.picture = picture;
    }

    public void setOperate(Operate operate) {
        this.operate = operate;
    }

    public int getSubRate() {
        return subRate;
    }

    public void setSubRate(int subRate) {
        this.subRate = subRate;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getRelease_time() {
        return release_time;
    }

    public void setRelease_time(int release_time) {
        this.release_time = release_time;
    }

    /**
     * Style numbers used as keys in map. Style 4, and any value other than 1, 2, 3, 5 and 99, has
     * no entry.
     */
    public static final int TYPE_DISCLOSURE = 99;
    public static final int TYPE_BIGIMG = 2;
    public static final int TYPE_MORE_IMG = 3;
    public static final int TYPE_WORTH = 5;

    /**
     * The reference is final, but the HashMap itself is mutable, so a put from anywhere changes
     * the layout lookup for every entry.
     */
    public static final Map<Integer, Integer> map;

    static {
        // Double-brace initialization builds an anonymous HashMap subclass and fills it once when
        // the class is initialized. Example: styleType 3 matches TYPE_MORE_IMG and yields
        // R.layout.item_article_imgs, while styleType 4 yields null because there is no entry.
        map = new HashMap<Integer, Integer>() {{
            put(1, R.layout.adapter_game_article);
            put(TYPE_BIGIMG, R.layout.item_article_bigimg);
            put(TYPE_MORE_IMG, R.layout.item_article_imgs);
            put(TYPE_WORTH, R.layout.item_article_product);
            put(TYPE_DISCLOSURE, R.layout.item_article_disclosure);

        }};
    }

    /**
     * Returns the raw style number, unlike ArticleAllBean, which remaps its own style field. Any
     * server value passes straight through, including ones with no entry in map.
     */
    @Override
    public int getItemType() {
        return styleType;
    }
}
