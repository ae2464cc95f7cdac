/*
 * Holds the message payloads passed through RxBus as nested Serializable holders of ids, counts,
 * flags and beans. A sender builds one through a constructor and a receiver reads it through
 * getters. Most classes also have setters, so a receiver that changes a field changes it for every
 * other holder of the same object. Serializing one of these also serializes its referenced beans
 * and lists, which must be serializable themselves for that to succeed.
 */
package com.jalrolia.gamepower.utils.rxbus;

import com.jalrolia.gamepower.bean.ArticleAllBean;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.bean.ReivewBean;
import com.jalrolia.gamepower.bean.SubData;

import java.io.Serializable;
import java.util.List;

/**
 * RxBus中传递的消息对象定义的地方
 */

public class RxBusEvent {

    /**
     * Pairs an id with a count. Both fields are mutable after posting.
     */
    public static class SyncCommentNum implements Serializable {
        private int id;
        private int num;

        public SyncCommentNum(int id, int num) {
            this.id = id;
            this.num = num;
        }

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * Carries a SubData with an int id. Nothing checks subData for null, so receivers may get null
     * back from getSubData.
     */
    public static class SyncWorth implements Serializable {
        private SubData subData;
        private int id;

        public SyncWorth(SubData subData, int id) {
            this.subData = subData;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public SubData getSubData() {
            return subData;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSubData(SubData subData) {
            this.subData = subData;
        }
    }

    /**
     * Wraps a single GameCommentBean and adds no other state.
     */
    public static class CommentRefreshEvent implements Serializable {
        private GameCommentBean gameCommentBean;

        public CommentRefreshEvent(GameCommentBean gameCommentBean) {
            this.gameCommentBean = gameCommentBean;
        }

        public GameCommentBean getGameCommentBean() {
            return gameCommentBean;
        }

        public void setGameCommentBean(GameCommentBean gameCommentBean) {
            this.gameCommentBean = gameCommentBean;
        }
    }

    /**
     * A new comment plus the id it hangs under and an optional reply position.
     */
    public static class AddCommentEvent implements Serializable {
        private int parentId;
        private GameCommentBean gameCommentBean;
        private int replyPosition;

        public GameCommentBean getGameCommentBean() {
            return gameCommentBean;
        }

        public int getParentId() {
            return parentId;
        }

        public int getReplyPosition() {
            return replyPosition;
        }

        public void setGameCommentBean(GameCommentBean gameCommentBean) {
            this.gameCommentBean = gameCommentBean;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setReplyPosition(int replyPosition) {
            this.replyPosition = replyPosition;
        }

        /**
         * replyPosition stays at its default 0 here, so receivers cannot tell a missing position
         * from position zero.
         */
        public AddCommentEvent(int parentId, GameCommentBean gameCommentBean) {
            this.parentId = parentId;
            this.gameCommentBean = gameCommentBean;
        }

        public AddCommentEvent(int parentId, GameCommentBean gameCommentBean, int replyPosition) {
            this.parentId = parentId;
            this.gameCommentBean = gameCommentBean;
            this.replyPosition = replyPosition;
        }
    }

    /**
     * Immutable once built, since it has no setters. operate is an int code whose values are not
     * defined in this class.
     */
    public static class CommentOperateEvent implements Serializable {
        private int reviewId;
        private int operate;
        private int num;

        public int getNum() {
            return num;
        }

        public int getOperate() {
            return operate;
        }

        public int getReviewId() {
            return reviewId;
        }

        public CommentOperateEvent(int reviewId, int operate, int num) {
            this.reviewId = reviewId;
            this.operate = operate;
            this.num = num;
        }

        /**
         * num is left at 0 by this constructor, the same value as an explicit count of zero.
         */
        public CommentOperateEvent(int reviewId, int operate) {
            this.reviewId = reviewId;
            this.operate = operate;
        }
    }

    /**
     * Bundles a rating flag, a ReivewBean and an spuId into one result.
     */
    public static class ReivewResultEvent implements Serializable {
        private boolean isRating;
        private ReivewBean reivewBean;
        private int spuId;

        public ReivewResultEvent(boolean isRating, ReivewBean reivewBean, int spuId) {
            this.isRating = isRating;
            this.reivewBean = reivewBean;
            this.spuId = spuId;
        }

        public ReivewBean getReivewBean() {
            return reivewBean;
        }

        public int getSpuId() {
            return spuId;
        }

        public boolean isRating() {
            return isRating;
        }

        /**
         * The isRating/setRating naming follows the bean convention for a boolean field, so the
         * property name is "rating".
         */
        public void setRating(boolean rating) {
            isRating = rating;
        }

        public void setReivewBean(ReivewBean reivewBean) {
            this.reivewBean = reivewBean;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }
    }

    /**
     * A boolean state paired with a count, both set together by the constructor.
     */
    public static class ArticleOperatedEvent implements Serializable {
        private boolean isOperated;
        private int operatedCount;

        public ArticleOperatedEvent(boolean isOperated, int operatedCount) {
            this.isOperated = isOperated;
            this.operatedCount = operatedCount;
        }

        public int getOperatedCount() {
            return operatedCount;
        }

        public boolean isOperated() {
            return isOperated;
        }

        public void setOperated(boolean operated) {
            isOperated = operated;
        }

        public void setOperatedCount(int operatedCount) {
            this.operatedCount = operatedCount;
        }
    }

    /**
     * A result type constant selects which of the two lists is filled. For example, new
     * SearchResultEvent(REVIEWS, list) gives getType() == 2, getArticleList() == list and
     * getDiscountGameList() == null.
     */
    public static class SearchResultEvent implements Serializable {
        public static final int INFO = 1;        //结果类型 - 资讯
        public static final int REVIEWS = 2;     //结果类型 - 评论
        public static final int STRATEGY = 3;    //结果类型 - 攻略
        public static final int GAME = 4;        //结果类型 - 商品

        /**
         * Expected to hold one of INFO, REVIEWS, STRATEGY or GAME, though nothing here enforces
         * that.
         */
        private int mType;     //结果类型
        private List<DiscountGameBean> mDiscountGameList;
        private List<ArticleAllBean> mArticleList;      //文章列表

        /**
         * Accepts any int as the type and fills only the article list, leaving the game list null.
         */
        public SearchResultEvent(int type, List<ArticleAllBean> articleList) {
            this.mType = type;
            this.mArticleList = articleList;
        }

        /**
         * Always sets the type to GAME (4) and leaves the article list null.
         */
        public SearchResultEvent(List<DiscountGameBean> discountGameList) {
            this.mType = GAME;
            this.mDiscountGameList = discountGameList;
        }

        public List<ArticleAllBean> getArticleList() {
            return mArticleList;
        }

        public List<DiscountGameBean> getDiscountGameList() {
            return mDiscountGameList;
        }

        public int getType() {
            return mType;
        }

        public void setArticleList(List<ArticleAllBean> articleList) {
            this.mArticleList = articleList;
        }

        public void setDiscountGameList(List<DiscountGameBean> discountGameList) {
            this.mDiscountGameList = discountGameList;
        }

        /**
         * Changes only the type and leaves both lists untouched, so a caller must keep type and
         * list consistent itself.
         */
        public void setType(int type) {
            this.mType = type;
        }
    }
}
