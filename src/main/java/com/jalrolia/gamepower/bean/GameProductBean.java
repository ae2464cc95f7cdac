/*
 * Holds the detail record for one game product as a plain data object, with scalar ids and int
 * flags beside nested beans and lists for its group, price history, ratings, reviews, media and
 * attributes. Gson's SerializedName is applied only to additionalAttributes, binding it to the key
 * additional_attributes. Every other field keeps a name that matches its key under Gson's default
 * naming, so renaming a field changes the key it reads. Each getter returns the stored reference
 * itself, so a caller that edits a returned list edits this object's list. A field never filled
 * stays null for references and 0 for ints.
 */
package com.jalrolia.gamepower.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameProductBean {
    /**
     * Nested Group record. It carries its own product_id, and nothing here checks that it agrees
     * with this class's product_id.
     */
    private Group group;
    private String spu_show_cover; //详情头
    /**
     * Nested two-level price data. It stays null when the key is absent, so callers must check it
     * before reading its header or rows.
     */
    private HistoryPriceBean history_price;
    private GameDetailScoreBean count_list;
    private List<GameDetailRatingBean> spu_grade;
    private List<Score> score;
    /**
     * Platform codes are stored as Integer objects, so an entry may be null, and unboxing that
     * entry into an int would throw. platform_logo is a separate list, and nothing here keeps the
     * two lists the same length.
     */
    private List<Integer> platform;
    /**
     * product_id and spu_id are separate ints with no link enforced between them. Each reads 0
     * when its key is absent.
     */
    private int product_id;
    private String flag;
    private String game_china_name; //游戏中文名
    private String game_name; //游戏名
    private List<String> platform_logo;
    private String share_url;
    private int article_id;
    private int about_article; //相关文章数量
    /**
     * picturenum is its own int and is not derived from picture, so it can differ from
     * picture.size(). Code that needs the list length should read the list.
     */
    private int picturenum;
    private String spu_type;
    /**
     * Kept as an int rather than a boolean, like is_preSale, is_have and is_wish. This class gives
     * no meaning to particular values, so any comparison against them belongs to callers.
     */
    private int is_main;
    private List<AboutProductEntity> aboutProduct;
    private List<MovieBean> movie; //详情视频
    private List<GameDetailPriceBean> price_list; //价格列表
    private List<GameDetailCommentBean> hotReview; //热门点评
    private List<PictureBean> picture; //详情图
    private GameIntoduceBean attribute; //游戏信息
    private int is_preSale; //是否预售
    private int productNum;
    private List<SteamReview> steamReview;
    @SerializedName("additional_attributes")
    private AdditionalAttributesBean additionalAttributes;
    private GameLowestPrice price_lowest;
    private int spu_id;
    private GameEntity game; //游戏介绍
    private int is_have; //是否玩过此游戏
    private String np_communication_id; //Trophy id
    /**
     * Two accessor pairs share this field: getMyReview/setMyReview and getReivew/setReivew both
     * read and write it. A write through either setter is seen by both getters.
     */
    private ReivewBean myReview; //我的点评
    private int is_wish; //是否想玩

    public List<AboutProductEntity> getAboutProduct() {
        return aboutProduct;
    }

    public int getAbout_article() {
        return about_article;
    }

    public AdditionalAttributesBean getAdditionalAttributes() {
        return additionalAttributes;
    }

    public int getArticle_id() {
        return article_id;
    }

    public GameIntoduceBean getAttribute() {
        return attribute;
    }

    public GameDetailScoreBean getCount_list() {
        return count_list;
    }

    public String getFlag() {
        return flag;
    }

    public GameEntity getGame() {
        return game;
    }

    public String getGame_china_name() {
        return game_china_name;
    }

    public String getGame_name() {
        return game_name;
    }

    public Group getGroup() {
        return group;
    }

    public HistoryPriceBean getHistory_price() {
        return history_price;
    }

    public List<GameDetailCommentBean> getHotReview() {
        return hotReview;
    }

    public int getIs_have() {
        return is_have;
    }

    public int getIs_main() {
        return is_main;
    }

    public int getIs_preSale() {
        return is_preSale;
    }

    public int getIs_wish() {
        return is_wish;
    }

    public List<MovieBean> getMovie() {
        return movie;
    }

    public ReivewBean getMyReview() {
        return myReview;
    }

    public String getNp_communication_id() {
        return np_communication_id;
    }

    public List<PictureBean> getPicture() {
        return picture;
    }

    public int getPicturenum() {
        return picturenum;
    }

    public List<Integer> getPlatform() {
        return platform;
    }

    public List<String> getPlatform_logo() {
        return platform_logo;
    }

    public List<GameDetailPriceBean> getPrice_list() {
        return price_list;
    }

    public GameLowestPrice getPrice_lowest() {
        return price_lowest;
    }

    public int getProductNum() {
        return productNum;
    }

    public int getProduct_id() {
        return product_id;
    }

    /**
     * Returns myReview, exactly as getMyReview does.
     */
    public ReivewBean getReivew() {
        return myReview;
    }

    public List<Score> getScore() {
        return score;
    }

    public String getShare_url() {
        return share_url;
    }

    public List<GameDetailRatingBean> getSpu_grade() {
        return spu_grade;
    }

    public int getSpu_id() {
        return spu_id;
    }

    public String getSpu_show_cover() {
        return spu_show_cover;
    }

    public String getSpu_type() {
        return spu_type;
    }

    public List<SteamReview> getSteamReview() {
        return steamReview;
    }

    /**
     * Setters store the caller's reference as given. Later changes the caller makes to the list it
     * passed show through getAboutProduct, and the same holds for every list setter here.
     */
    public void setAboutProduct(List<AboutProductEntity> aboutProduct) {
        this.aboutProduct = aboutProduct;
    }

    public void setAbout_article(int about_article) {
        this.about_article = about_article;
    }

    public void setAdditionalAttributes(AdditionalAttributesBean additionalAttributes) {
        this.additionalAttributes = additionalAttributes;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public void setAttribute(GameIntoduceBean attribute) {
        this.attribute = attribute;
    }

    public void setCount_list(GameDetailScoreBean count_list) {
        this.count_list = count_list;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGame(GameEntity game) {
        this.game = game;
    }

    public void setGame_china_name(String game_china_name) {
        this.game_china_name = game_china_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public void setHistory_price(HistoryPriceBean history_price) {
        this.history_price = history_price;
    }

    public void setHotReview(List<GameDetailCommentBean> hotReview) {
        this.hotReview = hotReview;
    }

    public void setIs_have(int is_have) {
        this.is_have = is_have;
    }

    public void setIs_main(int is_main) {
        this.is_main = is_main;
    }

    public void setIs_preSale(int is_preSale) {
        this.is_preSale = is_preSale;
    }

    public void setIs_wish(int is_wish) {
        this.is_wish = is_wish;
    }

    public void setMovie(List<MovieBean> movie) {
        this.movie = movie;
    }

    public void setMyReview(ReivewBean myReview) {
        this.myReview = myReview;
    }

    public void setNp_communication_id(String np_communication_id) {
        this.np_communication_id = np_communication_id;
    }

    public void setPicture(List<PictureBean> picture) {
        this.picture = picture;
    }

    public void setPicturenum(int picturenum) {
        this.picturenum = picturenum;
    }

    public void setPlatform(List<Integer> platform) {
        this.platform = platform;
    }

    public void setPlatform_logo(List<String> platform_logo) {
        this.platform_logo = platform_logo;
    }

    public void setPrice_list(List<GameDetailPriceBean> price_list) {
        this.price_list = price_list;
    }

    public void setPrice_lowest(GameLowestPrice price_lowest) {
        this.price_lowest = price_lowest;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    /**
     * Writes myReview, the same field setMyReview writes, so whichever of the two runs last wins.
     */
    public void setReivew(ReivewBean myReview) {
        this.myReview = myReview;
    }

    public void setScore(List<Score> score) {
        this.score = score;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setSpu_grade(List<GameDetailRatingBean> spu_grade) {
        this.spu_grade = spu_grade;
    }

    public void setSpu_id(int spu_id) {
        this.spu_id = spu_id;
    }

    public void setSpu_show_cover(String spu_show_cover) {
        this.spu_show_cover = spu_show_cover;
    }

    public void setSpu_type(String spu_type) {
        this.spu_type = spu_type;
    }

    public void setSteamReview(List<SteamReview> steamReview) {
        this.steamReview = steamReview;
    }
}
