/*
 * Fetches and submits circle and article data through one shared instance that extends ApiClient.
 * Each public method builds an ArticleApi from buildRetrofit(ApiConfig.baseUrl) and calls one
 * endpoint. Inside a flatMap, it then either reduces the reply to a Boolean with
 * checkBooleanResponse, or runs parseResponse and decodes the resulting string into a bean or a
 * typed list with the shared Gson. The Gson field is set only inside getInstance, before the
 * instance itself, so every method relies on getInstance having run first. On success, each
 * returned Observable emits one value and completes; an exception thrown inside the create lambda
 * is delivered as onError instead.
 */
package com.jalrolia.gamepower.api2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 圈子模块接口
 */

public class CircleRepository extends ApiClient {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object. A
     * thread that reads it as non-null also sees the gson write made before it.
     */
    private static volatile CircleRepository instance;
    /**
     * Shared by every decoding step in this class, and left null until the first getInstance call
     * creates it.
     */
    private static Gson gson;

    /**
     * Private, so getInstance is the only way to obtain an object.
     */
    private CircleRepository() {
    }

    public static CircleRepository getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an object and a Gson.
        if (instance == null) {
            synchronized (CircleRepository.class) {
                if (instance == null) {
                    // Assigned before the volatile instance write, so any caller that holds the
                    // instance sees a non-null gson.
                    gson = GsonUtils.createGson();
                    instance = new CircleRepository();
                }
            }
        }
        return instance;
    }

    //发布帖子
    public Observable<Boolean> submitCircle(Map map) {

        // A new ArticleApi is obtained through buildRetrofit on every call, and every method below
        // repeats this step.
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // subscribeOn(io) moves the subscription, and with it the request, onto a background
        // thread. Because observeOn(mainThread) comes before flatMap, the flatMap lambda,
        // including parsing, and the subscriber both run on the Android main thread.
        Observable<Boolean> observable = api.publishArticle(buildJsonBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(responseBody -> Observable.create((ObservableEmitter<Boolean> e) -> {
                    // The map is sent as a JSON body built by buildJsonBody. The emitted Boolean
                    // is whatever checkBooleanResponse makes of the reply, and an exception thrown
                    // there becomes onError.
                    e.onNext(checkBooleanResponse(responseBody));
                    e.onComplete();
                }));

        return observable;
    }

    public Observable<List<CircleBean>> getCircles(Map params) {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // The params map is passed to searchGroups unchanged rather than through buildJsonBody, as
        // in the other read methods.
        Observable<List<CircleBean>> observable = api.searchGroups(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(responseBody -> Observable.create((ObservableEmitter<List<CircleBean>> e) -> {
                    String s = parseResponse(responseBody);
                    // CircleListToken is created only to supply the generic List<CircleBean> type,
                    // which a plain class literal cannot carry because of type erasure.
                    List<CircleBean> circles = gson.fromJson(s, new CircleListToken(this).getType());
                    // Gson returns null for an empty string or a JSON null, and RxJava 2 turns a
                    // null onNext into an error. Replacing null with an empty list means an empty
                    // reply still arrives as a normal, empty result.
                    if (circles == null) {
                        circles = new ArrayList<>();
                    }
                    e.onNext(circles);
                    e.onComplete();
                }));
        return observable;
    }

    public Observable<VideoBean> getVideo(Map params) {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // Like submitCircle, this sends params as a JSON body. getVideoInfo returns this same
        // Observable.
        Observable<VideoBean> observable = api.checkVideo(buildJsonBody(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(responseBody -> Observable.create((ObservableEmitter<VideoBean> e) -> {
                    String s = parseResponse(responseBody);
                    // The string is decoded straight into one VideoBean by class literal, with no
                    // list token needed.
                    VideoBean video = gson.fromJson(s, VideoBean.class);
                    e.onNext(video);
                    e.onComplete();
                }));
        return observable;
    }

    //获取帖子列表
    public Observable<List<ArticleAllBean>> getArticles(Map params){
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        Observable<List<ArticleAllBean>> observable = api.getArticleList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(responseBody -> Observable.create((ObservableEmitter<List<ArticleAllBean>> e) -> {
                    String s = parseResponse(responseBody);
                    // ArticleAllListToken supplies the List<ArticleAllBean> type, and
                    // searchArticles uses the same token.
                    List<ArticleAllBean> articles = gson.fromJson(s, new ArticleAllListToken(this).getType());
                    e.onNext(articles);
                    e.onComplete();
                }));
        return observable;
    }

    public Observable<List<GameCommentBean>> getGameComments(int id, Map map) {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // Both the id and the map are forwarded unchanged to getComments.
        Observable<List<GameCommentBean>> observable = api.getComments(id, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(responseBody -> Observable.create((ObservableEmitter<List<GameCommentBean>> e) -> {
                    String s = parseResponse(responseBody);
                    // GameCommentListToken supplies the List<GameCommentBean> type for Gson.
                    List<GameCommentBean> comments = gson.fromJson(s, new GameCommentListToken(this).getType());
                    e.onNext(comments);
                    e.onComplete();
                }));
        return observable;
    }

    public Observable<CircleArticleBean> getCircleArticle(int id) {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        Observable<CircleArticleBean> observable = api.getArticle(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(responseBody -> Observable.create((ObservableEmitter<CircleArticleBean> e) -> {
                    String s = parseResponse(responseBody);
                    // A single CircleArticleBean is decoded by class literal and emitted as
                    // returned by Gson.
                    CircleArticleBean circle = gson.fromJson(s, CircleArticleBean.class);
                    e.onNext(circle);
                    e.onComplete();
                }));
        return observable;
    }


    public Observable<List<CircleBean>> getCircleList(Map params){
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // Decodes the same way as getCircles, but emits Gson's result without the empty-list
        // substitution.
        Observable<List<CircleBean>> observable = api.getGroupList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(responseBody -> Observable.create((ObservableEmitter<List<CircleBean>> e) -> {
                    String s = parseResponse(responseBody);
                    List<CircleBean> circles = gson.fromJson(s, new CircleListToken(this).getType());
                    e.onNext(circles);
                    e.onComplete();
                }));
        return observable;
    }

    public Observable<List<CircleTopBean>> getTopCircles(Map map) {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // The getTopArticles reply is decoded as a list of CircleTopBean through
        // CircleTopListToken.
        Observable<List<CircleTopBean>> observable = api.getTopArticles(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(responseBody -> Observable.create((ObservableEmitter<List<CircleTopBean>> e) -> {
                    String s = parseResponse(responseBody);
                    List<CircleTopBean> topics = gson.fromJson(s, new CircleTopListToken(this).getType());
                    e.onNext(topics);
                    e.onComplete();
                }));
        return observable;

    }

    public Observable<List<ArticleAllBean>> searchArticles(Map params){
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // Calls getMineArticles but decodes with the same ArticleAllListToken as getArticles, so
        // both emit List<ArticleAllBean>.
        Observable<List<ArticleAllBean>> observable = api.getMineArticles(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(responseBody -> Observable.create((ObservableEmitter<List<ArticleAllBean>> e) -> {
                    String s = parseResponse(responseBody);
                    List<ArticleAllBean> articles = gson.fromJson(s, new ArticleAllListToken(this).getType());
                    e.onNext(articles);
                    e.onComplete();
                }));
        return observable;
    }


    //关注或取消关注圈子
    public Observable<Boolean> updateCircle(int id, Map map) {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // The id and a JSON body built from map go to attentGroup. The reply is then reduced to a
        // Boolean exactly as in submitCircle.
        Observable<Boolean> observable = api.attentGroup(id, buildJsonBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(responseBody -> Observable.create((ObservableEmitter<Boolean> e) -> {
                    e.onNext(checkBooleanResponse(responseBody));
                    e.onComplete();
                }));
        return observable;
    }

    //获取我的圈子
    public Observable<List<CircleBean>> getMyCircles(Map params) {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // Reads the getAttentList endpoint and decodes it with CircleListToken, with no null
        // substitution.
        Observable<List<CircleBean>> observable = api.getAttentList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(responseBody -> Observable.create((ObservableEmitter<List<CircleBean>> e) -> {
                    String s = parseResponse(responseBody);
                    List<CircleBean> circles = gson.fromJson(s, new CircleListToken(this).getType());
                    e.onNext(circles);
                    e.onComplete();
                }));
        return observable;
    }

    //获取圈子状态
    public Observable<CircleStatusBean> getCircleStatus(int id) {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // The getGroupDetail reply for the given id is decoded into one CircleStatusBean.
        Observable<CircleStatusBean> observable = api.getGroupDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(responseBody ->
                        Observable.create((ObservableEmitter<CircleStatusBean> e) -> {
                            String s = parseResponse(responseBody);
                            CircleStatusBean status = gson.fromJson(s, CircleStatusBean.class);
                            e.onNext(status);
                            e.onComplete();
                        }));
        return observable;
    }

    public Observable<List<CircleBean>> getRecommendedCircles(Map params) {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // Reads the getHotList endpoint, with params passed unchanged.
        Observable<List<CircleBean>> observable = api.getHotList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(responseBody -> Observable.create((ObservableEmitter<List<CircleBean>> e) -> {
                    String s = parseResponse(responseBody);
                    List<CircleBean> circles = gson.fromJson(s, new CircleListToken(this).getType());
                    e.onNext(circles);
                    e.onComplete();
                }));
        return observable;

    }

    public Observable<List<CircleBean>> getHotCircles() {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // Backed by the getRecentList endpoint and takes no parameters.
        Observable<List<CircleBean>> observable = api.getRecentList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(responseBody -> Observable.create((ObservableEmitter<List<CircleBean>> e) -> {
                    String s = parseResponse(responseBody);
                    List<CircleBean> circles = gson.fromJson(s, new CircleListToken(this).getType());
                    e.onNext(circles);
                    e.onComplete();
                }));
        return observable;
    }

    public Observable<List<CircleBean>> getFollowedCircles() {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // Backed by the getRecommendList endpoint and takes no parameters.
        Observable<List<CircleBean>> observable = api.getRecommendList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(responseBody -> Observable.create((ObservableEmitter<List<CircleBean>> e) -> {
                    String s = parseResponse(responseBody);
                    List<CircleBean> circles = gson.fromJson(s, new CircleListToken(this).getType());
                    e.onNext(circles);
                    e.onComplete();
                }));
        return observable;
    }

    //获取圈子分类
    public Observable<List<TabCircleBean>> getCircleTabs() {
        ArticleApi api = buildRetrofit(ApiConfig.baseUrl).create(ArticleApi.class);
        // The getTabList reply is decoded as a list of TabCircleBean through TabCircleListToken.
        Observable<List<TabCircleBean>> observable = api.getTabList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(responseBody -> Observable.create((ObservableEmitter<List<TabCircleBean>> e) -> {
                    String s = parseResponse(responseBody);
                    List<TabCircleBean> tabs = gson.fromJson(s, new TabCircleListToken(this).getType());
                    e.onNext(tabs);
                    e.onComplete();
                }));
        return observable;
    }

    public Observable<VideoBean> getVideoInfo(Map params) {
        // Only delegates, so it shares getVideo's JSON body, threading and decoding.
        return getVideo(params);
    }
}
