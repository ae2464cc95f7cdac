/*
 * Groups two lists for one response: top_article as CircleTopBean items and article_list as
 * CircleArticleBean items, each item picking its own layout through getItemType.
 */
package com.jalrolia.gamepower.bean;

import java.util.List;

public class CircleIndexBean {


    private List<CircleTopBean>     top_article;
    private List<CircleArticleBean> article_list;

    public List<CircleArticleBean> getArticle_list() {
        return article_list;
    }

    public List<CircleTopBean> getTop_article() {
        return top_article;
    }

    public void setArticle_list(List<CircleArticleBean> article_list) {
        this.article_list = article_list;
    }

    public void setTop_article(List<CircleTopBean> top_article) {
        this.top_article = top_article;
    }

}
