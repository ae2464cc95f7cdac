/*
 * Models a detail record with title, cover, content, tag, author and keywords strings, int times
 * and an int comment field. It also holds lists of images, price history, related articles,
 * products and collection state, plus one subData object. Two non-static inner classes,
 * SubDataEntity and CollectionEntity, carry the sub counts and the collection count and flag.
 * Every field is read and written through plain accessors with no checks.
 */
package com.jalrolia.gamepower.bean;

import java.util.List;

public class DisclosureBean {
    private String  title;
    private String  cover;
    private String  content;
    private String  tag;
    private int     id;
    private int     type;
    private String  author;
    private String  keywords;
    /**
     * release_time and end_time are ints here, while BannerBean keeps end_time as a String, so the
     * two cannot be passed between classes without conversion.
     */
    private int     release_time;
    private int     end_time;
    private int     comment;
    private List<String> img;
    /**
     * history_price, about and product are lists of other bean types, and each stays null until
     * its setter runs.
     */
    private List<GameDetailPriceBean>     history_price;
    private List<ArticleListBean>     about;
    private List<GameProductBean> product;
    private SubDataEntity subData;
    /**
     * Uses the inner CollectionEntity, not CollectionBean, even though both declare the same two
     * fields; the two types cannot be assigned to each other.
     */
    private List<CollectionEntity> collection;

    public List<ArticleListBean> getAbout() {
        return about;
    }

    public String getAuthor() {
        return author;
    }

    public List<CollectionEntity> getCollection() {
        return collection;
    }

    public int getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public int getEnd_time() {
        return end_time;
    }

    public List<GameDetailPriceBean> getHistory_price() {
        return history_price;
    }

    public int getId() {
        return id;
    }

    public List<String> getImg() {
        return img;
    }

    public String getKeywords() {
        return keywords;
    }

    public List<GameProductBean> getProduct() {
        return product;
    }

    public int getRelease_time() {
        return release_time;
    }

    public SubDataEntity getSubData() {
        return subData;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAbout(List<ArticleListBean> about) {
        this.about = about;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCollection(List<CollectionEntity> collection) {
        this.collection = collection;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public void setHistory_price(List<GameDetailPriceBean> history_price) {
        this.history_price = history_price;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setProduct(List<GameProductBean> product) {
        this.product = product;
    }

    public void setRelease_time(int release_time) {
        this.release_time = release_time;
    }

    public void setSubData(SubDataEntity subData) {
        this.subData = subData;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * This is a non-static inner class, so creating one with new needs an enclosing
     * DisclosureBean, as in outer.new SubDataEntity().
     */
    public class SubDataEntity {
        private int sub_num;
        /**
         * sub_rate is an int, so any rate held here has no fractional part.
         */
        private int sub_rate;
        private int nsub_num;

        public int getNsub_num() {
            return nsub_num;
        }

        public int getSub_num() {
            return sub_num;
        }

        public int getSub_rate() {
            return sub_rate;
        }

        public void setNsub_num(int nsub_num) {
            this.nsub_num = nsub_num;
        }

        public void setSub_num(int sub_num) {
            this.sub_num = sub_num;
        }

        public void setSub_rate(int sub_rate) {
            this.sub_rate = sub_rate;
        }
    }

    /**
     * Has the same two fields as CollectionBean but is a separate non-static inner type, so
     * building one directly also needs an enclosing DisclosureBean.
     */
    public class CollectionEntity {
        private int collection_num;
        private int is_collection;

        public int getCollection_num() {
            return collection_num;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public void setCollection_num(int collection_num) {
            this.collection_num = collection_num;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }
    }
}
