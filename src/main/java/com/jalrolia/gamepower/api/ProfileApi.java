package com.jalrolia.gamepower.api;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;




/**
 * Unlike ArticleApi, these paths have no apiv2 prefix. Every call sends a prebuilt RequestBody body.
 */
public interface ProfileApi {
    /**
     * 积分查询
     */
    @POST("profile/integral")
    Observable<String> getMineIntegral(@Body RequestBody body);

    /**
     * 积分账单
     */
    @POST("profile/integral_bill")
    Observable<String> getIntegralBills(@Body RequestBody body);

    /**
     * 兑换记录
     */
    @POST("profile/ex_record")
    Observable<String> getIntegralRecords(@Body RequestBody body);

    /**
     * 礼物请求
     */
    @POST("profile/gift_req")
    Observable<String> redeemIntegral(@Body RequestBody body);
}
