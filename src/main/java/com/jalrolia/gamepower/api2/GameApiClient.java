/*
 * Singleton client for game endpoints: each public method gets a GameApi proxy from
 * buildRetrofit(ApiConfig.baseUrl), sends one request and decodes the reply into a bean or a list
 * of beans. Every method uses the same pipeline. The request subscribes on the IO scheduler and is
 * switched to the Android main thread, then a flatMap passes the body to parseResponse and Gson
 * turns the resulting string into the typed value. List results use this package's TypeToken
 * subclasses to give Gson the element type. Instances come only from getInstance, which also
 * creates the shared Gson that every method reads.
 */
package com.jalrolia.gamepower.api2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


import com.google.gson.Gson;
import com.jalrolia.gamepower.api.ApiConfig;
import com.jalrolia.gamepower.api.GameApi;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.BuyLinkBean;
import com.jalrolia.gamepower.bean.DifficultyBean;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.GameConfigBean;
import com.jalrolia.gamepower.bean.GamePlaytimeBean;
import com.jalrolia.gamepower.bean.GameProductBean;
import com.jalrolia.gamepower.bean.SellBean;
import com.jalrolia.gamepower.bean.SteamReview;
import com.jalrolia.gamepower.bean.SupportedLanguage;
import com.jalrolia.gamepower.utils.DeviceUtils;
import com.jalrolia.gamepower.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameApiClient extends com.jalrolia.gamepower.base.ApiClient {
    /**
     * Private, so getInstance is the only way to get an instance and the static Gson is set up
     * first.
     */
    private GameApiClient() {
    }

    /**
     * volatile makes the double-checked locking in getInstance work: a thread that sees a non-null
     * instance also sees the gson and udidParams written before it.
     */
    private static volatile GameApiClient instance = null;

    /**
     * Shared by every request method; getInstance assigns it once, before the instance exists.
     */
    private static Gson gson;
    /**
     * Holds the device IMEI under the key "udid", filled once together with the instance.
     */
    private static Map udidParams;

    public static GameApiClient getInstance() {
        // The first check skips the lock on the common path; the second check inside the lock
        // stops two racing threads from both building the client.
        if (instance == null) {
            synchronized (GameApiClient.class) {
                if (instance == null) {
                    gson = GsonUtils.createGson();

                    udidParams = new HashMap();
                    // getBaseContext is called on MyApplication.getInstance(), so the application
                    // object must exist before the first getInstance call.
                    udidParams.put("udid", DeviceUtils.getImei(MyApplication.getInstance().getBaseContext()));
                    // Assigned last, so no thread can see the instance before gson and udidParams
                    // are set.
                    instance = new GameApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * 获取购买链接
     */
    public Observable<BuyLinkBean> getBuyLink(Map params, int vgnId) {
        // subscribeOn(Schedulers.io()) moves the network call off the main thread wherever it sits
        // in the chain; observeOn comes before flatMap, so parseResponse, Gson decoding and the
        // subscriber all run on the main thread.
        return buildRetrofit(ApiConfig.baseUrl).create(GameApi.class)
                .getBuyLink(vgnId, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(body -> Observable.create(emitter -> {
                    // Any exception from parseResponse or fromJson inside Observable.create
                    // reaches subscribers as onError and does not escape the stream.
                    String result = parseResponse(body);
                    // Gson returns null for an empty result, and RxJava 2 turns a null onNext into
                    // a NullPointerException delivered through onError.
                    emitter.onNext(gson.fromJson(result, BuyLinkBean.class));
                    emitter.onComplete();
                }))
                ;
    }

    /**
     * 获取游戏信息
     */
    public Observable<GameConfigBean> getGameConfig(String vgnId) {
        // vgnId is a String here but an int in getBuyLink; each is passed to GameApi unchanged.
        return buildRetrofit(ApiConfig.baseUrl).create(GameApi.class)
                .getGameConfig(vgnId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(body -> Observable.create(emitter -> {
                    String result = parseResponse(body);
                    emitter.onNext(gson.fromJson(result, GameConfigBean.class));
                    emitter.onComplete();
                }))
                ;
    }

    /**
     * 获取难度
     */
    public Observable<List<DifficultyBean>> getDifficulties(String vgnId) {
        return buildRetrofit(ApiConfig.baseUrl).create(GameApi.class)
                .getGameDifficulty(vgnId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(body -> Observable.create(emitter -> {
                    String result = parseResponse(body);
                    // A Class literal cannot carry List's element type, so the DifficultyListToken
                    // subclass gives Gson List<DifficultyBean> and each element is built as a
                    // typed bean.
                    emitter.onNext(gson.fromJson(result, new DifficultyListToken(this).getType()));
                    emitter.onComplete();
                }))
                ;
    }

    /**
     * 获取游戏时长信息
     */
    public Observable<List<GamePlaytimeBean>> getGamePlaytimes(String vgnId) {
        return buildRetrofit(ApiConfig.baseUrl).create(GameApi.class)
                .getGamePlaytime(vgnId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(body -> Observable.create(emitter -> {
                    String result = parseResponse(body);
                    // GamePlaytimeListToken gives Gson the element type in the same way, yielding
                    // List<GamePlaytimeBean>.
                    emitter.onNext(gson.fromJson(result, new GamePlaytimeListToken(this).getType()));
                    emitter.onComplete();
                }))
                ;
    }

    /**
     * 获取关联游戏列表
     */
    public Observable<List<DiscountGameBean>> getDiscountGames(int vgnId, Map params) {
        // Backed by getGameAbout; the result uses the same DiscountGameBean type and token as
        // getDiscountGamesByQuery.
        return buildRetrofit(ApiConfig.baseUrl).create(GameApi.class)
                .getGameAbout(vgnId, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(body -> Observable.create(emitter -> {
                    String result = parseResponse(body);
                    emitter.onNext(gson.fromJson(result, new DiscountGameListToken(this).getType()));
                    emitter.onComplete();
                }))
                ;
    }

    /**
     * 获取游戏产品
     */
    public Observable<GameProductBean> getGameProduct(int productId) {
        return buildRetrofit(ApiConfig.baseUrl).create(GameApi.class)
                .getGame(productId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(body -> Observable.create(emitter -> {
                    String result = parseResponse(body);
                    emitter.onNext(gson.fromJson(result, GameProductBean.class));
                    emitter.onComplete();
                }))
                ;
    }

    /**
     * 获取打折游戏列表
     */
    public Observable<List<DiscountGameBean>> getDiscountGamesByQuery(Map queryCriteria) {
        // Same bean type as getDiscountGames but a different endpoint, listLeaderboard, filtered
        // by the queryCriteria map the caller builds.
        return buildRetrofit(ApiConfig.baseUrl).create(GameApi.class)
                .listLeaderboard(queryCriteria)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(body -> Observable.create(emitter -> {
                    String result = parseResponse(body);
                    emitter.onNext(gson.fromJson(result, new DiscountGameListToken(this).getType()));
                    emitter.onComplete();
                }))
                ;
    }

    /**
     * 获取出售列表
     */
    public Observable<List<SellBean>> getSells(Map queryCriteria) {
        // Decodes the listReleases response into SellBean entries through SellListToken.
        return buildRetrofit(ApiConfig.baseUrl).create(GameApi.class)
                .listReleases(queryCriteria)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(body -> Observable.create(emitter -> {
                    String result = parseResponse(body);
                    emitter.onNext(gson.fromJson(result, new SellListToken(this).getType()));
                    emitter.onComplete();
                }))
                ;
    }

    /**
     * 获取Steam评论
     */
    public Observable<List<SteamReview>> getSteamReviews(Map queryCriteria) {
        // Decodes the listOfficialReviews response into SteamReview entries through
        // SteamReviewListToken.
        return buildRetrofit(ApiConfig.baseUrl).create(GameApi.class)
                .listOfficialReviews(queryCriteria)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(body -> Observable.create(emitter -> {
                    String result = parseResponse(body);
                    emitter.onNext(gson.fromJson(result, new SteamReviewListToken(this).getType()));
                    emitter.onComplete();
                }))
                ;
    }

    /**
     * 获取支持的语言
     */
    public Observable<List<SupportedLanguage>> getSupportedLanguages(String vgnId) {
        // Backed by GameApi.getChineseEntry; the body is read as a list of SupportedLanguage, not
        // a single entry.
        return buildRetrofit(ApiConfig.baseUrl).create(GameApi.class)
                .getChineseEntry(vgnId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(body -> Observable.create(emitter -> {
                    String result = parseResponse(body);
                    emitter.onNext(gson.fromJson(result, new SupportedLanguageListToken(this).getType()));
                    emitter.onComplete();
                }))
                ;
    }
}
