/*
 * Extends GameCommentBean with counts, the linked game or article, trophy and reply-user details,
 * and implements MultiItemEntity so it can be shown in a multi-type list. getItemType returns the
 * view type, and the static map pairs that type with a layout resource. getItemType always returns
 * 0 and the map has only key 0, so every item pairs with item_mine_post_comment. Four nested
 * static classes hold the sub-objects. toString renders only article and game, in a JSON-like form
 * built from their own toString methods.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalrolia.gamepower.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds like counts, the linked game or article, trophy and reply-user data to GameCommentBean. It
 * also supplies getItemType for MultiItemEntity.
 */
public class MineCommentBean extends GameCommentBean implements MultiItemEntity {

    /**
     * type and type_id are separate from the value getItemType returns. Setting type never changes
     * the item type.
     */
    private int type;
    private int type_id;
    /**
     * like_num and is_like are independent fields, so changing one through its setter leaves the
     * other as it was.
     */
    private int like_num;
    private int comment_num;
    // 0 未点赞 ， 1 已点赞
    private int is_like;
    /**
     * game and article are object references that stay null when never set. toString then prints
     * null in their place.
     */
    private CommentGame game;
    private CommentArticle article;

    /**
     * 用户奖杯信息
     */
    private Trophy trophy;
    /**
     * 回复用户信息
     */
    private RevertUser revert_user;

    // 二级 itemType
    public static final Map<Integer, Integer> map = new HashMap<Integer, Integer>() {{
        // The key is the item type and the value the layout id. A new item type needs an entry
        // here and a matching return from getItemType. This double-brace anonymous HashMap
        // subclass stays mutable despite final, because final fixes only the reference.
        put(0, R.layout.item_mine_post_comment);
    }};

    public CommentArticle getArticle() {
        return article;
    }

    public int getComment_num() {
        return comment_num;
    }

    public CommentGame getGame() {
        return game;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getLike_num() {
        return like_num;
    }

    public RevertUser getRevert_user() {
        return revert_user;
    }

    public Trophy getTrophy() {
        return trophy;
    }

    public int getType() {
        return type;
    }

    public int getType_id() {
        return type_id;
    }

    public void setArticle(CommentArticle article) {
        this.article = article;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setGame(CommentGame game) {
        this.game = game;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setRevert_user(RevertUser revert_user) {
        this.revert_user = revert_user;
    }

    public void setTrophy(Trophy trophy) {
        this.trophy = trophy;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    /**
     * Delegates wholly to GameCommentBean's Parcel constructor and does not read the fields
     * declared in this class. An object built this way starts with those fields at 0 or null.
     */
    protected MineCommentBean(Parcel in) {
        super(in);
    }

    @Override
    public String toString() {
        // For example, with a null game and an article of id 3, the result begins {"article":
        // {"id": 3, ... and ends ,"game": null}. No other field of this class appears.
        return "{" +
                "\"article\": " + article +
                ",\"game\": " + game +
                '}';
    }

    @Override
    public int getItemType() {
        // The constant 0 is the only key in map, so every instance shares one view type.
        return 0;
    }

    /**
     * Holds the replied-to user's id, avatar and nickname as plain values with no checks.
     */
    public static class RevertUser {

        private int user_id;
        private String member_img;
        private String member_nickname;

        public String getMember_img() {
            return member_img;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setMember_img(String member_img) {
            this.member_img = member_img;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Holds id, name, icon address and np_communication_id as given, with no derived values.
     */
    public static class Trophy {

        private int id;
        private String name;
        private String icon_url;
        private String np_communication_id;

        public String getIcon_url() {
            return icon_url;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNp_communication_id() {
            return np_communication_id;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNp_communication_id(String np_communication_id) {
            this.np_communication_id = np_communication_id;
        }
    }

    public static class CommentGame {

        private int spu_id;
        private String game_name;
        private String game_china_name;
        private String spu_show_cover;
        private int operating_platform;
        private String genres;

        public String getGame_china_name() {
            return game_china_name;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGenres() {
            return genres;
        }

        public int getOperating_platform() {
            return operating_platform;
        }

        public int getSpu_id() {
            return spu_id;
        }

        public String getSpu_show_cover() {
            return spu_show_cover;
        }

        public void setGame_china_name(String game_china_name) {
            this.game_china_name = game_china_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setGenres(String genres) {
            this.genres = genres;
        }

        public void setOperating_platform(int operating_platform) {
            this.operating_platform = operating_platform;
        }

        public void setSpu_id(int spu_id) {
            this.spu_id = spu_id;
        }

        public void setSpu_show_cover(String spu_show_cover) {
            this.spu_show_cover = spu_show_cover;
        }

        @Override
        public String toString() {
            // Numbers are written bare and strings are wrapped in quotes. A null game_name
            // therefore appears as "game_name": "null", the text null in quotes rather than a JSON
            // null.
            return "{" +
                    "\"spu_id\": " + spu_id +
                    ",\"game_name\": \"" + game_name + '\"' +
                    ",\"game_china_name\": \"" + game_china_name + '\"' +
                    ",\"spu_show_cover\": \"" + spu_show_cover + '\"' +
                    ",\"operating_platform\": " + operating_platform +
                    ",\"genres\": \"" + genres + '\"' +
                    '}';
        }
    }

    public static class CommentArticle {

        private int id;
        private int type;
        private String title;
        private String cover;
        private String content;
        private int status;
        private List<String> img;

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }

        public List<String> getImg() {
            return img;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // Only id, type, title and cover are printed. content, status and the img list are
            // left out of this string.
            return "{" +
                    "\"id\": " + id +
                    ",\"type\": " + type +
                    ",\"title\": \"" + title + '\"' +
                    ",\"cover\": \"" + cover + '\"' +
                    '}';
        }
    }
}
