/*
 * Wraps a comment, discount or official message bean as a multi-type list item, and getItemType
 * names the bean in use. Each constructor and each setter sets the type to match its own bean, so
 * the most recent setter call decides which getter a caller should read. The other bean fields
 * keep whatever they held before.
 */
package com.jalrolia.gamepower.bean.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalrolia.gamepower.bean.MessageCommentBean;
import com.jalrolia.gamepower.bean.MessageDiscountBean;
import com.jalrolia.gamepower.bean.MessageOfficialBean;

public class MineMessageEntity implements MultiItemEntity {

    public static final int TYPE_MESSAGE_COMMENT = 0;
    public static final int TYPE_MESSAGE_DISCOUNT = 1;
    public static final int TYPE_MESSAGE_OFFICIAL = 2;

    private MessageCommentBean mCommentBean;
    private MessageDiscountBean mDiscountBean;
    private MessageOfficialBean mOfficialBean;

    /**
     * Defaults to TYPE_MESSAGE_COMMENT, which is why the comment constructor does not assign it;
     * the discount and official constructors overwrite it.
     */
    private int mItemType = TYPE_MESSAGE_COMMENT;

    public MineMessageEntity(MessageCommentBean messageBean) {
        mCommentBean = messageBean;
    }

    public MineMessageEntity(MessageDiscountBean messageDiscountBean) {
        mItemType = TYPE_MESSAGE_DISCOUNT;
        mDiscountBean = messageDiscountBean;
    }

    public MineMessageEntity(MessageOfficialBean officialBean) {
        mItemType = TYPE_MESSAGE_OFFICIAL;
        mOfficialBean = officialBean;
    }

    public MessageCommentBean getCommentBean() {
        return mCommentBean;
    }

    public MessageDiscountBean getDiscountBean() {
        return mDiscountBean;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    public MessageOfficialBean getOfficialBean() {
        return mOfficialBean;
    }

    public void setCommentBean(MessageCommentBean commentBean) {
        mItemType = TYPE_MESSAGE_COMMENT;
        mCommentBean = commentBean;
    }

    public void setDiscountBean(MessageDiscountBean discountBean) {
        mItemType = TYPE_MESSAGE_DISCOUNT;
        mDiscountBean = discountBean;
    }

    public void setOfficialBean(MessageOfficialBean officialBean) {
        mItemType = TYPE_MESSAGE_OFFICIAL;
        mOfficialBean = officialBean;
    }
}
