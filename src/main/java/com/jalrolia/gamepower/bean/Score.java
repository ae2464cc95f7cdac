/*
 * Holds a rating summary from one source: a logo, an origin name, a positive rate, a numeric score
 * with its description, and a review count. It is used as an item in a
 * BaseRecyclerViewAdapterHelper multi-type list.
 */
package com.jalrolia.gamepower.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Score implements MultiItemEntity {

    private String logo;
    private String origin;
    private int positive_rate;
    /**
     * review_score is a float, while positive_rate and total_reviews are ints.
     */
    private float review_score;
    private String review_score_desc;
    private int total_reviews;

    public String getLogo() {
        return logo;
    }

    public String getOrigin() {
        return origin;
    }

    public int getPositive_rate() {
        return positive_rate;
    }

    public float getReview_score() {
        return review_score;
    }

    public String getReview_score_desc() {
        return review_score_desc;
    }

    public int getTotal_reviews() {
        return total_reviews;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPositive_rate(int positive_rate) {
        this.positive_rate = positive_rate;
    }

    public void setReview_score(float review_score) {
        this.review_score = review_score;
    }

    public void setReview_score_desc(String review_score_desc) {
        this.review_score_desc = review_score_desc;
    }

    public void setTotal_reviews(int total_reviews) {
        this.total_reviews = total_reviews;
    }

    @Override
    public int getItemType() {
        // Always reports item type 0, so every Score falls into the same view type in a multi-item
        // adapter.
        return 0;
    }
}
