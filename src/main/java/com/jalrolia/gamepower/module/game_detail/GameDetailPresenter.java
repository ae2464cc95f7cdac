/*
 * Contract for the game detail presenter: loading a product and SKU, posting a comment, and
 * setting support on a comment.
 */
package com.jalrolia.gamepower.module.game_detail;

import com.jalrolia.gamepower.base.Presenter;

public interface GameDetailPresenter extends Presenter<GameDetailView> {
    void showLoading(int spuId, int skuId);

    void submitComment(int spuId, int sourceId, int type, String comment, int skuId);

    void setCommentSupport(int commentId, int support);
}
