/*
 * Pairs a type code with an article entry and a game entry; the class does not tie type to which
 * of the two is set.
 */
package com.jalrolia.gamepower.bean;

public class SubjectListBean {

    /**
     * These fields are package-private, so other classes in this package can read and write them
     * directly instead of through the accessors.
     */
    int type;
    ArticleListBean article;
    DiscountGameBean game;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArticleListBean getArticle() {
        return article;
    }

    public void setArticle(ArticleListBean article) {
        this.article = article;
    }

    public DiscountGameBean getGame() {
        return game;
    }

    public void setGame(DiscountGameBean game) {
        this.game = game;
    }
}
