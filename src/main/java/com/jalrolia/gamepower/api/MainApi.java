/*
 * Declares the main backend's Retrofit endpoints for articles, comments, discounts, login, uploads
 * and account data, each returning the raw response body as an Observable<String>. Write calls
 * take a RequestBody that the caller builds, so the caller sets the media type and encoding.
 * Several methods share one path and differ only by HTTP method, so the verb decides whether a
 * call reads, creates, updates or removes. Query maps are appended as query parameters, and
 * Retrofit rejects a null map or a null key or value.
 */
package com.jalrolia.gamepower.api;

import io.reactivex.Observable;


import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

public interface MainApi {
    @GET("apiv2/product/promotion/overview")
    Observable<String> getDiscountPlatforms();

    @GET("apiv2/v2/article/comment/number")
    Observable<String> getStringValue(@QueryMap Map<String, String> options);

    @GET("apiv2/v3/product/promotion")
    Observable<String> getDiscountGamesByMap(@QueryMap Map<String, String> options);

    @POST("apiv2/mine/article")
    Observable<String> publishArticle(@Body RequestBody body);

    /**
     * Uses the same PATCH path as MemberApi.updateMyAccount, so both send an account update to one
     * endpoint.
     */
    @PATCH("apiv2/mine/account")
    Observable<String> updateUserInfo(@Body RequestBody body);

    @HTTP(hasBody = true, method = "DELETE", path = "apiv2/mine/attention")
    Observable<String> postForSuccess(@Body RequestBody body);

    /**
     * Shares apiv2/v3/comment/{id} with postUnreadCount, which POSTs there. getGameCommentsPaged
     * adds a type segment: type 2 and id 15 give apiv2/v3/comment/2/15, while id 15 here gives
     * apiv2/v3/comment/15.
     */
    @GET("apiv2/v3/comment/{id}")
    Observable<String> getCommentsByGame(@Path("id") int id, @QueryMap Map<String, String> options);

    @POST("apiv2/v3/comment/{id}")
    Observable<String> postUnreadCount(@Path("id") int id, @Body RequestBody body);

    @GET("apiv2/mine/message")
    Observable<String> getMessages(@QueryMap Map<String, String> options);

    @GET("apiv2/v3/fgame")
    Observable<String> getDiscountGamesByTag(@QueryMap Map<String, String> options);

    @GET("apiv2/v3/comment/{type}/{id}")
    Observable<String> getGameCommentsPaged(@Path("type") int type, @Path("id") int id, @QueryMap Map<String, String> options);

    @GET("apiv2/banner/list")
    Observable<String> getSubjects(@QueryMap Map<String, String> options);

    @GET("apiv2/v2/home/article/{id}")
    Observable<String> getArticleDetail(@Path("id") int id);

    @GET("apiv2/v2/discount/condition")
    Observable<String> getGameFilters();

    /**
     * WeChat login posts under v3, QQ and phone login under v2, and password login under an
     * unversioned path, and each sends a body the caller builds.
     */
    @POST("apiv2/v3/login/wechat")
    Observable<String> loginByWechat(@Body RequestBody body);

    @POST("apiv2/v2/login/qq")
    Observable<String> loginByCode(@Body RequestBody body);

    /**
     * One of three sibling user paths: this one posts to user/qq, postDetailMap to v3/user/wechat
     * and postProfileMap to user/phone.
     */
    @POST("apiv2/user/qq")
    Observable<String> postSummaryMap(@Body RequestBody body);

    @GET("apiv2/v2/blind-box/list")
    Observable<String> getSupplyBoxes(@QueryMap Map<String, String> options);

    /**
     * Has no body parameter, so Retrofit sends an empty POST body and only the type segment
     * carries data; for example, type 3 calls apiv2/task/share/3.
     */
    @POST("apiv2/task/share/{type}")
    Observable<String> collectArticle(@Path("type") int type);

    @GET("apiv2/comment/{id}")
    Observable<String> getGameComment(@Path("id") int id);

    /**
     * Sends a DELETE without a body on the same path getGameComment reads, so the id in the path
     * is the only input.
     */
    @DELETE("apiv2/comment/{id}")
    Observable<String> toggleById(@Path("id") int id);

    /**
     * GET, POST, PUT and DELETE all share this path, and only the method tells them apart. The id
     * is a String here but an int in getGameDetailComments, and both give the same segment for the
     * same digits.
     */
    @DELETE("apiv2/v3/game/{gameId}/comment")
    Observable<String> deleteItem(@Path("gameId") String pk);

    @POST("apiv2/feedback/info")
    Observable<String> submitFeedback(@Body RequestBody body);

    @POST("apiv2/v3/user/wechat")
    Observable<String> postDetailMap(@Body RequestBody body);

    @GET("apiv2/cap/store/category")
    Observable<String> getMallProducts(@QueryMap Map<String, String> options);

    @POST("apiv2/v2/login/phone")
    Observable<String> loginByPhone(@Body RequestBody body);

    @POST("apiv2/login/sendCode")
    Observable<String> postSuccessF(@Body RequestBody body);

    @GET("apiv2/index/banner")
    Observable<String> getBanners(@QueryMap Map<String, String> options);

    @GET("apiv2/v3/mine/comment")
    Observable<String> getMineComments(@QueryMap Map<String, String> options);

    @GET("apiv2/welfare/config")
    Observable<String> getWelfare();

    @GET("apiv2/v2/game/condition")
    Observable<String> getGameFilterOptions();

    @Multipart
    @POST("apiv2/tool/upload")
    Observable<String> uploadImage(@Part List<MultipartBody.Part> files);

    @Multipart
    @POST("apiv2/tool/bulkUpload")
    Observable<String> uploadImages(@Part List<MultipartBody.Part> files);

    /**
     * Retrofit ignores annotation order, so this is multipart just like uploadImages, only on the
     * v2 path.
     */
    @POST("apiv2/v2/tool/bulkUpload")
    @Multipart
    Observable<String> uploadImageList(@Part List<MultipartBody.Part> files);

    @GET("apiv2/v4/index/tab")
    Observable<String> getNavTabs();

    @POST("apiv2/home/operate")
    Observable<String> setPreference(@Body RequestBody body);

    @GET("apiv2/v4/home/article")
    Observable<String> getArticlesPaged(@QueryMap Map<String, String> options);

    @POST("apiv2/home/report")
    Observable<String> submitReport(@Body RequestBody body);

    @GET("apiv2/v2/mine/game/list")
    Observable<String> getDiscountGamesByPrice(@QueryMap Map<String, String> options);

    @GET("apiv2/config/latest-vercode-android")
    Observable<String> checkUpdate();

    @GET("apiv2/game/article")
    Observable<String> getArticlesByCategory(@QueryMap Map<String, String> options);

    @GET("apiv2/v4/search/game")
    Observable<String> getDiscountGames(@QueryMap Map<String, String> options);

    @GET("apiv2/v4/search/article")
    Observable<String> getArticlesByParams(@QueryMap Map<String, String> options);

    /**
     * The same path also accepts a POST through changeSettings.
     */
    @GET("apiv2/home/recomment")
    Observable<String> getArticleList(@QueryMap Map<String, String> options);

    @GET("apiv2/cap/category-list")
    Observable<String> getTabs();

    @GET("apiv2/tool/url-meta")
    Observable<String> getLinkInfo(@QueryMap Map<String, String> options);

    @GET("apiv2/v4/about/article/list")
    Observable<String> listArticlesByFilter(@QueryMap Map<String, String> options);

    @GET("apiv2/v4/mine/collection")
    Observable<String> getArticlesByIds(@QueryMap Map<String, String> options);

    /**
     * Retrofit URL-encodes the String id into the path, so a value such as a/b becomes a%2Fb and
     * stays one segment.
     */
    @POST("apiv2/v3/group/comment/{id}")
    Observable<String> postCountById(@Path("id") String id, @Body RequestBody body);

    @GET("apiv2/v4/search/hot")
    Observable<String> getSearchHot();

    @GET("apiv2/v4/mine/history")
    Observable<String> getArticlesByUser(@QueryMap Map<String, String> options);

    @HTTP(hasBody = true, method = "DELETE", path = "apiv2/v4/mine/history")
    Observable<String> submitFavorite(@Body RequestBody body);

    @GET("apiv2/news")
    Observable<String> getHomeHot();

    @POST("apiv2/v3/game/comment/operate")
    Observable<String> submitReview(@Body RequestBody body);

    @POST("apiv2/user/phone")
    Observable<String> postProfileMap(@Body RequestBody body);

    @GET("apiv2/v3/game/{gameId}/comment")
    Observable<String> getGameDetailComments(@Path("gameId") int gameId, @QueryMap Map<String, String> options);

    /**
     * DELETE with a body on the same path that getMinePublishList reads and publishArticle writes.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "apiv2/mine/article")
    Observable<String> postRequest(@Body RequestBody body);

    @POST("apiv2/v3/game/{gameId}/comment")
    Observable<String> postByKey(@Path("gameId") String pk, @Body RequestBody body);

    @PUT("apiv2/v3/game/{gameId}/comment")
    Observable<String> updateItem(@Path("gameId") String gameId, @Body RequestBody body);

    @GET("apiv2/v4/member/group/article")
    Observable<String> getArticlesByTopic(@QueryMap Map<String, String> options);

    @POST("apiv2/home/recomment")
    Observable<String> changeSettings(@Body RequestBody body);

    @GET("apiv2/mine/article")
    Observable<String> getMinePublishList(@QueryMap Map<String, String> options);

    @GET("apiv2/mine/coupon")
    Observable<String> getMineDiscounts(@QueryMap Map<String, String> options);

    /**
     * Shares apiv2/v3/psn/trophy/comment/{id} with getGameComments, using a POST with a body here
     * and a GET with a query map there.
     */
    @POST("apiv2/v3/psn/trophy/comment/{id}")
    Observable<String> postCountByKey(@Path("id") String id, @Body RequestBody body);

    @GET("apiv2/v3/psn/trophy/comment/{id}")
    Observable<String> getGameComments(@Path("id") String id, @QueryMap Map<String, String> options);

    @GET("apiv2/member/userinfo")
    Observable<String> getPersonalInfo(@QueryMap Map<String, String> options);

    @GET("apiv2/v2/blind-box/message/list")
    Observable<String> getBlindBoxBuyers();

    @GET("apiv2/v3/game/comment/list")
    Observable<String> listGameComments(@QueryMap Map<String, String> options);

    @GET("apiv2/entrance/list")
    Observable<String> getSubjectsByMap(@QueryMap Map<String, String> options);

    @GET("apiv2/v3/game/list")
    Observable<String> listGames(@QueryMap Map<String, String> options);

    /**
     * Reads apiv2/mine/attention, the same path that postForSuccess sends a DELETE with a body to.
     */
    @GET("apiv2/mine/attention")
    Observable<String> getDiscountGamesBySale(@QueryMap Map<String, String> options);

    @GET("apiv2/special/sale")
    Observable<String> getSpecialSales(@QueryMap Map<String, String> options);

    @GET("apiv2/v3/login/userinfo")
    Observable<String> getUserInfo();

    @GET("apiv2/config")
    Observable<String> getConfig();

    @GET("apiv2/v3/game/index")
    Observable<String> listGameIndex(@QueryMap Map<String, String> options);

    /**
     * Takes no parameters, so Retrofit sends an empty request body to apiv2/login/renew.
     */
    @POST("apiv2/login/renew")
    Observable<String> getShareText();

    @GET("apiv2/index/entrance")
    Observable<String> getHeadlineEntrances(@QueryMap Map<String, String> options);

    @POST("apiv2/login/password")
    Observable<String> loginByPassword(@Body RequestBody body);

    @POST("apiv2/login/register")
    Observable<String> register(@Body RequestBody body);
}
