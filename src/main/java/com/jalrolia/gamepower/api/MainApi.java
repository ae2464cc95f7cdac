package com.jalrolia.gamepower.api;

import c.a.k;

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
    k<String> getPromotionOverview();

    @GET("apiv2/v2/article/comment/number")
    k<String> getArticleCommentCount(@QueryMap Map<String, String> options);

    @GET("apiv2/v3/product/promotion")
    k<String> listPromotions(@QueryMap Map<String, String> options);

    @POST("apiv2/mine/article")
    k<String> postMyArticle(@Body RequestBody body);

    /**
     * Same method and path as updateMyAccount in MemberApi.
     */
    @PATCH("apiv2/mine/account")
    k<String> updateAccount(@Body RequestBody body);

    @HTTP(hasBody = true, method = "DELETE", path = "apiv2/mine/attention")
    k<String> deleteAttention(@Body RequestBody body);

    @GET("apiv2/v3/comment/{id}")
    k<String> getCommentById(@Path("id") int id, @QueryMap Map<String, String> options);

    /**
     * An int path value is written into the URL as its decimal string.
     */
    @POST("apiv2/v3/comment/{id}")
    k<String> postComment(@Path("id") int id, @Body RequestBody body);

    @GET("apiv2/mine/message")
    k<String> listMessages(@QueryMap Map<String, String> options);

    @GET("apiv2/v3/fgame")
    k<String> listFgames(@QueryMap Map<String, String> options);

    @GET("apiv2/v3/comment/{type}/{id}")
    k<String> listCommentsByTarget(@Path("type") int type, @Path("id") int id, @QueryMap Map<String, String> options);

    @GET("apiv2/banner/list")
    k<String> listBanners(@QueryMap Map<String, String> options);

    @GET("apiv2/v2/home/article/{id}")
    k<String> getHomeArticle(@Path("id") int id);

    @GET("apiv2/v2/discount/condition")
    k<String> getDiscountCondition();

    @POST("apiv2/v3/login/wechat")
    k<String> loginByWechat(@Body RequestBody body);

    @POST("apiv2/v2/login/qq")
    k<String> loginByQq(@Body RequestBody body);

    @POST("apiv2/user/qq")
    k<String> bindQq(@Body RequestBody body);

    @GET("apiv2/v2/blind-box/list")
    k<String> listBlindBoxes(@QueryMap Map<String, String> options);

    /**
     * This POST has no body parameter, so Retrofit sends an empty request body. The type is passed
     * only in the path.
     */
    @POST("apiv2/task/share/{type}")
    k<String> shareTask(@Path("type") int type);

    @GET("apiv2/comment/{id}")
    k<String> getComment(@Path("id") int id);

    @DELETE("apiv2/comment/{id}")
    k<String> deleteComment(@Path("id") int id);

    /**
     * GET, POST, PUT and DELETE all share this path, and only the method tells them apart. The id
     * is a String here but an int in listCommentsByGame, and both give the same segment for the
     * same digits.
     */
    @DELETE("apiv2/v3/game/{gameId}/comment")
    k<String> deleteGameComment(@Path("gameId") String pk);

    /**
     * Despite the name, this is sent as a POST with a body.
     */
    @POST("apiv2/feedback/info")
    k<String> getFeedbackInfo(@Body RequestBody body);

    @POST("apiv2/v3/user/wechat")
    k<String> bindWechat(@Body RequestBody body);

    @GET("apiv2/cap/store/category")
    k<String> listStoreCategories(@QueryMap Map<String, String> options);

    @POST("apiv2/v2/login/phone")
    k<String> loginByPhone(@Body RequestBody body);

    @POST("apiv2/login/sendCode")
    k<String> sendLoginCode(@Body RequestBody body);

    @GET("apiv2/index/banner")
    k<String> listIndexBanners(@QueryMap Map<String, String> options);

    @GET("apiv2/v3/mine/comment")
    k<String> listMyGameComments(@QueryMap Map<String, String> options);

    @GET("apiv2/welfare/config")
    k<String> getWelfareConfig();

    @GET("apiv2/v2/game/condition")
    k<String> getGameCondition();

    @Multipart
    @POST("apiv2/tool/upload")
    k<String> uploadFiles(@Part List<MultipartBody.Part> files);

    @Multipart
    @POST("apiv2/tool/bulkUpload")
    k<String> bulkUploadFiles(@Part List<MultipartBody.Part> files);

    @POST("apiv2/v2/tool/bulkUpload")
    @Multipart
    k<String> bulkUploadFilesV2(@Part List<MultipartBody.Part> files);

    @GET("apiv2/v4/index/tab")
    k<String> getIndexTabs();

    @POST("apiv2/home/operate")
    k<String> operateHome(@Body RequestBody body);

    @GET("apiv2/v4/home/article")
    k<String> listHomeArticles(@QueryMap Map<String, String> options);

    @POST("apiv2/home/report")
    k<String> reportHome(@Body RequestBody body);

    @GET("apiv2/v2/mine/game/list")
    k<String> listMyGames(@QueryMap Map<String, String> options);

    @GET("apiv2/config/latest-vercode-android")
    k<String> getLatestVersionCode();

    @GET("apiv2/game/article")
    k<String> listGameArticles(@QueryMap Map<String, String> options);

    @GET("apiv2/v4/search/game")
    k<String> searchGames(@QueryMap Map<String, String> options);

    @GET("apiv2/v4/search/article")
    k<String> searchArticles(@QueryMap Map<String, String> options);

    /**
     * The same path also accepts a POST through postRecommendation.
     */
    @GET("apiv2/home/recomment")
    k<String> listRecommendations(@QueryMap Map<String, String> options);

    @GET("apiv2/cap/category-list")
    k<String> listCategories();

    @GET("apiv2/tool/url-meta")
    k<String> getUrlMeta(@QueryMap Map<String, String> options);

    @GET("apiv2/v4/about/article/list")
    k<String> listAboutArticles(@QueryMap Map<String, String> options);

    @GET("apiv2/v4/mine/collection")
    k<String> listCollections(@QueryMap Map<String, String> options);

    /**
     * This id is a String, while the other comment endpoints take int ids.
     */
    @POST("apiv2/v3/group/comment/{id}")
    k<String> postGroupComment(@Path("id") String id, @Body RequestBody body);

    @GET("apiv2/v4/search/hot")
    k<String> getHotSearches();

    @GET("apiv2/v4/mine/history")
    k<String> listHistory(@QueryMap Map<String, String> options);

    @HTTP(hasBody = true, method = "DELETE", path = "apiv2/v4/mine/history")
    k<String> deleteHistory(@Body RequestBody body);

    @GET("apiv2/news")
    k<String> getNews();

    @POST("apiv2/v3/game/comment/operate")
    k<String> operateGameComment(@Body RequestBody body);

    @POST("apiv2/user/phone")
    k<String> bindPhone(@Body RequestBody body);

    @GET("apiv2/v3/game/{gameId}/comment")
    k<String> listCommentsByGame(@Path("gameId") int gameId, @QueryMap Map<String, String> options);

    /**
     * DELETE with a body on the same path that listMyArticles reads and postMyArticle writes.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "apiv2/mine/article")
    k<String> deleteMyArticle(@Body RequestBody body);

    @POST("apiv2/v3/game/{gameId}/comment")
    k<String> postGameComment(@Path("gameId") String pk, @Body RequestBody body);

    @PUT("apiv2/v3/game/{gameId}/comment")
    k<String> updateGameComment(@Path("gameId") String gameId, @Body RequestBody body);

    @GET("apiv2/v4/member/group/article")
    k<String> listGroupArticles(@QueryMap Map<String, String> options);

    @POST("apiv2/home/recomment")
    k<String> postRecommendation(@Body RequestBody body);

    @GET("apiv2/mine/article")
    k<String> listMyArticles(@QueryMap Map<String, String> options);

    @GET("apiv2/mine/coupon")
    k<String> listCoupons(@QueryMap Map<String, String> options);

    @POST("apiv2/v3/psn/trophy/comment/{id}")
    k<String> postTrophyComment(@Path("id") String id, @Body RequestBody body);

    @GET("apiv2/v3/psn/trophy/comment/{id}")
    k<String> getTrophyComments(@Path("id") String id, @QueryMap Map<String, String> options);

    @GET("apiv2/member/userinfo")
    k<String> getMemberUserInfo(@QueryMap Map<String, String> options);

    @GET("apiv2/v2/blind-box/message/list")
    k<String> listBlindBoxMessages();

    @GET("apiv2/v3/game/comment/list")
    k<String> listGameComments(@QueryMap Map<String, String> options);

    @GET("apiv2/entrance/list")
    k<String> listEntrances(@QueryMap Map<String, String> options);

    @GET("apiv2/v3/game/list")
    k<String> listGames(@QueryMap Map<String, String> options);

    @GET("apiv2/mine/attention")
    k<String> listAttentions(@QueryMap Map<String, String> options);

    @GET("apiv2/special/sale")
    k<String> listSpecialSales(@QueryMap Map<String, String> options);

    @GET("apiv2/v3/login/userinfo")
    k<String> getUserInfo();

    @GET("apiv2/config")
    k<String> getConfig();

    @GET("apiv2/v3/game/index")
    k<String> getGameIndex(@QueryMap Map<String, String> options);

    /**
     * POST with no body parameter, so an empty body is sent.
     */
    @POST("apiv2/login/renew")
    k<String> renewLogin();

    @GET("apiv2/index/entrance")
    k<String> listIndexEntrances(@QueryMap Map<String, String> options);

}
