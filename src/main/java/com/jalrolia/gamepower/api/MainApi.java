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

/**
 * Every path lacks a leading slash, so it resolves under the path of the base URL. Every method
 * declares String as its response type, so the Retrofit instance needs a converter that can
 * produce String.
 */
public interface MainApi {
    @GET("apiv2/product/promotion/overview")
    Observable<String> getPromotionOverview();

    @GET("apiv2/v2/article/comment/number")
    Observable<String> getArticleCommentCount(@QueryMap Map<String, String> options);

    @GET("apiv2/v3/product/promotion")
    Observable<String> listPromotions(@QueryMap Map<String, String> options);

    @POST("apiv2/mine/article")
    Observable<String> postMyArticle(@Body RequestBody body);

    /**
     * Same method and path as updateMyAccount in MemberApi.
     */
    @PATCH("apiv2/mine/account")
    Observable<String> updateAccount(@Body RequestBody body);

    @HTTP(hasBody = true, method = "DELETE", path = "apiv2/mine/attention")
    Observable<String> deleteAttention(@Body RequestBody body);

    @GET("apiv2/v3/comment/{id}")
    Observable<String> getCommentById(@Path("id") int id, @QueryMap Map<String, String> options);

    /**
     * An int path value is written into the URL as its decimal string.
     */
    @POST("apiv2/v3/comment/{id}")
    Observable<String> postComment(@Path("id") int id, @Body RequestBody body);

    @GET("apiv2/mine/message")
    Observable<String> listMessages(@QueryMap Map<String, String> options);

    @GET("apiv2/v3/fgame")
    Observable<String> listFgames(@QueryMap Map<String, String> options);

    @GET("apiv2/v3/comment/{type}/{id}")
    Observable<String> listCommentsByTarget(@Path("type") int type, @Path("id") int id, @QueryMap Map<String, String> options);

    @GET("apiv2/banner/list")
    Observable<String> listBanners(@QueryMap Map<String, String> options);

    @GET("apiv2/v2/home/article/{id}")
    Observable<String> getHomeArticle(@Path("id") int id);

    @GET("apiv2/v2/discount/condition")
    Observable<String> getDiscountCondition();

    @POST("apiv2/v3/login/wechat")
    Observable<String> loginByWechat(@Body RequestBody body);

    @POST("apiv2/v2/login/qq")
    Observable<String> loginByQq(@Body RequestBody body);

    @POST("apiv2/user/qq")
    Observable<String> bindQq(@Body RequestBody body);

    @GET("apiv2/v2/blind-box/list")
    Observable<String> listBlindBoxes(@QueryMap Map<String, String> options);

    /**
     * This POST has no body parameter, so Retrofit sends an empty request body. The type is passed
     * only in the path.
     */
    @POST("apiv2/task/share/{type}")
    Observable<String> shareTask(@Path("type") int type);

    @GET("apiv2/comment/{id}")
    Observable<String> getComment(@Path("id") int id);

    @DELETE("apiv2/comment/{id}")
    Observable<String> deleteComment(@Path("id") int id);

    /**
     * GET, POST, PUT and DELETE all share this path, and only the method tells them apart. The id
     * is a String here but an int in listCommentsByGame, and both give the same segment for the
     * same digits.
     */
    @DELETE("apiv2/v3/game/{gameId}/comment")
    Observable<String> deleteGameComment(@Path("gameId") String pk);

    /**
     * Despite the name, this is sent as a POST with a body.
     */
    @POST("apiv2/feedback/info")
    Observable<String> getFeedbackInfo(@Body RequestBody body);

    @POST("apiv2/v3/user/wechat")
    Observable<String> bindWechat(@Body RequestBody body);

    @GET("apiv2/cap/store/category")
    Observable<String> listStoreCategories(@QueryMap Map<String, String> options);

    @POST("apiv2/v2/login/phone")
    Observable<String> loginByPhone(@Body RequestBody body);

    @POST("apiv2/login/sendCode")
    Observable<String> sendLoginCode(@Body RequestBody body);

    @GET("apiv2/index/banner")
    Observable<String> listIndexBanners(@QueryMap Map<String, String> options);

    @GET("apiv2/v3/mine/comment")
    Observable<String> listMyGameComments(@QueryMap Map<String, String> options);

    @GET("apiv2/welfare/config")
    Observable<String> getWelfareConfig();

    @GET("apiv2/v2/game/condition")
    Observable<String> getGameCondition();

    @Multipart
    @POST("apiv2/tool/upload")
    Observable<String> uploadFiles(@Part List<MultipartBody.Part> files);

    @Multipart
    @POST("apiv2/tool/bulkUpload")
    Observable<String> bulkUploadFiles(@Part List<MultipartBody.Part> files);

    @POST("apiv2/v2/tool/bulkUpload")
    @Multipart
    Observable<String> bulkUploadFilesV2(@Part List<MultipartBody.Part> files);

    @GET("apiv2/v4/index/tab")
    Observable<String> getIndexTabs();

    @POST("apiv2/home/operate")
    Observable<String> operateHome(@Body RequestBody body);

    @GET("apiv2/v4/home/article")
    Observable<String> listHomeArticles(@QueryMap Map<String, String> options);

    @POST("apiv2/home/report")
    Observable<String> reportHome(@Body RequestBody body);

    @GET("apiv2/v2/mine/game/list")
    Observable<String> listMyGames(@QueryMap Map<String, String> options);

    @GET("apiv2/config/latest-vercode-android")
    Observable<String> getLatestVersionCode();

    @GET("apiv2/game/article")
    Observable<String> listGameArticles(@QueryMap Map<String, String> options);

    @GET("apiv2/v4/search/game")
    Observable<String> searchGames(@QueryMap Map<String, String> options);

    @GET("apiv2/v4/search/article")
    Observable<String> searchArticles(@QueryMap Map<String, String> options);

    /**
     * The same path also accepts a POST through postRecommendation.
     */
    @GET("apiv2/home/recomment")
    Observable<String> listRecommendations(@QueryMap Map<String, String> options);

    @GET("apiv2/cap/category-list")
    Observable<String> listCategories();

    @GET("apiv2/tool/url-meta")
    Observable<String> getUrlMeta(@QueryMap Map<String, String> options);

    @GET("apiv2/v4/about/article/list")
    Observable<String> listAboutArticles(@QueryMap Map<String, String> options);

    @GET("apiv2/v4/mine/collection")
    Observable<String> listCollections(@QueryMap Map<String, String> options);

    /**
     * This id is a String, while the other comment endpoints take int ids.
     */
    @POST("apiv2/v3/group/comment/{id}")
    Observable<String> postGroupComment(@Path("id") String id, @Body RequestBody body);

    @GET("apiv2/v4/search/hot")
    Observable<String> getHotSearches();

    @GET("apiv2/v4/mine/history")
    Observable<String> listHistory(@QueryMap Map<String, String> options);

    @HTTP(hasBody = true, method = "DELETE", path = "apiv2/v4/mine/history")
    Observable<String> deleteHistory(@Body RequestBody body);

    @GET("apiv2/news")
    Observable<String> getNews();

    @POST("apiv2/v3/game/comment/operate")
    Observable<String> operateGameComment(@Body RequestBody body);

    @POST("apiv2/user/phone")
    Observable<String> bindPhone(@Body RequestBody body);

    @GET("apiv2/v3/game/{gameId}/comment")
    Observable<String> listCommentsByGame(@Path("gameId") int gameId, @QueryMap Map<String, String> options);

    /**
     * DELETE with a body on the same path that listMyArticles reads and postMyArticle writes.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "apiv2/mine/article")
    Observable<String> deleteMyArticle(@Body RequestBody body);

    @POST("apiv2/v3/game/{gameId}/comment")
    Observable<String> postGameComment(@Path("gameId") String pk, @Body RequestBody body);

    @PUT("apiv2/v3/game/{gameId}/comment")
    Observable<String> updateGameComment(@Path("gameId") String gameId, @Body RequestBody body);

    @GET("apiv2/v4/member/group/article")
    Observable<String> listGroupArticles(@QueryMap Map<String, String> options);

    @POST("apiv2/home/recomment")
    Observable<String> postRecommendation(@Body RequestBody body);

    @GET("apiv2/mine/article")
    Observable<String> listMyArticles(@QueryMap Map<String, String> options);

    @GET("apiv2/mine/coupon")
    Observable<String> listCoupons(@QueryMap Map<String, String> options);

    @POST("apiv2/v3/psn/trophy/comment/{id}")
    Observable<String> postTrophyComment(@Path("id") String id, @Body RequestBody body);

    @GET("apiv2/v3/psn/trophy/comment/{id}")
    Observable<String> getTrophyComments(@Path("id") String id, @QueryMap Map<String, String> options);

    @GET("apiv2/member/userinfo")
    Observable<String> getMemberUserInfo(@QueryMap Map<String, String> options);

    @GET("apiv2/v2/blind-box/message/list")
    Observable<String> listBlindBoxMessages();

    @GET("apiv2/v3/game/comment/list")
    Observable<String> listGameComments(@QueryMap Map<String, String> options);

    @GET("apiv2/entrance/list")
    Observable<String> listEntrances(@QueryMap Map<String, String> options);

    @GET("apiv2/v3/game/list")
    Observable<String> listGames(@QueryMap Map<String, String> options);

    @GET("apiv2/mine/attention")
    Observable<String> listAttentions(@QueryMap Map<String, String> options);

    @GET("apiv2/special/sale")
    Observable<String> listSpecialSales(@QueryMap Map<String, String> options);

    @GET("apiv2/v3/login/userinfo")
    Observable<String> getUserInfo();

    @GET("apiv2/config")
    Observable<String> getConfig();

    @GET("apiv2/v3/game/index")
    Observable<String> getGameIndex(@QueryMap Map<String, String> options);

    /**
     * POST with no body parameter, so an empty body is sent.
     */
    @POST("apiv2/login/renew")
    Observable<String> renewLogin();

    @GET("apiv2/index/entrance")
    Observable<String> listIndexEntrances(@QueryMap Map<String, String> options);

}
