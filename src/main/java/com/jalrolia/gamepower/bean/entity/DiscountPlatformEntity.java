/*
 * Wraps one of two bean kinds as a multi-type list item and reports which kind through
 * getItemType, so a multi-item adapter can pick the layout. The constructor used fixes the type:
 * the DiscountPlatformBean one leaves the default 0 (TYPE_HOME_DISCOUNT), and the
 * OtherDiscountBean one sets TYPE_OTHER_DISCOUNT.
 */
package com.jalrolia.gamepower.bean.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalrolia.gamepower.bean.DiscountPlatformBean;
import com.jalrolia.gamepower.bean.OtherDiscountBean;

public class DiscountPlatformEntity implements MultiItemEntity {

    public static final int TYPE_HOME_DISCOUNT = 0;
    public static final int TYPE_OTHER_DISCOUNT = 1;

    private DiscountPlatformBean mDiscountPlatformBean;
    private OtherDiscountBean mOtherDiscountBean;

    /**
     * Only the constructors set this; the setters below replace a bean without changing it, so an
     * item keeps the type it was built with.
     */
    private int mItemType;

    public DiscountPlatformEntity(DiscountPlatformBean discountPlatformBean) {
        mDiscountPlatformBean = discountPlatformBean;
    }

    public DiscountPlatformEntity(OtherDiscountBean otherDiscountBean) {
        mOtherDiscountBean = otherDiscountBean;
        mItemType = TYPE_OTHER_DISCOUNT;
    }

    public DiscountPlatformBean getDiscountPlatformBean() {
        return mDiscountPlatformBean;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    public OtherDiscountBean getOtherDiscountBean() {
        return mOtherDiscountBean;
    }

    public void setDiscountPlatformBean(DiscountPlatformBean discountPlatformBean) {
        mDiscountPlatformBean = discountPlatformBean;
    }

    public void setOtherDiscountBean(OtherDiscountBean otherDiscountBean) {
        mOtherDiscountBean = otherDiscountBean;
    }
}
