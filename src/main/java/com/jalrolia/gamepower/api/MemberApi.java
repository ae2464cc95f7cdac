package com.jalrolia.gamepower.api;

import c.a.k;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import java.util.Map;

/**
 * Several paths here are shared by more than one HTTP method, so the method alone decides the
 * action.
 */
public interface MemberApi {
    @GET("apiv2/mine/medal/list")
    k<String> listMedals();

    @GET("apiv2/mine/message/like")
    k<String> listLikeMessages(@QueryMap Map<String, String> options);

    @GET("apiv2/mine/message/number")
    k<String> getMessageCount();

    /**
     * This listing is fetched with a POST that carries a body, not with query parameters.
     */
    @POST("apiv2/mine/discount/list")
    k<String> listDiscounts(@Body RequestBody body);

    @GET("apiv2/mine/discount/number")
    k<String> getDiscountCount(@QueryMap Map<String, String> options);

    /**
     * POST with no body parameter, so Retrofit sends an empty request body.
     */
    @POST("apiv2/v3/mine/reward/point/daily")
    k<String> claimDailyPoints();

    @GET("apiv2/mine/order")
    k<String> listOrders(@QueryMap Map<String, String> options);

    @GET("apiv2/mine/order/{order_no}")
    k<String> getOrder(@Path("order_no") String orderNo);

    @HTTP(hasBody = true, method = "DELETE", path = "apiv2/mine/order")
    k<String> deleteOrder(@Body RequestBody body);

    @GET("apiv2/mine/order/address/{order_no}")
    k<String> getOrderAddress(@Path("order_no") String orderNo);

    @POST("apiv2/v2/mine/psn")
    k<String> postMinePsn(@Body RequestBody body);

    @GET("apiv2/steam/game/list")
    k<String> listSteamGames(@QueryMap Map<String, String> options);

    @GET("apiv2/mine/message/comment")
    k<String> listCommentMessages(@QueryMap Map<String, String> options);

    @GET("apiv2/steam/player/{steamid}")
    k<String> getSteamPlayer(@Path("steamid") String steamid);

    /**
     * Same path as getSteamPlayer. The steamid travels only in the path, and the body is empty.
     */
    @POST("apiv2/steam/player/{steamid}")
    k<String> bindSteamPlayer(@Path("steamid") String steamid);

    /**
     * Unlike the other deletes, this one sends no body.
     */
    @DELETE("apiv2/steam/unbind")
    k<String> unbindSteam();

    @POST("apiv2/steam/bind")
    k<String> bindSteam(@Body RequestBody body);

    @GET("apiv2/steam/achievement/list")
    k<String> listSteamAchievements(@QueryMap Map<String, String> options);

    @POST("apiv2/v3/member/wish")
    k<String> addWish(@Body RequestBody body);

    @GET("apiv2/v2/mine/psn/title")
    k<String> listPsnTitles(@QueryMap Map<String, String> options);

    @GET("apiv2/v2/psn/trophy/{trophy_id}")
    k<String> getPsnTrophy(@Path("trophy_id") String trophyId);

    @GET("apiv2/v2/mine/psn/info/{psn_id}")
    k<String> getPsnInfo(@Path("psn_id") String psnId);

    /**
     * Same path as getPsnInfo, as a POST with an empty body.
     */
    @POST("apiv2/v2/mine/psn/info/{psn_id}")
    k<String> updatePsnInfo(@Path("psn_id") String psnId);

    @GET("apiv2/v2/psn/game/{npwr_id}")
    k<String> getPsnGame(@Path("npwr_id") String npwrId);

    @GET("apiv2/v2/mine/psn/progress")
    k<String> getPsnProgress(@QueryMap Map<String, String> options);

    @POST("apiv2/v2/psn/unique")
    k<String> createPsnUnique();

    /**
     * POST and GET share this path through getPsnVerification. Neither sends a body.
     */
    @POST("apiv2/v2/psn/verification")
    k<String> verifyPsn();

    @GET("apiv2/v2/psn/verification")
    k<String> getPsnVerification();

    @GET("apiv2/system/notice/list")
    k<String> listNotices(@QueryMap Map<String, String> options);

    @GET("apiv2/feedback/type/list")
    k<String> listFeedbackTypes();

    @GET("apiv2/v3/member/review")
    k<String> listMemberReviews(@QueryMap Map<String, String> options);

    @GET("apiv2/order/checkout")
    k<String> getCheckout(@QueryMap Map<String, String> options);

    @GET("apiv2/v2/blindbox/deliver/address")
    k<String> getDeliverAddress();

    @GET("apiv2/v2/blindbox/deliver")
    k<String> listDeliveries(@QueryMap Map<String, String> options);

    @GET("apiv2/v2/blindbox/deliver/{id}")
    k<String> getDelivery(@Path("id") String id);

    @POST("apiv2/v2/blindbox/deliver/{id}")
    k<String> updateDelivery(@Path("id") String id, @Body RequestBody body);

    @GET("apiv2/v2/blindbox/mine/supply")
    k<String> listSupplies(@QueryMap Map<String, String> options);

    @GET("apiv2/v3/voucher/synthetic/prize")
    k<String> listSyntheticPrizes(@QueryMap Map<String, String> options);

    @POST("apiv2/v3/voucher/synthetic/choose")
    k<String> chooseSyntheticVoucher(@Body RequestBody body);

    @POST("apiv2/cap/store/{id}")
    k<String> updateStore(@Path("id") String id, @Body RequestBody body);

    @GET("apiv2/v3/member/wish/number")
    k<String> getWishCount(@QueryMap Map<String, String> options);

    /**
     * POST with no body parameter, so an empty body is sent.
     */
    @POST("apiv2/v3/member/logout")
    k<String> logout();

    /**
     * This path takes POST through addWish, GET, PATCH through updateWish and DELETE with a body
     * through deleteWish.
     */
    @GET("apiv2/v3/member/wish")
    k<String> listWishes(@QueryMap Map<String, String> options);

    @PATCH("apiv2/v3/member/wish")
    k<String> updateWish(@Body RequestBody body);

    @GET("apiv2/v3/member/product")
    k<String> listProducts(@QueryMap Map<String, String> params);

    @GET("apiv2/v3/member/product/number")
    k<String> getProductCount();

    @POST("apiv2/v3/member/platform")
    k<String> bindMemberPlatform(@Body RequestBody body);

    @HTTP(hasBody = true, method = "DELETE", path = "apiv2/v3/member/wish")
    k<String> deleteWish(@Body RequestBody body);

    /**
     * Same method and path as updateAccount in MainApi.
     */
    @PATCH("apiv2/mine/account")
    k<String> updateMyAccount(@Body RequestBody body);

    @HTTP(hasBody = true, method = "DELETE", path = "apiv2/v3/member/product")
    k<String> deleteProduct(@Body RequestBody body);
}
