/*
 * Declares Retrofit endpoints for posts and groups: list, detail, comment, publish, video check
 * and follow calls. Every method returns the raw response body as an Observable<String>, so the
 * caller parses the JSON itself, and no request is sent until that Observable is subscribed. Paths
 * have no leading slash, so Retrofit resolves them under the base URL of the instance that builds
 * this interface.
 */
package com.jalrolia.gamepower.api;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;




import java.util.Map;

/**
 * A Map argument is sent with each entry as a query parameter, and an {id} path takes an int id.
 * The POST calls send the caller's prebuilt RequestBody unchanged, so its content type and
 * encoding are set where it is built.
 */
public interface ArticleApi {
    /*
     * 推荐贴子列表
     * */
    @GET("apiv2/v2/group/recommend/list")
    Observable<String> getRecommendList();

    /*
     * 关注贴子列表
     * */
    @GET("apiv2/v2/group/attent/list")
    Observable<String> getAttentList(@QueryMap Map<String, String> params);

    /*
     * 热门贴子列表
     * */
    @GET("apiv2/v2/group/hot/list")
    Observable<String> getHotList(@QueryMap Map<String, String> params);

    /*
     * 新鲜事贴子列表
     * */
    @GET("apiv2/v2/group/recent/list")
    Observable<String> getRecentList();


    /*
     * 贴子回复列表
     * */
    @GET("apiv2/v3/group/{id}/comment")
    Observable<String> getComments(@Path("id") int id, @QueryMap Map<String, String> params);

    /**
     * 贴子详情
     */
    @GET("apiv2/v3/group/article/{id}")
    Observable<String> getArticle(@Path("id") int pid);

    /**
     * 置顶帖子
     */
    @GET("apiv2/v2/group/article/top")
    Observable<String> getTopArticles(@QueryMap Map<String, String> params);

    /**
     * 帖子列表
     */
    @GET("apiv2/v4/group/article/list")
    Observable<String> getArticleList(@QueryMap Map<String, String> params);

    /**
     * 我的帖子列表
     */
    @GET("apiv2/v4/mine/group/article")
    Observable<String> getMineArticles(@QueryMap Map<String, String> params);

    /**
     * 发表帖子
     */
    @POST("apiv2/v3/group/article")
    Observable<String> publishArticle(@Body RequestBody body);

    /**
     * 校验视频
     */
    @POST("apiv2/v3/group/check/video")
    Observable<String> checkVideo(@Body RequestBody body);

    /**
     * 圈子分类列表
     */
    @GET("apiv2/v2/group/tab/list")
    Observable<String> getTabList();

    /**
     * 圈子列表
     */
    @GET("apiv2/v2/group/list")
    Observable<String> getGroupList(@QueryMap Map<String, String> params);

    /**
     * 搜索圈子
     */
    @GET("apiv2/v2/search/group")
    Observable<String> searchGroups(@QueryMap Map<String, String> params);

    /**
     * 圈子详情
     */
    @GET("apiv2/v2/group/detail/{id}")
    Observable<String> getGroupDetail(@Path("id") int gid);

    /**
     * 关注圈子
     */
    @POST("apiv2/v2/group/attent/{id}")
    Observable<String> attentGroup(@Path("id") int id, @Body RequestBody body);
}
