/*
 * Holds one user review: the author's id, persona name and avatar, the review text, its creation
 * time and its vote counts. It is Serializable, so it can be carried as a serializable extra.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;

public class SteamReview implements Serializable {

    private String avatarfull;
    private String author_steam_id;
    private String personaname;
    /**
     * recommendationid is an int while author_steam_id is a String, so the two ids need different
     * handling in callers.
     */
    private int recommendationid;
    private String review;
    /**
     * timestamp_created is an int, so it can hold values only up to 2147483647.
     */
    private int timestamp_created;
    /**
     * voted_up is an int rather than a boolean, and the class does not define its values.
     */
    private int voted_up;
    /**
     * votes_funny and votes_up are independent counts, and no total is computed here.
     */
    private int votes_funny;
    private int votes_up;

    public String getAuthor_steam_id() {
        return author_steam_id;
    }

    public String getAvatarfull() {
        return avatarfull;
    }

    public String getPersonaname() {
        return personaname;
    }

    public int getRecommendationid() {
        return recommendationid;
    }

    public String getReview() {
        return review;
    }

    public int getTimestamp_created() {
        return timestamp_created;
    }

    public int getVoted_up() {
        return voted_up;
    }

    public int getVotes_funny() {
        return votes_funny;
    }

    public int getVotes_up() {
        return votes_up;
    }

    public void setAuthor_steam_id(String author_steam_id) {
        this.author_steam_id = author_steam_id;
    }

    public void setAvatarfull(String avatarfull) {
        this.avatarfull = avatarfull;
    }

    public void setPersonaname(String personaname) {
        this.personaname = personaname;
    }

    public void setRecommendationid(int recommendationid) {
        this.recommendationid = recommendationid;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setTimestamp_created(int timestamp_created) {
        this.timestamp_created = timestamp_created;
    }

    public void setVoted_up(int voted_up) {
        this.voted_up = voted_up;
    }

    public void setVotes_funny(int votes_funny) {
        this.votes_funny = votes_funny;
    }

    public void setVotes_up(int votes_up) {
        this.votes_up = votes_up;
    }
}
