/*
 * Holds one discount listing: platform id, game name, image address, score, category, region, the
 * date range as strings, and two exact prices as BigDecimal. An object is built either with the
 * empty constructor followed by setters, or with the fourteen-argument constructor that assigns
 * every field in one call. No method validates or derives a value. For example, price need not be
 * below originalPrice, and startDate need not come before endDate.
 */
package com.jalrolia.gamepower.bean;

import java.math.BigDecimal;

public class MessageDiscountBean {

    private int platformId;
    private String imgUrl;
    private String publishTime;
    private String gameName;
    private boolean isAdvance;
    private boolean isLowest;
    private int gameScore;
    private String category;
    private String ratio;
    /**
     * BigDecimal keeps the exact decimal digits, so 19.90 stays 19.90. These two fields are the
     * only numbers here that can be null, and they are null until set.
     */
    private BigDecimal price;
    private BigDecimal originalPrice;
    private String region;
    private String startDate;
    private String endDate;

    public MessageDiscountBean() {
    }

    /**
     * The parameters follow field order, and several neighbouring ones are Strings (imgUrl,
     * publishTime, gameName). Swapping two of them still compiles and silently stores values in
     * the wrong fields.
     */
    public MessageDiscountBean(int platformId, String imgUrl, String publishTime, String gameName, boolean isAdvance, boolean isLowest, int gameScore, String category, String ratio, BigDecimal price, BigDecimal originalPrice, String region, String startDate, String endDate) {
        this.platformId = platformId;
        this.imgUrl = imgUrl;
        this.publishTime = publishTime;
        this.gameName = gameName;
        this.isAdvance = isAdvance;
        this.isLowest = isLowest;
        this.gameScore = gameScore;
        this.category = category;
        this.ratio = ratio;
        this.price = price;
        this.originalPrice = originalPrice;
        this.region = region;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getCategory() {
        return category;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getGameName() {
        return gameName;
    }

    public int getGameScore() {
        return gameScore;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public int getPlatformId() {
        return platformId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getRatio() {
        return ratio;
    }

    public String getRegion() {
        return region;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * The accessors drop the is-prefix of the fields isAdvance and isLowest. Bean tools therefore
     * see properties named advance and lowest, while a field-based mapper such as Gson uses the
     * keys isAdvance and isLowest.
     */
    public boolean isAdvance() {
        return isAdvance;
    }

    public boolean isLowest() {
        return isLowest;
    }

    public void setAdvance(boolean advance) {
        isAdvance = advance;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameScore(int gameScore) {
        this.gameScore = gameScore;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLowest(boolean lowest) {
        isLowest = lowest;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
