/*
 * Declares member-account Retrofit endpoints for messages, orders, Steam and PSN linking, wishes,
 * owned products, deliveries and vouchers, each returning the raw response body as an
 * Observable<String>. Many resources are one path reached by several verbs. For example,
 * apiv2/v3/member/wish is POSTed to by addWish, read by listWishes, PATCHed by updateWish and
 * removed with a DELETE body by deleteWish. POSTs without parameters go out with an empty body
 * that Retrofit supplies.
 */
package com.jalrolia.gamepower.api;

import io.reactivex.Observable;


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

public interface MemberApi {
    @GET("apiv2/mine/medal/list")
    Observable<String> listMedals();

    @GET("apiv2/mine/message/like")
    Observable<String> listLikeMessages(@QueryMap Map<String, String> options);

    @GET("apiv2/mine/message/number")
    Observable<String> getMessageCount();

    /**
     * Fetches a list by POST with a body, unlike every other list method here, which uses GET.
     */
    @POST("apiv2/mine/discount/list")
    Observable<String> listDiscounts(@Body RequestBody body);

    @GET("apiv2/mine/discount/number")
    Observable<String> getDiscountCount(@QueryMap Map<String, String> options);

    @POST("apiv2/v3/mine/reward/point/daily")
    Observable<String> claimDailyPoints();

    @GET("apiv2/mine/order")
    Observable<String> listOrders(@QueryMap Map<String, String> options);

    /**
     * The order number goes in the path here and in getOrderAddress, while deleteOrder has no path
     * id and sends only a body to apiv2/mine/order.
     */
    @GET("apiv2/mine/order/{order_no}")
    Observable<String> getOrder(@Path("order_no") String orderNo);

    @HTTP(hasBody = true, method = "DELETE", path = "apiv2/mine/order")
    Observable<String> deleteOrder(@Body RequestBody body);

    @GET("apiv2/mine/order/address/{order_no}")
    Observable<String> getOrderAddress(@Path("order_no") String orderNo);

    @POST("apiv2/v2/mine/psn")
    Observable<String> postMinePsn(@Body RequestBody body);

    @GET("apiv2/steam/game/list")
    Observable<String> listSteamGames(@QueryMap Map<String, String> options);

    @GET("apiv2/mine/message/comment")
    Observable<String> listCommentMessages(@QueryMap Map<String, String> options);

    /**
     * Shares this path with bindSteamPlayer's POST, which has no body, so the steamid segment is
     * that POST's only input.
     */
    @GET("apiv2/steam/player/{steamid}")
    Observable<String> getSteamPlayer(@Path("steamid") String steamid);

    @POST("apiv2/steam/player/{steamid}")
    Observable<String> bindSteamPlayer(@Path("steamid") String steamid);

    /**
     * Sends a DELETE with neither a path id nor a body, whereas bindSteam posts a body to
     * apiv2/steam/bind.
     */
    @DELETE("apiv2/steam/unbind")
    Observable<String> unbindSteam();

    @POST("apiv2/steam/bind")
    Observable<String> bindSteam(@Body RequestBody body);

    @GET("apiv2/steam/achievement/list")
    Observable<String> listSteamAchievements(@QueryMap Map<String, String> options);

    @POST("apiv2/v3/member/wish")
    Observable<String> addWish(@Body RequestBody body);

    @GET("apiv2/v2/mine/psn/title")
    Observable<String> listPsnTitles(@QueryMap Map<String, String> options);

    @GET("apiv2/v2/psn/trophy/{trophy_id}")
    Observable<String> getPsnTrophy(@Path("trophy_id") String trophyId);

    @GET("apiv2/v2/mine/psn/info/{psn_id}")
    Observable<String> getPsnInfo(@Path("psn_id") String psnId);

    /**
     * Uses the same path as getPsnInfo and sends no body, so the psn_id segment is this POST's
     * only input.
     */
    @POST("apiv2/v2/mine/psn/info/{psn_id}")
    Observable<String> updatePsnInfo(@Path("psn_id") String psnId);

    @GET("apiv2/v2/psn/game/{npwr_id}")
    Observable<String> getPsnGame(@Path("npwr_id") String npwrId);

    @GET("apiv2/v2/mine/psn/progress")
    Observable<String> getPsnProgress(@QueryMap Map<String, String> options);

    @POST("apiv2/v2/psn/unique")
    Observable<String> createPsnUnique();

    /**
     * verifyPsn POSTs to and getPsnVerification GETs the same path, and neither takes arguments.
     */
    @POST("apiv2/v2/psn/verification")
    Observable<String> verifyPsn();

    @GET("apiv2/v2/psn/verification")
    Observable<String> getPsnVerification();

    @GET("apiv2/system/notice/list")
    Observable<String> listNotices(@QueryMap Map<String, String> options);

    @GET("apiv2/feedback/type/list")
    Observable<String> listFeedbackTypes();

    @GET("apiv2/v3/member/review")
    Observable<String> listMemberReviews(@QueryMap Map<String, String> options);

    @GET("apiv2/order/checkout")
    Observable<String> getCheckout(@QueryMap Map<String, String> options);

    @GET("apiv2/v2/blindbox/deliver/address")
    Observable<String> getDeliverAddress();

    @GET("apiv2/v2/blindbox/deliver")
    Observable<String> listDeliveries(@QueryMap Map<String, String> options);

    @GET("apiv2/v2/blindbox/deliver/{id}")
    Observable<String> getDelivery(@Path("id") String id);

    /**
     * Uses the same path as getDelivery, which reads it; this POST sends the caller's body for
     * that id.
     */
    @POST("apiv2/v2/blindbox/deliver/{id}")
    Observable<String> updateDelivery(@Path("id") String id, @Body RequestBody body);

    @GET("apiv2/v2/blindbox/mine/supply")
    Observable<String> listSupplies(@QueryMap Map<String, String> options);

    @GET("apiv2/v3/voucher/synthetic/prize")
    Observable<String> listSyntheticPrizes(@QueryMap Map<String, String> options);

    @POST("apiv2/v3/voucher/synthetic/choose")
    Observable<String> chooseSyntheticVoucher(@Body RequestBody body);

    @POST("apiv2/cap/store/{id}")
    Observable<String> updateStore(@Path("id") String id, @Body RequestBody body);

    @GET("apiv2/v3/member/wish/number")
    Observable<String> getWishCount(@QueryMap Map<String, String> options);

    @POST("apiv2/v3/member/logout")
    Observable<String> logout();

    @GET("apiv2/v3/member/wish")
    Observable<String> listWishes(@QueryMap Map<String, String> options);

    @PATCH("apiv2/v3/member/wish")
    Observable<String> updateWish(@Body RequestBody body);

    /**
     * apiv2/v3/member/product is read here, DELETEd with a body by deleteProduct and POSTed to by
     * markAsRead, and getProductCount reads its number sub-path.
     */
    @GET("apiv2/v3/member/product")
    Observable<String> listProducts(@QueryMap Map<String, String> params);

    @GET("apiv2/v3/member/product/number")
    Observable<String> getProductCount();

    @POST("apiv2/v3/member/platform")
    Observable<String> bindMemberPlatform(@Body RequestBody body);

    @HTTP(hasBody = true, method = "DELETE", path = "apiv2/v3/member/wish")
    Observable<String> deleteWish(@Body RequestBody body);

    /**
     * Uses the same PATCH path as MainApi.updateUserInfo.
     */
    @PATCH("apiv2/mine/account")
    Observable<String> updateMyAccount(@Body RequestBody body);

    @HTTP(hasBody = true, method = "DELETE", path = "apiv2/v3/member/product")
    Observable<String> deleteProduct(@Body RequestBody body);

    @POST("apiv2/v3/member/product")
    Observable<String> markAsRead(@Body RequestBody body);
}
