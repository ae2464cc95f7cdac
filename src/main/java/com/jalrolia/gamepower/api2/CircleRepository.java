package com.jalrolia.gamepower.api2;

import c.a.k;
import c.a.m;

import com.google.gson.Gson;
import com.jalrolia.gamepower.api.ApiConfig;
import com.jalrolia.gamepower.api.ArticleApi;
import com.jalrolia.gamepower.base.ApiClient;
import com.jalrolia.gamepower.bean.ArticleAllBean;
import com.jalrolia.gamepower.bean.CircleArticleBean;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.bean.CircleStatusBean;
import com.jalrolia.gamepower.bean.CircleTopBean;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.bean.TabCircleBean;
import com.jalrolia.gamepower.bean.VideoBean;
import com.jalrolia.gamepower.utils.GsonUtils;

import java.util.List;
import java.util.Map;

/**
 * 圈子模块接口
 */

public class CircleRepository extends ApiClient {

    /**
     * Volatile, so a thread that sees a non-null instance also sees the gson written before it
     * inside the locked block.
     */
    private static volatile CircleRepository instance;
    /**
     * Set once inside getInstance. Every instance method runs only after that call, so the lambdas
     * never see it null.
     */
    private static Gson gson;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private CircleRepository() {
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, so later calls
     * skip it.
     */
    public static CircleRepository getInstance() {
        if (instance == null) {
            synchronized (CircleRepository.class) {
                if (instance == null) {
                    // Keep this before the instance assignment. Publishing instance first would
                    // let another thread reach gson while it is still null.
                    gson = GsonUtils.createGson();
                    instance = new CircleRepository();
                }
            }
        }
        return instance;
    }

    //发布帖子
    public k<Boolean> submitCircle(Map map) {

        // The map reaches publishArticle through buildJsonBody, so it is sent as a JSON body
        // rather than as plain parameters.
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        k<Boolean> observable = api.publishArticle(buildJsonBody(map))
                .A(io.reactivex.android.b.a_2.c())
                .K(c.a.y.a_2.c())
                .m(responseBody -> k.h((m<Boolean> e) -> {
                    // Gson is not used here. The result is whatever checkBooleanResponse returns
                    // for the raw response.
                    e.a(checkBooleanResponse(responseBody));
                    e.onComplete();
                }));

        return observable;
    }

    public k<List<CircleBean>> getCircles(Map params) {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // Unlike submitCircle, params reach searchGroups as they are, without buildJsonBody.
        k<List<CircleBean>> observable = api.searchGroups(params)
                .A(io.reactivex.android.b.a_2.c())
                .K(c.a.y.a_2.c())
                .m(responseBody -> k.h((m<List<CircleBean>> e) -> {
                    String s = parseResponse(responseBody);
                    // The TypeToken subclass keeps the element type List<CircleBean>, which
                    // erasure would otherwise drop. With List.class, Gson would fill the list with
                    // maps. Gson returns null for a null or empty string, so circles can be null
                    // here.
                    List<CircleBean> circles = gson.fromJson(s, new CircleListTokenC(this).getType());
                    e.a(circles);
                    e.onComplete();
                }));
        return observable;
    }

    public k<VideoBean> getVideo(Map params) {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // Like submitCircle, params are wrapped with buildJsonBody before the call.
        k<VideoBean> observable = api.checkVideo(buildJsonBody(params))
                .A(io.reactivex.android.b.a_2.c())
                .K(c.a.y.a_2.c())
                .m(responseBody -> k.h((m<VideoBean> e) -> {
                    String s = parseResponse(responseBody);
                    VideoBean video = gson.fromJson(s, VideoBean.class);
                    e.a(video);
                    e.onComplete();
                }));
        return observable;
    }

    //获取帖子列表
    public k<List<ArticleAllBean>> getArticles(Map params){
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        k<List<ArticleAllBean>> observable = api.getArticleList(params)
                .A(io.reactivex.android.b.a_2.c())
                .K(c.a.y.a_2.c())
                .m(responseBody -> k.h((m<List<ArticleAllBean>> e) -> {
                    String s = parseResponse(responseBody);
                    List<ArticleAllBean> articles = gson.fromJson(s, new ArticleAllListTokenB(this).getType());
                    e.a(articles);
                    e.onComplete();
                }));
        return observable;
    }

    public k<List<GameCommentBean>> getGameComments(int id, Map map) {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // The id is passed separately from the map of remaining parameters.
        k<List<GameCommentBean>> observable = api.getComments(id, map)
                .A(io.reactivex.android.b.a_2.c())
                .K(c.a.y.a_2.c())
                .m(responseBody -> k.h((m<List<GameCommentBean>> e) -> {
                    String s = parseResponse(responseBody);
                    List<GameCommentBean> comments = gson.fromJson(s, new GameCommentListTokenAlt(this).getType());
                    e.a(comments);
                    e.onComplete();
                }));
        return observable;
    }

    public k<CircleArticleBean> getCircleArticle(int id) {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // Only the id is sent. The response is read as a single CircleArticleBean, not a list.
        k<CircleArticleBean> observable = api.getArticle(id)
                .A(io.reactivex.android.b.a_2.c())
                .K(c.a.y.a_2.c())
                .m(responseBody -> k.h((m<CircleArticleBean> e) -> {
                    String s = parseResponse(responseBody);
                    CircleArticleBean circle = gson.fromJson(s, CircleArticleBean.class);
                    e.a(circle);
                    e.onComplete();
                }));
        return observable;
    }


    public k<List<CircleBean>> getCircleList(Map params){
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        k<List<CircleBean>> observable = api.getGroupList(params)
                .A(io.reactivex.android.b.a_2.c())
                .K(c.a.y.a_2.c())
                .m(responseBody -> k.h((m<List<CircleBean>> e) -> {
                    String s = parseResponse(responseBody);
                    List<CircleBean> circles = gson.fromJson(s, new CircleListTokenB(this).getType());
                    e.a(circles);
                    e.onComplete();
                }));
        return observable;
    }

    public k<List<CircleTopBean>> getTopCircles(Map map) {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        k<List<CircleTopBean>> observable = api.getTopArticles(map)
                .A(io.reactivex.android.b.a_2.c())
                .K(c.a.y.a_2.c())
                .m(responseBody -> k.h((m<List<CircleTopBean>> e) -> {
                    String s = parseResponse(responseBody);
                    List<CircleTopBean> topics = gson.fromJson(s, new CircleTopListToken(this).getType());
                    e.a(topics);
                    e.onComplete();
                }));
        return observable;

    }

    public k<List<ArticleAllBean>> searchArticles(Map params){
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // Data comes from getMineArticles.
        k<List<ArticleAllBean>> observable = api.getMineArticles(params)
                .A(io.reactivex.android.b.a_2.c())
                .K(c.a.y.a_2.c())
                .m(responseBody -> k.h((m<List<ArticleAllBean>> e) -> {
                    String s = parseResponse(responseBody);
                    List<ArticleAllBean> articles = gson.fromJson(s, new ArticleAllListTokenD(this).getType());
                    e.a(articles);
                    e.onComplete();
                }));
        return observable;
    }


    //关注或取消关注圈子
    public k<Boolean> updateCircle(int id, Map map) {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // The circle id goes as its own argument and map becomes the JSON body. The caller gets
        // only the boolean from checkBooleanResponse.
        k<Boolean> observable = api.attentGroup(id, buildJsonBody(map))
                .A(io.reactivex.android.b.a_2.c())
                .K(c.a.y.a_2.c())
                .m(responseBody -> k.h((m<Boolean> e) -> {
                    e.a(checkBooleanResponse(responseBody));
                    e.onComplete();
                }));
        return observable;
    }

    //获取我的圈子
    public k<List<CircleBean>> getMyCircles() {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        k<List<CircleBean>> observable = api.getAttentList()
                .A(io.reactivex.android.b.a_2.c())
                .K(c.a.y.a_2.c())
                .m(responseBody -> k.h((m<List<CircleBean>> e) -> {
                    String s = parseResponse(responseBody);
                    List<CircleBean> circles = gson.fromJson(s, new CircleListTokenE(this).getType());
                    e.a(circles);
                    e.onComplete();
                }));
        return observable;
    }

    //获取圈子状态
    public k<CircleStatusBean> getCircleStatus(int id) {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // The getGroupDetail response is read as a CircleStatusBean.
        k<CircleStatusBean> observable = api.getGroupDetail(id)
                .A(io.reactivex.android.b.a_2.c())
                .K(c.a.y.a_2.c())
                .m(responseBody ->
                        k.h((m<CircleStatusBean> e) -> {
                            String s = parseResponse(responseBody);
                            CircleStatusBean status = gson.fromJson(s, CircleStatusBean.class);
                            e.a(status);
                            e.onComplete();
                        }));
        return observable;
    }

    public k<List<CircleBean>> getRecommendedCircles() {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // Data comes from getHotList. getHotCircles uses getRecentList instead.
        k<List<CircleBean>> observable = api.getHotList()
                .A(io.reactivex.android.b.a_2.c())
                .K(c.a.y.a_2.c())
                .m(responseBody -> k.h((m<List<CircleBean>> e) -> {
                    String s = parseResponse(responseBody);
                    List<CircleBean> circles = gson.fromJson(s, new CircleListTokenAlt(this).getType());
                    e.a(circles);
                    e.onComplete();
                }));
        return observable;

    }

    public k<List<CircleBean>> getHotCircles() {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // Data comes from getRecentList, not getHotList.
        k<List<CircleBean>> observable = api.getRecentList()
                .A(io.reactivex.android.b.a_2.c())
                .K(c.a.y.a_2.c())
                .m(responseBody -> k.h((m<List<CircleBean>> e) -> {
                    String s = parseResponse(responseBody);
                    List<CircleBean> circles = gson.fromJson(s, new CircleListTokenD(this).getType());
                    e.a(circles);
                    e.onComplete();
                }));
        return observable;
    }

    public k<List<CircleBean>> getFollowedCircles() {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // Data comes from getRecommendList. getMyCircles reads getAttentList.
        k<List<CircleBean>> observable = api.getRecommendList()
                .A(io.reactivex.android.b.a_2.c())
                .K(c.a.y.a_2.c())
                .m(responseBody -> k.h((m<List<CircleBean>> e) -> {
                    String s = parseResponse(responseBody);
                    List<CircleBean> circles = gson.fromJson(s, new CircleListToken(this).getType());
                    e.a(circles);
                    e.onComplete();
                }));
        return observable;
    }

    //获取圈子分类
    public k<List<TabCircleBean>> getCircleTabs() {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        k<List<TabCircleBean>> observable = api.getTabList()
                .A(io.reactivex.android.b.a_2.c())
                .K(c.a.y.a_2.c())
                .m(responseBody -> k.h((m<List<TabCircleBean>> e) -> {
                    String s = parseResponse(responseBody);
                    List<TabCircleBean> tabs = gson.fromJson(s, new TabCircleListToken(this).getType());
                    e.a(tabs);
                    e.onComplete();
                }));
        return observable;
    }

}
