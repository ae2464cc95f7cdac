/*
 * Data holder for an article detail: text, author, ids and times, price history, and related lists
 * of articles, games, products, medals and gateway entries. It also has a nested Operate block of
 * interaction counters. Every member is a plain getter or setter with no checks, so unset ints
 * read as 0 and unset objects and lists as null. The only logic is Operate.toString, which renders
 * its five counters as JSON-style text.
 */
package com.jalrolia.gamepower.bean;

import com.jalrolia.gamepower.bean.entity.MedalsEntity;

import java.util.List;

public class ArticleDetailBean {

    /**
     * count and comment are independent ints; nothing here ties either one to the size of any list
     * in this bean.
     */
    private int count;
    private int certification_type;
    /**
     * release_time is an int while end_time is a long, so only end_time can hold values beyond the
     * int range; narrowing it would truncate large values.
     */
    private int release_time;
    private String keywords;
    private String content;
    private int id;
    private long end_time;
    private String cover;
    private int user_id;
    private String describe;
    private String member_nickname;
    private int comment;
    private int type;
    private Operate operate;
    private String title;
    private String member_img;
    private String author;
    /**
     * A single price-history object, separate from the history_price list below. The two are set
     * and read independently and either may be null.
     */
    private HistoryPriceBean region_history_price;
    private String share_url;
    private SubData subData;
    private List<GameDetailPriceBean> history_price;
    /**
     * Reuses ArticleListBean, so each related entry carries its own styleType and can be drawn
     * through the same style-to-layout map as list entries.
     */
    private List<ArticleListBean> about;
    private List<String> img;
    private List<String> tag;
    /**
     * games and product share the DiscountGameBean type but are separate lists, and either may be
     * null.
     */
    private List<DiscountGameBean> games;
    private CollectionBean collection;
    /**
     * Medal entries use MedalsEntity, the same type BadgeBean holds.
     */
    private List<MedalsEntity> medal;
    private List<DiscountGameBean> product;
    private List<GatewayBean> transmit;
    /**
     * Nested object, null when absent.
     */
    private LevelInfo level_info;

    public LevelInfo getLevel_info() {
        return level_info;
    }

    public void setLevel_info(LevelInfo level_info) {
        this.level_info = level_info;
    }

    public List<GatewayBean> getTransmit() {
        return transmit;
    }

    public void setTransmit(List<GatewayBean> transmit) {
        this.transmit = transmit;
    }

    public CollectionBean getCollection() {
        return collection;
    }

    public void setCollection(CollectionBean collection) {
        this.collection = collection;
    }

    public List<DiscountGameBean> getGames() {
        return games;
    }

    public void setGames(List<DiscountGameBean> games) {
        this.games = games;
    }

    public List<MedalsEntity> getMedal() {
        return medal;
    }

    public SubData getSubData() {
        return subData;
    }

    public void setSubData(SubData subData) {
        this.subData = subData;
    }

    public void setMedal(List<MedalsEntity> medal) {
        this.medal = medal;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCertification_type() {
        return certification_type;
    }

    public void setCertification_type(int certification_type) {
        this.certification_type = certification_type;
    }

    public int getRelease_time() {
        return release_time;
    }

    public void setRelease_time(int release_time) {
        this.release_time = release_time;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Operate getOperate() {
        return operate;
    }

    public void setOperate(Operate operate) {
        this.operate = operate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMember_img() {
        return member_img;
    }

    public void setMember_img(String member_img) {
        this.member_img = member_img;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public HistoryPriceBean getRegion_history_price() {
        return region_history_price;
    }

    public void setRegion_history_price(HistoryPriceBean region_history_price) {
        this.region_history_price = region_history_price;
    }

    public List<GameDetailPriceBean> getHistory_price() {
        return history_price;
    }

    public void setHistory_price(List<GameDetailPriceBean> history_price) {
        this.history_price = history_price;
    }

    public List<ArticleListBean> getAbout() {
        return about;
    }

    public void setAbout(List<ArticleListBean> about) {
        this.about = about;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public List<DiscountGameBean> getProduct() {
        return product;
    }

    public void setProduct(List<DiscountGameBean> product) {
        this.product = product;
    }

    /**
     * Static nested type, so its instances need no enclosing ArticleDetailBean. Outside code
     * refers to it as ArticleDetailBean.Operate.
     */
    public static class Operate {

        /**
         * Plain int counters that default to 0. is_operation and is_collection are stored as ints,
         * not booleans, and no range is enforced.
         */
        private int like_count;
        private int dislike_count;
        private int collection_count;
        private int is_operation;
        private int is_collection;

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getDislike_count() {
            return dislike_count;
        }

        public void setDislike_count(int dislike_count) {
            this.dislike_count = dislike_count;
        }

        public int getCollection_count() {
            return collection_count;
        }

        public void setCollection_count(int collection_count) {
            this.collection_count = collection_count;
        }

        public int getIs_operation() {
            return is_operation;
        }

        public void setIs_operation(int is_operation) {
            this.is_operation = is_operation;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        /**
         * Builds JSON-style text by hand from the five int fields, so no escaping is needed, and a
         * new field appears only if it is added here. Example: like_count 3 and the rest 0 gives
         * {"like_count": 3,"dislike_count": 0,"collection_count": 0,"is_operation":
         * 0,"is_collection": 0}.
         */
        @Override
        public String toString() {
            return  "{" +
                    "\"like_count\": " + like_count +
                    ",\"dislike_count\": " + dislike_count +
                    ",\"collection_count\": " + collection_count +
                    ",\"is_operation\": " + is_operation +
                    ",\"is_collection\": " + is_collection +
                    '}';
        }
    }

}
