/*
 * Carries one game's detail data: names, descriptions, release and size strings, media lists,
 * platform and price data, ratings, reviews and related games. It is a plain holder with getters
 * and setters and no logic. Given the Gson annotation, Gson fills the fields from JSON keys that
 * match the field names. Three static nested types hold the lowest-price info, the per-score
 * rating counts and the summary counts.
 */
package com.jalrolia.gamepower.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameDetailBean {

    /**
     * Filled from the key price_lowest. It is distinct from lowestPrice below, which maps the key
     * lowest_price, and the two are never linked by code.
     */
    private GameLowestPrice price_lowest;
    private String game_china_name;
    private String genres;
    private String recommended;
    private String spu_propaganda;
    private String spu_support_language;
    private String categories;
    /**
     * The mixed-case key is_preSale is matched exactly as spelled, since Gson field matching is
     * case-sensitive. JSON that uses any other casing leaves this at 0.
     */
    private int is_preSale;
    private GameIntoduceBean attribute;
    /**
     * Any list field stays null, not empty, when its key is absent from the JSON, so callers must
     * check for null before iterating.
     */
    private List<GameDetailConfigBean> platform;
    private List<MovieBean> movie;
    private List<PictureBean> picture;
    /**
     * Stored separately from picture, so nothing here forces it to equal picture.size().
     */
    private int picturenum;
    private int spu_id;
    private String game_appid;
    private String spu_introduction;
    private int user_collect;
    private int has_grade;
    private List<GameDetailRatingBean> spu_grade;
    private int operating_platform;
    private String game_name;
    private String spu_show_cover;
    /**
     * A plain string here, unlike the structured minimum held by GameConfigBean.
     */
    private String minimum;
    private String spu_publish_time;
    private int support_chinese;
    private String spu_volume;
    private GameDetailScoreBean count_list;
    private int game_station_score;
    /**
     * dlc and class_list hold the same element type but are filled from separate keys and never
     * merged.
     */
    private List<DiscountGameBean> dlc;
    private List<DiscountGameBean> class_list;
    /**
     * The annotation maps the JSON key lowest_price onto a camel-case field. Every other field
     * relies on its own name as the key.
     */
    @SerializedName("lowest_price")
    private int lowestPrice;

    /**
     * price_history and price_list share the element type GameDetailPriceBean but come from
     * separate keys.
     */
    private List<GameDetailPriceBean> price_history;
    private List<GameDetailPriceBean> price_list;
    /**
     * The key is spelled reivew, matching the field name, so renaming the field without adding a
     * SerializedName annotation would stop it being filled.
     */
    private ReivewBean reivew;
    private List<Score> score;

    public GameIntoduceBean getAttribute() {
        return attribute;
    }

    public String getCategories() {
        return categories;
    }

    public List<DiscountGameBean> getClass_list() {
        return class_list;
    }

    public GameDetailScoreBean getCount_list() {
        return count_list;
    }

    public List<DiscountGameBean> getDlc() {
        return dlc;
    }

    public String getGame_appid() {
        return game_appid;
    }

    public String getGame_china_name() {
        return game_china_name;
    }

    public String getGame_name() {
        return game_name;
    }

    public int getGame_station_score() {
        return game_station_score;
    }

    public String getGenres() {
        return genres;
    }

    public int getHas_grade() {
        return has_grade;
    }

    public int getIs_preSale() {
        return is_preSale;
    }

    /**
     * Returns 0 when lowest_price was absent, the default for an int field. A real value of 0
     * cannot be told apart from a missing one.
     */
    public int getLowestPrice() {
        return lowestPrice;
    }

    public String getMinimum() {
        return minimum;
    }

    public List<MovieBean> getMovie() {
        return movie;
    }

    public int getOperating_platform() {
        return operating_platform;
    }

    public List<PictureBean> getPicture() {
        return picture;
    }

    public int getPicturenum() {
        return picturenum;
    }

    public List<GameDetailConfigBean> getPlatform() {
        return platform;
    }

    public List<GameDetailPriceBean> getPrice_history() {
        return price_history;
    }

    public List<GameDetailPriceBean> getPrice_list() {
        return price_list;
    }

    public GameLowestPrice getPrice_lowest() {
        return price_lowest;
    }

    public String getRecommended() {
        return recommended;
    }

    public ReivewBean getReivew() {
        return reivew;
    }

    public List<Score>getScore(){
        return score;
    }

    public List<GameDetailRatingBean> getSpu_grade() {
        return spu_grade;
    }

    public int getSpu_id() {
        return spu_id;
    }

    public String getSpu_introduction() {
        return spu_introduction;
    }

    public String getSpu_propaganda() {
        return spu_propaganda;
    }

    public String getSpu_publish_time() {
        return spu_publish_time;
    }

    public String getSpu_show_cover() {
        return spu_show_cover;
    }

    public String getSpu_support_language() {
        return spu_support_language;
    }

    public String getSpu_volume() {
        return spu_volume;
    }

    public int getSupport_chinese() {
        return support_chinese;
    }

    public int getUser_collect() {
        return user_collect;
    }

    public void setAttribute(GameIntoduceBean attribute) {
        this.attribute = attribute;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public void setClass_list(List<DiscountGameBean> class_list) {
        this.class_list = class_list;
    }

    public void setCount_list(GameDetailScoreBean count_list) {
        this.count_list = count_list;
    }

    public void setDlc(List<DiscountGameBean> dlc) {
        this.dlc = dlc;
    }

    public void setGame_appid(String game_appid) {
        this.game_appid = game_appid;
    }

    public void setGame_china_name(String game_china_name) {
        this.game_china_name = game_china_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setGame_station_score(int game_station_score) {
        this.game_station_score = game_station_score;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public void setHas_grade(int has_grade) {
        this.has_grade = has_grade;
    }

    public void setIs_preSale(int is_preSale) {
        this.is_preSale = is_preSale;
    }

    public void setLowestPrice(int lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }

    public void setMovie(List<MovieBean> movie) {
        this.movie = movie;
    }

    public void setOperating_platform(int operating_platform) {
        this.operating_platform = operating_platform;
    }

    public void setPicture(List<PictureBean> picture) {
        this.picture = picture;
    }

    public void setPicturenum(int picturenum) {
        this.picturenum = picturenum;
    }

    public void setPlatform(List<GameDetailConfigBean> platform) {
        this.platform = platform;
    }

    public void setPrice_history(List<GameDetailPriceBean> price_history) {
        this.price_history = price_history;
    }

    public void setPrice_list(List<GameDetailPriceBean> price_list) {
        this.price_list = price_list;
    }

    public void setPrice_lowest(GameLowestPrice price_lowest) {
        this.price_lowest = price_lowest;
    }

    public void setRecommended(String recommended) {
        this.recommended = recommended;
    }

    public void setReivew(ReivewBean reivew) {
        this.reivew = reivew;
    }

    public void setScore(List<Score> score) {
        this.score = score;
    }

    public void setSpu_grade(List<GameDetailRatingBean> spu_grade) {
        this.spu_grade = spu_grade;
    }

    public void setSpu_id(int spu_id) {
        this.spu_id = spu_id;
    }

    public void setSpu_introduction(String spu_introduction) {
        this.spu_introduction = spu_introduction;
    }

    public void setSpu_propaganda(String spu_propaganda) {
        this.spu_propaganda = spu_propaganda;
    }

    public void setSpu_publish_time(String spu_publish_time) {
        this.spu_publish_time = spu_publish_time;
    }

    public void setSpu_show_cover(String spu_show_cover) {
        this.spu_show_cover = spu_show_cover;
    }

    public void setSpu_support_language(String spu_support_language) {
        this.spu_support_language = spu_support_language;
    }

    public void setSpu_volume(String spu_volume) {
        this.spu_volume = spu_volume;
    }

    public void setSupport_chinese(int support_chinese) {
        this.support_chinese = support_chinese;
    }

    public void setUser_collect(int user_collect) {
        this.user_collect = user_collect;
    }

    /**
     * Being static, it can be created by Gson or any caller without a GameDetailBean instance,
     * unlike the inner classes in GameConfigBean. discount is an int, and currency and symbol are
     * stored as received.
     */
    public static class GameLowestPrice {
        private String currency;
        private String symbol;
        private int discount;

        public String getCurrency() {
            return currency;
        }

        public int getDiscount() {
            return discount;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }

    /**
     * One entry of spu_grade, pairing a score with a num count. List order is kept as received,
     * with no sorting.
     */
    public static class GameDetailRatingBean {
        private int score;
        private int num;

        public int getNum() {
            return num;
        }

        public int getScore() {
            return score;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }

    /**
     * Summary counts held in count_list. avg is kept as a string, so any arithmetic needs parsing
     * first. Absent integer counts read as 0.
     */
    public static class GameDetailScoreBean {
        private int wantto;
        private int num;
        private int played;
        private String avg;

        public String getAvg() {
            return avg;
        }

        public int getNum() {
            return num;
        }

        public int getPlayed() {
            return played;
        }

        public int getWantto() {
            return wantto;
        }

        public void setAvg(String avg) {
            this.avg = avg;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPlayed(int played) {
            this.played = played;
        }

        public void setWantto(int wantto) {
            this.wantto = wantto;
        }
    }
}
