package com.jalrolia.gamepower.api;

import c.a.k;

import e.b0;

import i.z.m;

/**
 * Unlike ArticleApi, these paths have no apiv2 prefix. Every call sends a prebuilt b0 body.
 */
public interface ProfileApi {
    /**
     * 积分查询
     */
    @m("profile/integral")
    k<String> getIntegral(@i.z.a_2 b0 body);

    /**
     * 积分账单
     */
    @m("profile/integral_bill")
    k<String> getIntegralBill(@i.z.a_2 b0 body);

    /**
     * 兑换记录
     */
    @m("profile/ex_record")
    k<String> getExRecord(@i.z.a_2 b0 body);

    /**
     * 礼物请求
     */
    @m("profile/gift_req")
    k<String> getGiftRequest(@i.z.a_2 b0 body);
}
