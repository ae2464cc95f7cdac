/*
 * Groups the lists shown on the discover page: comments, games split into presale-style and
 * popular-style element types, tags and topics. It only stores and returns the lists; each getter
 * hands back the stored reference itself, and any list that was never set stays null.
 */
package com.jalrolia.gamepower.bean;

import java.util.List;

/**
 * 发现页JavaBean
 */
public class DiscoverBean {

    private List<DiscoverCommentBean> comment_list; //评论列表
    private List<PresaleGameBean> expect_game; //预约游戏
    private List<PopularGameBean> hot_game; //热门游戏
    /**
     * popular_game shares its element type with hot_game, and expect_game shares PresaleGameBean
     * with presale_game.
     */
    private List<PopularGameBean> popular_game;
    private List<PresaleGameBean> presale_game; // 预售游戏
    private List<TagBean> tag_list; // 标签列表
    private List<TopicListBean> topic_list;
    public List<DiscoverCommentBean> getComment_list() {
        return comment_list;
    }

    public List<PresaleGameBean> getExpect_game() {
        return expect_game;
    }

    public List<PopularGameBean> getHot_game() {
        return hot_game;
    }

    public List<PopularGameBean> getPopular_game() {
        return popular_game;
    }

    public List<PresaleGameBean> getPresale_game() {
        return presale_game;
    }

    public List<TagBean> getTag_list() {
        return tag_list;
    }

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public void setComment_list(List<DiscoverCommentBean> comment_list) {
        this.comment_list = comment_list;
    }

    public void setExpect_game(List<PresaleGameBean> expect_game) {
        this.expect_game = expect_game;
    }

    public void setHot_game(List<PopularGameBean> hot_game) {
        this.hot_game = hot_game;
    }

    public void setPopular_game(List<PopularGameBean> popular_game) {
        this.popular_game = popular_game;
    }

    public void setPresale_game(List<PresaleGameBean> presale_game) {
        this.presale_game = presale_game;
    }

    public void setTag_list(List<TagBean> tag_list) {
        this.tag_list = tag_list;
    }

    public void setTopic_list(List<TopicListBean> topic_list) {
        this.topic_list = topic_list;
    }
}
