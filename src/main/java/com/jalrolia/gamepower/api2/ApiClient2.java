/*
 * Exposes the app's server calls as RxJava observables. Most public methods map to one endpoint:
 * they build a Retrofit proxy with buildRetrofit, send the request, and decode the reply inside a
 * flatMap into a bean, a list, a map, a count or a success flag. Calls to ApiConfig.baseUrl go
 * through MainApi, with bodies from buildJsonBody and replies read by parseResponse. The points
 * calls go to ApiConfig.pointsUrl through ProfileApi and use buildEncryptedBody with
 * parseEncryptedResponse. The shared Gson and the common-parameter map are static and are set only
 * during the first getInstance call, which is also the only way to reach an instance. The upload
 * helpers return server image addresses, which publishArticle, submitFeedback and uploadAvatar
 * feed into a second request.
 */
package com.jalrolia.gamepower.api2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import android.text.TextUtils;


import com.google.gson.Gson;
import com.jalrolia.gamepower.api.ApiConfig;
import com.jalrolia.gamepower.api.MainApi;
import com.jalrolia.gamepower.api.ProfileApi;
import com.jalrolia.gamepower.base.ApiClient;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.ArticleAllBean;
import com.jalrolia.gamepower.bean.ArticleDetailBean;
import com.jalrolia.gamepower.bean.ArticleListBean;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.bean.BlindBoxBuyerBean;
import com.jalrolia.gamepower.bean.ConfigBean;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.DiscountPlatformBean;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.bean.GameDetailCommentBean;
import com.jalrolia.gamepower.bean.GameFilterBean;
import com.jalrolia.gamepower.bean.HeadlineEntranceBean;
import com.jalrolia.gamepower.bean.HomeHotBean;
import com.jalrolia.gamepower.bean.IntegralBillBean;
import com.jalrolia.gamepower.bean.IntegralRecordBean;
import com.jalrolia.gamepower.bean.LinkBean;
import com.jalrolia.gamepower.bean.LoginBean;
import com.jalrolia.gamepower.bean.MallProductBean;
import com.jalrolia.gamepower.bean.MessageCommentBean;
import com.jalrolia.gamepower.bean.MessageDiscountBean;
import com.jalrolia.gamepower.bean.MessageOfficialBean;
import com.jalrolia.gamepower.bean.MineCommentBean;
import com.jalrolia.gamepower.bean.MineDiscountBean;
import com.jalrolia.gamepower.bean.MinePublishListBean;
import com.jalrolia.gamepower.bean.PersonalBean;
import com.jalrolia.gamepower.bean.RelatedGameBean;
import com.jalrolia.gamepower.bean.SearchHotBean;
import com.jalrolia.gamepower.bean.SpecialSaleBean;
import com.jalrolia.gamepower.bean.SubjectListBean;
import com.jalrolia.gamepower.bean.SupplyBoxBean;
import com.jalrolia.gamepower.bean.TabBean;
import com.jalrolia.gamepower.bean.UpdateBean;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.bean.WelfareBean;
import com.jalrolia.gamepower.bean.entity.MineIntegralEntity;
import com.jalrolia.gamepower.utils.DeviceUtils;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GsonUtils;


import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Inherits buildRetrofit, buildJsonBody, buildEncryptedBody and the parse and check helpers from
 * ApiClient. Every endpoint method here calls buildRetrofit afresh and creates a new proxy, rather
 * than keeping one between calls.
 */
public class ApiClient2 extends ApiClient {
    /**
     * Extra request parameters, filled in getInstance with a single udid entry read from the
     * device. It is a raw Map, so any key or value type can be put into it.
     */
    private static Map commonParams;
    /**
     * Shared Gson from GsonUtils. It stays null until getInstance first runs, and every decode in
     * this class reads it.
     */
    private static Gson gson;

    /**
     * Private, so the only instance is the one getInstance creates, and gson is always set before
     * any method can run.
     */
    private ApiClient2() {
    }

    /**
     * volatile makes the double-checked locking publish the instance after the static fields are
     * written. A thread that sees it non-null therefore also sees gson and commonParams.
     */
    private static volatile ApiClient2 instance = null;

    /**
     * The unsynchronised check keeps later calls lock-free. The second check inside the lock stops
     * two threads that both saw null from each building a client and resetting the static fields.
     */
    public static ApiClient2 getInstance() {
        if (instance == null) {
            synchronized (ApiClient2.class) {
                if (instance == null) {
                    // gson and commonParams are assigned before instance. Reversing that order
                    // would let another thread return an instance whose gson is still null.
                    gson = GsonUtils.createGson();
                    commonParams = new HashMap();
                    // Reads the device id through the application context. This runs once per
                    // process, so the stored udid is never refreshed afterwards.
                    commonParams.put("udid", DeviceUtils.getImei(MyApplication.getInstance().getBaseContext()));
                    instance = new ApiClient2();
                }
            }
        }
        return instance;
    }

    /**
     * Sends q as a JSON body and emits the reply as a plain Map from parseResponseMap. Retrofit's
     * observable is cold, so nothing goes out until something subscribes.
     */
    public Observable<Map> fetchProfileMap(Map q) {
        return buildRetrofit(ApiConfig.baseUrl)
                .create(MainApi.class).postProfileMap(buildJsonBody(q)).flatMap(jsonObject ->
                        Observable.create(e -> {
                            Map result = parseResponseMap(jsonObject);
                            e.onNext(result);
                            e.onComplete();
                        })
                );
    }

    /**
     * Takes no input and decodes the reply into one UserInfoBean, using the Type supplied by
     * UserInfoToken.
     */
    public Observable<UserInfoBean> getUserInfo() {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class)
                .getUserInfo().flatMap(jsonObject -> Observable.create(e -> {
                    // parseResponse first turns the raw reply into a JSON string, and Gson then
                    // decodes that string. A failed parse and a type mismatch both reach the
                    // subscriber as onError.
                    UserInfoBean result = gson.fromJson(parseResponse(jsonObject),
                            new UserInfoToken(ApiClient2.this).getType());
                    e.onNext(result);
                    e.onComplete();
                }));
    }

    /**
     * params goes to the endpoint as given, not through buildJsonBody. subscribeOn(io) keeps the
     * request off the main thread. Because observeOn(main) comes before flatMap, the Gson decode
     * runs on the main thread.
     */
    public Observable<PersonalBean> getPersonalInfo(Map params) {
        return buildRetrofit(ApiConfig.baseUrl)
                .create(MainApi.class).getPersonalInfo(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(res -> Observable.create(e -> {
                    PersonalBean result = gson.fromJson(parseResponse(res),PersonalBean.class);
                    e.onNext(result);
                    e.onComplete();
                }));
    }

    /**
     * Same threading as getPersonalInfo: the request runs on an io thread, and the decode and
     * emission run on the Android main thread.
     */
    public Observable<List<TabBean>> listTabs() {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getTabs().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(jsonObject -> Observable.create(e -> {
            List<TabBean> result = gson.fromJson(parseResponse(jsonObject),
                    new TabListToken(ApiClient2.this).getType());
            e.onNext(result);
            e.onComplete();
        }));
    }

    /**
     * Emits the checkBooleanResponse result for postRequest. sendRequest, postForSuccess and
     * postSuccessF differ only in which MainApi method they call.
     */
    public Observable<Boolean> sendRequest(Map params) {
        return buildRetrofit(ApiConfig.baseUrl)
                .create(MainApi.class).postRequest(buildJsonBody(params)).flatMap(result -> Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                        boolean result2 = checkBooleanResponse(result);
                        e.onNext(result2);
                        e.onComplete();
                    }
                }));
    }

    /**
     * Sets no schedulers, so which thread sends the request and checks the reply is decided by the
     * subscriber's own subscribeOn and observeOn.
     */
    public Observable<Boolean> postForSuccess(Map params) {
        return buildRetrofit(ApiConfig.baseUrl)
                .create(MainApi.class).postForSuccess(buildJsonBody(params)).flatMap(result -> Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                        boolean result2 = checkBooleanResponse(result);
                        e.onNext(result2);
                        e.onComplete();
                    }
                }));
    }

    /**
     * Also reached through sendVerifyCode, which passes its map here unchanged.
     */
    public Observable<Boolean> postSuccessF(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).postSuccessF(buildJsonBody(map)).flatMap(jsonObject ->
                Observable.create(new ObservableOnSubscribe<Boolean>(){

                    public void subscribe(ObservableEmitter<Boolean> e) throws Exception{
                        e.onNext(checkBooleanResponse(jsonObject));
                        e.onComplete();
                    }
                })
        );
    }

    /**
     * sav is passed as the first endpoint argument, ahead of the JSON body built from map. Only
     * the checkBooleanResponse flag comes back.
     */
    public Observable<Boolean> updateItemById(String sav, Map map) {
        return buildRetrofit(ApiConfig.baseUrl)
                .create(MainApi.class).updateItem(sav, buildJsonBody(map)).flatMap(jsonObject -> Observable.create(e -> {
                    boolean result = checkBooleanResponse(jsonObject);
                    e.onNext(result);
                    e.onComplete();
                }));
    }


    /**
     * id is the only input, and no request body is built for this call.
     */
    public Observable<Boolean> deleteById(String id) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).deleteItem(id).flatMap(result -> Observable.create(new ObservableOnSubscribe<Boolean>() {
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                boolean result2 = checkBooleanResponse(result);
                e.onNext(result2);
                e.onComplete();
            }
        }));
    }

    /**
     * id and the JSON body both go to postCountById. The reply is decoded with Integer.class, so a
     * non-numeric payload ends in a Gson error rather than a zero.
     */
    public Observable<Integer> getCountById(String id, Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).postCountById(id, buildJsonBody(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(jsonObject -> Observable.create(e -> {
            Integer result = gson.fromJson(parseResponse(jsonObject), Integer.class);
            e.onNext(result);
            e.onComplete();
        }));
    }

    /**
     * Also reached through submitOperate.
     */
    public Observable<Boolean> setPreference(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).setPreference(buildJsonBody(map)).flatMap(jsonObject -> Observable.create(e -> {
            boolean result = checkBooleanResponse(jsonObject);
            e.onNext(result);
            e.onComplete();
        }));
    }

    /**
     * loginByPassword, loginByCode and registerUser share one decode into LoginBean and differ
     * only in endpoint. loginByPhone and loginByToken further down follow the same pattern.
     */
    public Observable<LoginBean> loginByPassword(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).loginByPassword(buildJsonBody(map)).flatMap(jsonObject -> Observable.create(e -> {
            LoginBean result = gson.fromJson(parseResponse(jsonObject), new LoginBeanToken(ApiClient2.this).getType());
            e.onNext(result);
            e.onComplete();
        }));
    }

    public Observable<LoginBean> loginByCode(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).loginByCode(buildJsonBody(map)).flatMap(jsonObject -> Observable.create(e -> {
            LoginBean result = gson.fromJson(parseResponse(jsonObject), new LoginBeanToken(ApiClient2.this).getType());
            e.onNext(result);
            e.onComplete();
        }));
    }

    public Observable<LoginBean> registerUser(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).register(buildJsonBody(map)).flatMap(jsonObject -> Observable.create(e -> {
            LoginBean result = gson.fromJson(parseResponse(jsonObject), new LoginBeanToken(ApiClient2.this).getType());
            e.onNext(result);
            e.onComplete();
        }));
    }

    /**
     * Like fetchProfileMap and fetchDetailMap, emits the parseResponseMap result with no typed
     * decode.
     */
    public Observable<Map> fetchSummaryMap(Map m) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).postSummaryMap(buildJsonBody(m)).flatMap(res -> Observable.create(e -> {
            Map result = parseResponseMap(res);
            e.onNext(result);
            e.onComplete();
        }));
    }

    /**
     * Decodes into ArticleAllBean through ArticleAllListToken, the list type shared by most
     * article listings here. A field change in that bean affects all of them.
     */
    public Observable<List<ArticleAllBean>> listArticlesByParams(Map params) {
        return buildRetrofit(ApiConfig.baseUrl)
                .create(MainApi.class).getArticlesByParams(params)
                .flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<List<ArticleAllBean>>() {
                    public void subscribe(ObservableEmitter<List<ArticleAllBean>> e) throws Exception {
                        List<ArticleAllBean> result = gson.fromJson(parseResponse(jsonObject)
                                , new ArticleAllListToken(ApiClient2.this).getType());
                        e.onNext(result);
                        e.onComplete();
                    }
                }));
    }

    /**
     * Sends m as a JSON body; the reply is returned as an untyped Map.
     */
    public Observable<Map> fetchDetailMap(Map m) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).postDetailMap(buildJsonBody(m)).flatMap(jsonObject -> Observable.create(e -> {
            Map result = parseResponseMap(jsonObject);
            e.onNext(result);
            e.onComplete();
        }));

    }

    /**
     * params goes to getDiscountGames as given. listRelatedGames calls the same endpoint but
     * decodes each row differently.
     */
    public Observable<List<DiscountGameBean>> listDiscountGames(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getDiscountGames(params).flatMap(jsonObject -> Observable.create(e -> {
            List<DiscountGameBean> result = gson.fromJson(parseResponse(jsonObject)
                    , new DiscountGameListToken(ApiClient2.this).getType());
            e.onNext(result);
            e.onComplete();
        }));

    }

    /**
     * Takes no input and returns the hot search entries as a SearchHotBean list.
     */
    public Observable<List<SearchHotBean>> listSearchHotWords() {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getSearchHot().flatMap(jsonObject -> Observable.create(e -> {
            List<SearchHotBean> result = gson.fromJson(parseResponse(jsonObject)
                    , new SearchHotListToken(ApiClient2.this).getType());
            e.onNext(result);
            e.onComplete();
        }));
    }

    /**
     * listGameFilters and listGameFilterOptions call different endpoints but decode into the same
     * GameFilterBean list type.
     */
    public Observable<List<GameFilterBean>> listGameFilters() {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getGameFilters().flatMap(jsonObject -> Observable.create(e -> {
            String val = parseResponse(jsonObject);
            List<GameFilterBean> result = gson.fromJson(val, new GameFilterListToken(ApiClient2.this).getType());
            e.onNext(result);
            e.onComplete();
        }));

    }

    /**
     * Declared with HashMap rather than Map, so callers must hold a HashMap to pass it. The output
     * type matches listDiscountGames.
     */
    public Observable<List<DiscountGameBean>> listDiscountGamesByMap(HashMap params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getDiscountGamesByMap(params).flatMap(jsonObject -> Observable.create(e -> {
            List<DiscountGameBean> result = gson.fromJson(parseResponse(jsonObject)
                    , new DiscountGameListToken(ApiClient2.this).getType());
            e.onNext(result);
            e.onComplete();
        }));

    }


    /**
     * Reaches gson and parseResponse through ApiClient2.this. gson is static, so this is the same
     * shared instance the bare name reaches elsewhere.
     */
    public Observable<List<DiscountPlatformBean>> listDiscountPlatforms() {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getDiscountPlatforms().flatMap(jsonObject -> Observable.create(e -> {
            List<DiscountPlatformBean> result = ApiClient2.this.gson.fromJson(ApiClient2.this.parseResponse(jsonObject)
                    , new DiscountPlatformListToken(ApiClient2.this).getType());
            e.onNext(result);
            e.onComplete();
        }));

    }

    /**
     * map goes to getArticlesByCategory as given, and the reply is decoded with the shared article
     * list type.
     */
    public Observable<List<ArticleAllBean>> listArticlesByCategory(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getArticlesByCategory(map).flatMap(jsonObject -> Observable.create(e -> {
            List<ArticleAllBean> result = gson.fromJson(parseResponse(jsonObject)
                    , new ArticleAllListToken(ApiClient2.this).getType());
            e.onNext(result);
            e.onComplete();
        }));

    }

    public Observable<List<GameFilterBean>> listGameFilterOptions() {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getGameFilterOptions().flatMap(jsonObject -> Observable.create(e -> {
            List<GameFilterBean> result = gson.fromJson(parseResponse(jsonObject)
                    , new GameFilterListToken(ApiClient2.this).getType());
            e.onNext(result);
            e.onComplete();
        }));

    }

    /**
     * Another discount listing taking a HashMap, this time through getDiscountGamesByTag, with the
     * same output as listDiscountGames.
     */
    public Observable<List<DiscountGameBean>> listDiscountGamesByTag(HashMap params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getDiscountGamesByTag(params).flatMap(jsonObject -> Observable.create(e -> {
            List<DiscountGameBean> result = gson.fromJson(parseResponse(jsonObject)
                    , new DiscountGameListToken(ApiClient2.this).getType());
            e.onNext(result);
            e.onComplete();
        }));
    }

    /**
     * io for the request and main thread for the decode and emission, as in the other methods that
     * chain these two schedulers before flatMap.
     */
    public Observable<List<ArticleAllBean>> listArticlesByTopic(Map params) {
        return buildRetrofit(ApiConfig.baseUrl)
                .create(MainApi.class).getArticlesByTopic(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(jsonObject -> Observable.create(e -> {
                    List<ArticleAllBean> result = gson.fromJson(parseResponse(jsonObject),
                            new ArticleAllListToken(ApiClient2.this).getType());
                    e.onNext(result);
                    e.onComplete();
                }));
    }

    /**
     * params is handed to getArticlesByIds unchanged; how ids are encoded in it is left to the
     * caller.
     */
    public Observable<List<ArticleAllBean>> listArticlesByIds(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getArticlesByIds(params).flatMap(jsonObject -> Observable.create(e -> {
            List<ArticleAllBean> result = gson.fromJson(parseResponse(jsonObject),
                    new ArticleAllListToken(ApiClient2.this).getType());
            e.onNext(result);
            e.onComplete();
        }));
    }

    /**
     * Also reached through getBannerList.
     */
    public Observable<List<BannerBean>> listBanners(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getBanners(params).flatMap(jsonObject -> Observable.create(e -> {
            List<BannerBean> result = gson.fromJson(parseResponse(jsonObject)
                    , new BannerListToken(ApiClient2.this).getType());
            e.onNext(result);
            e.onComplete();
        }));
    }

    /**
     * Decodes a HeadlineEntranceBean list from params passed as given.
     */
    public Observable<List<HeadlineEntranceBean>> getHeadlineEntrances(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class)
                .getHeadlineEntrances(params).flatMap(jsonObject -> Observable.create(e -> {
                    List<HeadlineEntranceBean> result = gson.fromJson(parseResponse(jsonObject),
                            new HeadlineEntranceListToken(ApiClient2.this).getType());
                    e.onNext(result);
                    e.onComplete();
                }));

    }

    /**
     * Same TabBean list type as listTabs, but from getNavTabs and without schedulers.
     */
    public Observable<List<TabBean>> listNavTabs() {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getNavTabs().flatMap(jsonObject -> Observable.create(e -> {
            List<TabBean> result = gson.fromJson(parseResponse(jsonObject)
                    , new TabListToken(ApiClient2.this).getType());
            e.onNext(result);
            e.onComplete();
        }));
    }

    /**
     * Points endpoint: the request goes to ApiConfig.pointsUrl through ProfileApi, and params is
     * wrapped by buildEncryptedBody. The reply is read with parseEncryptedResponse, unlike the
     * baseUrl calls.
     */
    public Observable<List<IntegralBillBean>> listIntegralBills(Map params) {
        return buildRetrofit(ApiConfig.pointsUrl).create(ProfileApi.class)
                .getIntegralBills(buildEncryptedBody(params)).flatMap(jsonObject -> Observable.create(e -> {
                    List<IntegralBillBean> result = gson.fromJson(parseEncryptedResponse(jsonObject),
                            new IntegralBillListToken(ApiClient2.this).getType());
                    e.onNext(result);
                    e.onComplete();
                }));
    }

    /**
     * Unlike most boolean calls here, this uses parseBooleanResponse rather than
     * checkBooleanResponse for the encrypted points reply.
     */
    public Observable<Boolean> redeemIntegral(Map params) {
        return buildRetrofit(ApiConfig.pointsUrl).create(ProfileApi.class).redeemIntegral(buildEncryptedBody(params))
                .flatMap(jsonObject -> Observable.create(e -> {
                    boolean result = parseBooleanResponse(jsonObject);
                    e.onNext(result);
                    e.onComplete();
                }));
    }

    /**
     * Same encrypted request and reply pairing as listIntegralBills, decoded into
     * IntegralRecordBean.
     */
    public Observable<List<IntegralRecordBean>> listIntegralRecords(Map params) {
        return buildRetrofit(ApiConfig.pointsUrl).create(ProfileApi.class)
                .getIntegralRecords(buildEncryptedBody(params)).flatMap(jsonObject -> Observable.create(e -> {
                    List<IntegralRecordBean> result = gson.fromJson(parseEncryptedResponse(jsonObject),
                            new IntegralRecordListToken(ApiClient2.this).getType());
                    e.onNext(result);
                    e.onComplete();
                }));
    }

    /**
     * Lists the MineCommentBean rows for params, with no schedulers set.
     */
    public Observable<List<MineCommentBean>> listMineComments(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class)
                .getMineComments(params).flatMap(jsonObject -> Observable.create(e -> {
                    List<MineCommentBean> result = gson.fromJson(parseResponse(jsonObject),
                            new MineCommentListToken(ApiClient2.this).getType());
                    e.onNext(result);
                    e.onComplete();
                }));
    }

    /**
     * params goes to getArticlesByUser unchanged, and the reply uses the shared article list type.
     */
    public Observable<List<ArticleAllBean>> listArticlesByUser(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getArticlesByUser(params).flatMap(jsonObject -> Observable.create(e -> {
            List<ArticleAllBean> result = gson.fromJson(parseResponse(jsonObject)
                    , new ArticleAllListToken(ApiClient2.this).getType());
            e.onNext(result);
            e.onComplete();
        }));
    }

    /**
     * Two-step call: the images are uploaded under the article tag first, and the article is sent
     * only after that upload emits. A failed upload ends the publish with the upload's error and
     * no article request is made.
     */
    public Observable<Boolean> publishArticle(List<String> list, Map params) {
        return uploadImages("article", list).flatMap(new Function<List<String>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(final List<String> strings) throws Exception {
                // If the upload returned null or an empty list, params goes out untouched and the
                // placeholders in content stay as they are.
                if (strings != null && strings.size() > 0) {
                    // The first uploaded address becomes image. content must be present in params,
                    // because toString on a missing value throws, and RxJava then delivers that as
                    // onError.
                    params.put("image", strings.get(0));
                    String content = params.get("content").toString();
                    // 依次用上传后的地址替换正文中的图片占位符
                    for (int i = 0; i < strings.size(); i++) {
                        // Each pass replaces only the leftmost remaining placeholder. For example,
                        // content a[@img::src]b[@img::src] with results u1 and u2 becomes au1bu2.
                        // Extra results change nothing, and extra placeholders stay in the text.
                        content = content.replaceFirst("\\[@img::src\\]", strings.get(i));
                    }
                    // Writes into the caller's own map, so params holds the rewritten content and
                    // image after the call.
                    params.put("content", content);
                }
                // Built with buildJsonBody only after the rewrites, and answered with
                // parseBooleanResponse.
                return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).publishArticle(buildJsonBody(params))
                        .flatMap(jsonObject -> Observable.create(e -> {
                            boolean result = parseBooleanResponse(jsonObject);
                            e.onNext(result);
                            e.onComplete();
                        }));
            }
        });
    }

    /**
     * listCommentsByGame takes an int id and listGameComments a String id. They call different
     * endpoints but decode the same GameCommentBean list.
     */
    public Observable<List<GameCommentBean>> listCommentsByGame(int id, Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getCommentsByGame(id, params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(jsonObject -> Observable.create(e -> {
            List<GameCommentBean> result = gson.fromJson(parseResponse(jsonObject),
                    new GameCommentListToken(ApiClient2.this).getType());
            e.onNext(result);
            e.onComplete();
        }));
    }

    public Observable<List<GameCommentBean>> listGameComments(String id, Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getGameComments(id, params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(jsonObject -> Observable.create(e -> {
            List<GameCommentBean> result = gson.fromJson(parseResponse(jsonObject),
                    new GameCommentListToken(ApiClient2.this).getType());
            e.onNext(result);
            e.onComplete();
        }));
    }

    /**
     * id and currentPage go to the endpoint as separate arguments alongside map. getCommentList
     * feeds its type and typeId into these two slots, in that order.
     */
    public Observable<List<GameCommentBean>> listGameCommentsPaged(int id, int currentPage, Map map) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class)
                .getGameCommentsPaged(id, currentPage, map).flatMap(jsonObject -> Observable.create(e -> {
                    List<GameCommentBean> result = gson.fromJson(parseResponse(jsonObject)
                            , new GameCommentListToken(ApiClient2.this).getType());
                    e.onNext(result);
                    e.onComplete();
                }));
    }

    /**
     * Decodes one ArticleDetailBean for the given id through ArticleDetailToken.
     */
    public Observable<ArticleDetailBean> getArticleDetail(int id) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getArticleDetail(id).flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<ArticleDetailBean>() {
            public void subscribe(ObservableEmitter<ArticleDetailBean> e) throws Exception {
                ArticleDetailBean result = gson.fromJson(parseResponse(jsonObject), new ArticleDetailToken(ApiClient2.this).getType());
                e.onNext(result);
                e.onComplete();
            }
        }));
    }

    /**
     * listMessageComments, listDiscountMessages and listOfficialMessages send params to the same
     * getMessages call and differ only in the Gson type. The returned rows can differ only through
     * params, so the caller must pair params with the matching method.
     */
    public Observable<List<MessageCommentBean>> listMessageComments(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getMessages(params).flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<List<MessageCommentBean>>() {
            public void subscribe(ObservableEmitter<List<MessageCommentBean>> e) throws Exception {
                List<MessageCommentBean> result = gson.fromJson(parseResponse(jsonObject), new MessageCommentListType(ApiClient2.this).getType());
                e.onNext(result);
                e.onComplete();
            }
        }));
    }

    /**
     * Same endpoint as listMessageComments, for the discount messages.
     */
    public Observable<List<MessageDiscountBean>> listDiscountMessages(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getMessages(params).flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<List<MessageDiscountBean>>() {
            public void subscribe(ObservableEmitter<List<MessageDiscountBean>> e) throws Exception {
                List<MessageDiscountBean> result = gson.fromJson(parseResponse(jsonObject), new MessageDiscountListType(ApiClient2.this).getType());
                e.onNext(result);
                e.onComplete();
            }
        }));
    }

    public Observable<List<MessageOfficialBean>> listOfficialMessages(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getMessages(params).flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<List<MessageOfficialBean>>() {
            public void subscribe(ObservableEmitter<List<MessageOfficialBean>> e) throws Exception {
                List<MessageOfficialBean> result = gson.fromJson(parseResponse(jsonObject), new MessageOfficialListType(ApiClient2.this).getType());
                e.onNext(result);
                e.onComplete();
            }
        }));
    }

    /**
     * slot and the JSON body go to postUnreadCount, and the reply decodes to an Integer.
     */
    public Observable<Integer> getUnreadCount(int i, int slot, Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).postUnreadCount(slot, buildJsonBody(params)).flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<Integer>() {
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                Integer result = gson.fromJson(parseResponse(jsonObject), Integer.class);
                e.onNext(result);
                e.onComplete();
            }
        }));
    }

    /**
     * With no images, the feedback is sent directly. Otherwise entries that are already remote are
     * kept as they are, local ones are uploaded, and the combined list is sent as img.
     */
    public Observable<Boolean> submitFeedback(List<String> strsArray, Map map) {
        Observable observable;
        // null and empty lists take the same direct path, and map then goes out without an img
        // entry.
        if (strsArray == null || strsArray.size() <= 0) {
            observable = buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).submitFeedback(buildJsonBody(map)).flatMap(jsonObject ->
                    Observable.create(e -> {
                        e.onNext(parseBooleanResponse(jsonObject));
                        e.onComplete();
                    }));
        } else {
            // Collects the final image addresses. Remote entries are added while scanning, so they
            // come before the newly uploaded ones in img.
            List images = new ArrayList();
            Iterator it = strsArray.iterator();
            // 已是网络地址的图片无需再上传
            while (it.hasNext()) {
                String path = (String) it.next();
                if (path.startsWith("http")) {
                    images.add(path);
                    // Removes the entry from the caller's own list, leaving only local paths for
                    // the upload. For a list holding a remote entry R and a local path P, images
                    // becomes [R] and strsArray becomes [P]; if P uploads as U, img is sent as [R,
                    // U].
                    it.remove();
                }
            }
            // Runs even when every entry was remote. The upload request then carries only the
            // business part.
            observable = uploadImageList("feedback", strsArray)
                    .flatMap(new Function<List<String>, ObservableSource<Boolean>>() {
                        public ObservableSource<Boolean> apply(List<String> strings) throws Exception {
                            if (strings != null && strings.size() > 0) {
                                images.addAll(strings);
                            }
                            // Stored in the caller's map, which keeps the img entry after the
                            // call.
                            map.put("img", images);
                            return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).submitFeedback(buildJsonBody(map))
                                    .flatMap(jsonObject -> Observable.create(e -> {
                                        e.onNext(parseBooleanResponse(jsonObject));
                                        e.onComplete();
                                    }));
                        }
                    });
        }
        return observable;
    }

    /**
     * Also reached through report.
     */
    public Observable<Boolean> submitReport(Map m) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).submitReport(buildJsonBody(m)).flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<Boolean>() {
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                boolean result = checkBooleanResponse(jsonObject);
                e.onNext(result);
                e.onComplete();
            }
        }));
    }

    /**
     * observeOn(main) comes before subscribeOn(io). The request still starts on an io thread, and
     * the reply, including the check in flatMap, is handled on the main thread.
     */
    public Observable<Boolean> submitReview(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).submitReview(buildJsonBody(params))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<Boolean>() {
                    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                        boolean result = checkBooleanResponse(jsonObject);
                        e.onNext(result);
                        e.onComplete();
                    }
                }));
    }

    /**
     * Decodes a SpecialSaleBean list with io and main-thread scheduling applied before the decode.
     */
    public Observable<List<SpecialSaleBean>> listSpecialSales(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getSpecialSales(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(jsonObject -> Observable.create(e -> {
                    List<SpecialSaleBean> result = gson.fromJson(parseResponse(jsonObject)
                            , new SpecialSaleListToken(ApiClient2.this).getType());
                    e.onNext(result);
                    e.onComplete();
                }));
    }

    /**
     * getArticleList and listArticlesPaged call the same getArticlesPaged endpoint with the same
     * output type. This one adds io and main-thread scheduling; the other leaves threading to the
     * caller.
     */
    public Observable<List<ArticleAllBean>> getArticleList(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getArticlesPaged(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(jsonObject -> Observable.create(e -> {
                    List<ArticleAllBean> result = gson.fromJson(parseResponse(jsonObject)
                            , new ArticleAllListToken(ApiClient2.this).getType());
                    e.onNext(result);
                    e.onComplete();
                }));
    }

    /**
     * Same scheduler order as submitReview: the request starts on io and the reply is checked on
     * the main thread.
     */
    public Observable<Boolean> changeSettings(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class)
                .changeSettings(buildJsonBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<Boolean>() {
                    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                        boolean result = checkBooleanResponse(jsonObject);
                        e.onNext(result);
                        e.onComplete();
                    }
                }));
    }

    public Observable<List<ArticleAllBean>> listArticlesPaged(Map map) {
        return buildRetrofit(ApiConfig.baseUrl)
                .create(MainApi.class).getArticlesPaged(map)
                .flatMap(jsonObject -> Observable.create(e -> {
                    List<ArticleAllBean> result = gson.fromJson(parseResponse(jsonObject)
                            , new ArticleAllListToken(ApiClient2.this).getType());
                    e.onNext(result);
                    e.onComplete();
                }));
    }

    /**
     * Sends only id, and reads the reply with parseBooleanResponse on the main thread.
     */
    public Observable<Boolean> collectArticle(int id) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).collectArticle(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(jsonObject -> Observable.create(e -> {
                    boolean result = parseBooleanResponse(jsonObject);
                    e.onNext(result);
                    e.onComplete();
                }));

    }

    /**
     * Holds the parseResponse string in val before decoding; the result matches the inline form
     * used elsewhere.
     */
    public Observable<List<DiscountGameBean>> listDiscountGamesByPrice(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getDiscountGamesByPrice(params).flatMap(jsonObject -> Observable.create(e -> {
            String val = parseResponse(jsonObject);
            List<DiscountGameBean> result = gson.fromJson(val
                    , new DiscountGameListToken(ApiClient2.this).getType());
            e.onNext(result);
            e.onComplete();
        }));
    }

    /**
     * Same decode as listDiscountGamesByPrice, but the request goes to getDiscountGamesBySale.
     */
    public Observable<List<DiscountGameBean>> listDiscountGamesBySale(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getDiscountGamesBySale(map).flatMap(jsonObject -> Observable.create(e -> {
            String val = parseResponse(jsonObject);
            List<DiscountGameBean> result = gson.fromJson(val, new DiscountGameListToken(ApiClient2.this).getType());
            e.onNext(result);
            e.onComplete();
        }));
    }

    /**
     * Calls getDiscountGames, the listDiscountGames endpoint, but decodes each row as
     * RelatedGameBean. Gson drops JSON fields that this bean does not declare.
     */
    public Observable<List<RelatedGameBean>> listRelatedGames(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class)
                .getDiscountGames(params).flatMap(jsonObject -> Observable.create(e -> {
                    List<RelatedGameBean> result = gson.fromJson(parseResponse(jsonObject)
                            , new RelatedGameListToken(ApiClient2.this).getType());
                    e.onNext(result);
                    e.onComplete();
                }));

    }

    /**
     * Sends only id, and emits the checkBooleanResponse flag.
     */
    public Observable<Boolean> toggleById(int id) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).toggleById(id).flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<Boolean>() {
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                boolean result = checkBooleanResponse(jsonObject);
                e.onNext(result);
                e.onComplete();
            }
        }));
    }


    /**
     * MineDiscountBean list, with the request on io and the decode on the main thread.
     */
    public Observable<List<MineDiscountBean>> listMineDiscounts(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getMineDiscounts(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(jsonObject -> Observable.create(e -> {
                    List<MineDiscountBean> result =
                            gson.fromJson(parseResponse(jsonObject),
                                    new MineDiscountListToken(ApiClient2.this).getType());
                    e.onNext(result);
                    e.onComplete();
                }));
    }

    /**
     * Sends map as a JSON body, and returns the checkBooleanResponse flag.
     */
    public Observable<Boolean> submitFavorite(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).submitFavorite(buildJsonBody(map)).flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<Boolean>() {
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                boolean result = checkBooleanResponse(jsonObject);
                e.onNext(result);
                e.onComplete();
            }
        }));
    }

    /**
     * Goes to baseUrl through MainApi, but is the one such call read with parseEncryptedResponse
     * instead of parseResponse.
     */
    public Observable<GameCommentBean> getGameComment(int commentId) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getGameComment(commentId).flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<GameCommentBean>() {
            public void subscribe(ObservableEmitter<GameCommentBean> e) throws Exception {
                GameCommentBean result = gson.fromJson(parseEncryptedResponse(jsonObject), new GameCommentToken(ApiClient2.this).getType());
                e.onNext(result);
                e.onComplete();
            }
        }));
    }

    /**
     * listSubjectsByMap and listSubjects call different endpoints but share SubjectListToken for
     * decoding.
     */
    public Observable<List<SubjectListBean>> listSubjectsByMap(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getSubjectsByMap(map).flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<List<SubjectListBean>>() {
            public void subscribe(ObservableEmitter<List<SubjectListBean>> e) throws Exception {
                List<SubjectListBean> result = gson.fromJson(parseResponse(jsonObject), new SubjectListToken(ApiClient2.this).getType());
                e.onNext(result);
                e.onComplete();
            }
        }));
    }

    public Observable<List<SubjectListBean>> listSubjects(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getSubjects(params).flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<List<SubjectListBean>>() {
            public void subscribe(ObservableEmitter<List<SubjectListBean>> e) throws Exception {
                List<SubjectListBean> result = gson.fromJson(parseResponse(jsonObject), new SubjectListToken(ApiClient2.this).getType());
                e.onNext(result);
                e.onComplete();
            }
        }));
    }

    /**
     * SupplyBoxBean list, with the network on io and the decode on the main thread.
     */
    public Observable<List<SupplyBoxBean>> listSupplyBoxes(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getSupplyBoxes(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<List<SupplyBoxBean>>() {
                    public void subscribe(ObservableEmitter<List<SupplyBoxBean>> e) throws Exception {
                        List<SupplyBoxBean> result = gson.fromJson(parseResponse(jsonObject)
                                , new SupplyBoxListType(ApiClient2.this).getType());
                        e.onNext(result);
                        e.onComplete();
                    }
                }));
    }

    /**
     * Takes no input; the network runs on io and the BlindBoxBuyerBean decode runs on the main
     * thread.
     */
    public Observable<List<BlindBoxBuyerBean>> listBlindBoxBuyers() {
        return buildRetrofit(ApiConfig.baseUrl)
                .create(MainApi.class).getBlindBoxBuyers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<List<BlindBoxBuyerBean>>() {
                    public void subscribe(ObservableEmitter<List<BlindBoxBuyerBean>> e) throws Exception {
                        List<BlindBoxBuyerBean> result = gson.fromJson(parseResponse(jsonObject), new BlindBoxBuyerListType(ApiClient2.this).getType());
                        e.onNext(result);
                        e.onComplete();
                    }
                }));
    }

    /**
     * MallProductBean list for params, with io and main-thread scheduling applied before the
     * decode.
     */
    public Observable<List<MallProductBean>> listMallProducts(Map params) {
        return buildRetrofit(ApiConfig.baseUrl)
                .create(MainApi.class).getMallProducts(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<List<MallProductBean>>() {
                    public void subscribe(ObservableEmitter<List<MallProductBean>> e) throws Exception {
                        List<MallProductBean> result = gson.fromJson(parseResponse(jsonObject), new MallProductListToken(ApiClient2.this).getType());
                        e.onNext(result);
                        e.onComplete();
                    }
                }));
    }

    /**
     * MinePublishListBean rows for params, with no schedulers set.
     */
    public Observable<List<MinePublishListBean>> listMinePublishes(Map params) {
        return buildRetrofit(ApiConfig.baseUrl)
                .create(MainApi.class).getMinePublishList(params).flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<List<MinePublishListBean>>() {
                    public void subscribe(ObservableEmitter<List<MinePublishListBean>> e) throws Exception {
                        List<MinePublishListBean> result = gson.fromJson(parseResponse(jsonObject), new MinePublishListType(ApiClient2.this).getType());
                        e.onNext(result);
                        e.onComplete();
                    }
                }));
    }


    /**
     * Decodes a single UpdateBean with its class object rather than a type token.
     */
    public Observable<UpdateBean> checkUpdate() {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).checkUpdate().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<UpdateBean>() {
            public void subscribe(ObservableEmitter<UpdateBean> e) throws Exception {
                UpdateBean result = gson.fromJson(parseResponse(jsonObject), UpdateBean.class);
                e.onNext(result);
                e.onComplete();
            }
        }));
    }

    /**
     * Takes no input, and decodes the home hot list on the main thread.
     */
    public Observable<List<HomeHotBean>> getHomeHotList() {
        return buildRetrofit(ApiConfig.baseUrl)
                .create(MainApi.class).getHomeHot()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<List<HomeHotBean>>() {
                    public void subscribe(ObservableEmitter<List<HomeHotBean>> e) throws Exception {
                        List<HomeHotBean> result = gson.fromJson(parseResponse(jsonObject), new HomeHotListToken(ApiClient2.this).getType());
                        e.onNext(result);
                        e.onComplete();
                    }
                }));
    }


    /**
     * key and the JSON body go to postCountByKey. The reply is an Integer handled on the main
     * thread after an io subscription.
     */
    public Observable<Integer> getCountByKey(String key, Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).postCountByKey(key, buildJsonBody(params)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<Integer>() {
                    public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                        Integer result = gson.fromJson(parseResponse(jsonObject), Integer.class);
                        e.onNext(result);
                        e.onComplete();
                    }
                }));
    }

    /**
     * key selects the postByKey target, and only a success flag comes back.
     */
    public Observable<Boolean> submitCommentEdit(String key, Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).postByKey(key, buildJsonBody(params)).flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<Boolean>() {
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                boolean result = checkBooleanResponse(jsonObject);
                e.onNext(result);
                e.onComplete();
            }
        }));
    }

    /**
     * Also reached through getRecommendList.
     */
    public Observable<List<ArticleListBean>> listArticleList(Map params) {
        return buildRetrofit(ApiConfig.baseUrl)
                .create(MainApi.class).getArticleList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<List<ArticleListBean>>() {
                    public void subscribe(ObservableEmitter<List<ArticleListBean>> e) throws Exception {
                        List<ArticleListBean> result = gson.fromJson(parseResponse(jsonObject), new ArticleListListToken(ApiClient2.this).getType());
                        e.onNext(result);
                        e.onComplete();
                    }
                }));
    }

    /**
     * Decodes one LinkBean from params passed as given.
     */
    public Observable<LinkBean> getLinkInfo(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class)
                .getLinkInfo(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<LinkBean>() {
                    public void subscribe(ObservableEmitter<LinkBean> e) throws Exception {
                        LinkBean result = gson.fromJson(parseResponse(jsonObject), LinkBean.class);
                        e.onNext(result);
                        e.onComplete();
                    }
                }));
    }

    /**
     * Gson reads the parsed payload as a JSON string value. getShareText does the same through
     * StringToken instead of String.class.
     */
    public Observable<String> getStringValue(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getStringValue(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<String>() {
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        String result = gson.fromJson(parseResponse(jsonObject), String.class);
                        e.onNext(result);
                        e.onComplete();
                    }
                }));
    }

    public Observable<String> getShareText() {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getShareText().flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<String>() {
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String result = gson.fromJson(parseResponse(jsonObject), new StringToken(ApiClient2.this).getType());
                e.onNext(result);
                e.onComplete();
            }
        }));
    }


    /**
     * Uploads the file at w under the avatar tag, then saves the returned address as the user's
     * image through updateUserInfo.
     */
    public Observable<String> uploadAvatar(String w) {
        return uploadImage("avatar", w).flatMap(new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(final String s) throws Exception {
                // TextUtils.isEmpty covers both null and empty. A blank upload result emits an
                // empty string and skips the profile update entirely.
                if (TextUtils.isEmpty(s)) {
                    return Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> e) throws Exception {
                            e.onNext("");
                            e.onComplete();
                        }
                    });
                }
                // A fresh map holding only image, so no other profile field is sent with this
                // update.
                HashMap map = new HashMap();
                map.put("image", s);

                // The emitted value comes from StringEmitter, which is given the raw reply, the
                // uploaded address s and a LocalRepositoryInner wrapping this client.
                return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class)
                        .updateUserInfo(buildJsonBody(map))
                        .flatMap(jsonObject -> Observable.create(new StringEmitter(new LocalRepositoryInner(ApiClient2.this), jsonObject, s)));
            }
        });
    }

    /**
     * Decodes a GameDetailCommentBean list for id and params.
     */
    public Observable<List<GameDetailCommentBean>> listGameDetailComments(int id, Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class)
                .getGameDetailComments(id, params).flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<List<GameDetailCommentBean>>() {
                    public void subscribe(ObservableEmitter<List<GameDetailCommentBean>> e) throws Exception {
                        List<GameDetailCommentBean> result = gson.fromJson(parseResponse(jsonObject),
                                new GameDetailCommentListToken(ApiClient2.this).getType());
                        e.onNext(result);
                        e.onComplete();
                    }
                }));
    }


    /**
     * BooleanEmitter receives this client and the raw reply, and decides the emitted flag.
     */
    public Observable<Boolean> updateUserInfo(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).updateUserInfo(buildJsonBody(map))
                .flatMap(jsonObject -> Observable.create(new BooleanEmitter(this, jsonObject)));
    }

    /**
     * The multipart form is built when the method is called, before any subscription. Only the
     * network send waits until something subscribes.
     */
    public Observable<List<String>> uploadImageList(String tag, List<String> images) {
        MultipartBody.Builder m = new MultipartBody.Builder();
        m.setType(MultipartBody.FORM);
        // The form holds business first, then one part per path, all under the same image field
        // name.
        m.addFormDataPart("business", tag);
        for (String path : images) {
            File file = new File(path);
            // Every file is labelled image/jpeg whatever its format. OkHttp reads the file only
            // when the body is written, so a missing path fails during the request, not here.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            try {
                // The part's filename is the URL-encoded file name, a dot, and the extension from
                // FormatUtils. Every Java platform must support UTF-8, so the catch does not run
                // in practice.
                m.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8") + "."
                                + FormatUtils.getFileExtension(path)
                        , requestBody);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Passes the individual parts rather than the assembled body, and the endpoint receives
        // them as a list.
        List parts = m.build().parts();
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class)
                .uploadImageList(parts).flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<List<String>>() {
                    public void subscribe(ObservableEmitter<List<String>> e) throws Exception {
                        // Decodes the reply into a list of address strings through
                        // StringListToken.
                        List<String> result = gson.fromJson(parseResponse(jsonObject), new StringListToken(ApiClient2.this).getType());
                        e.onNext(result);
                        e.onComplete();
                    }
                }));
    }

    // 文件上传
    public Observable<String> uploadImage(String anAvatar, String imageUrl) {
        // Single-file form with the same field layout as uploadImageList. imageUrl is opened as a
        // local File, not fetched.
        MultipartBody.Builder m = new MultipartBody.Builder();
        m.setType(MultipartBody.FORM);
        File file = new File(imageUrl);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        m.addFormDataPart("business", anAvatar);
        try {
            m.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8") + "."
                    + FormatUtils.getFileExtension(imageUrl), requestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class)
                .uploadImage(m.build().parts()).flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<String>() {
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        // Emits the parseResponse string itself with no Gson step, which is the
                        // value uploadAvatar tests for emptiness.
                        String result = parseResponse(jsonObject);
                        e.onNext(result);
                        e.onComplete();
                    }
                }));
    }

    /**
     * Builds the same form as uploadImageList but sends it to the uploadImages endpoint.
     * publishArticle uses this one and submitFeedback the other.
     */
    public Observable<List<String>> uploadImages(String business, List<String> list) {
        MultipartBody.Builder m = new MultipartBody.Builder();
        m.setType(MultipartBody.FORM); // 设置请求类型为 多文件上传

        m.addFormDataPart("business", business); //设置 文件的 上传类型
        for (String path : list) {
            File file = new File(path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file); //生成请求体

            try {
                m.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8") + "."
                        + FormatUtils.getFileExtension(path), requestBody);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class)
                .uploadImages(m.build().parts()).flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<List<String>>() {
                    public void subscribe(ObservableEmitter<List<String>> e) throws Exception {
                        List<String> result = gson.fromJson(parseResponse(jsonObject), new StringListToken(ApiClient2.this).getType());
                        e.onNext(result);
                        e.onComplete();
                    }
                }));
    }

    /**
     * Decodes ConfigBean on the main thread after an io subscription, since observeOn comes first
     * in this chain.
     */
    public Observable<ConfigBean> getConfig() {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<ConfigBean>() {
                    public void subscribe(ObservableEmitter<ConfigBean> e) throws Exception {
                        ConfigBean in = gson.fromJson(parseResponse(jsonObject), ConfigBean.class);
                        e.onNext(in);
                        e.onComplete();
                    }
                }));
    }

    /**
     * Decodes one WelfareBean, with the request on io and the decode on the main thread.
     */
    public Observable<WelfareBean> getWelfare() {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).getWelfare()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<WelfareBean>() {
                    public void subscribe(ObservableEmitter<WelfareBean> e) throws Exception {
                        WelfareBean result = gson.fromJson(parseResponse(jsonObject), WelfareBean.class);
                        e.onNext(result);
                        e.onComplete();
                    }
                }));


    }

    /**
     * buildEncryptedBody is given null, so the encrypted request carries no caller parameters.
     */
    public Observable<MineIntegralEntity> getMineIntegral() {
        return buildRetrofit(ApiConfig.pointsUrl).create(ProfileApi.class)
                .getMineIntegral(buildEncryptedBody(null)).flatMap(jsonObject -> Observable.create(new ObservableOnSubscribe<MineIntegralEntity>() {
                    public void subscribe(ObservableEmitter<MineIntegralEntity> e) throws Exception {
                        MineIntegralEntity result = gson.fromJson(parseEncryptedResponse(jsonObject), new MineIntegralEntityToken(ApiClient2.this).getType());
                        e.onNext(result);
                        e.onComplete();
                    }
                }));

    }

    /**
     * Same LoginBean decode as the other login methods, sent to loginByPhone.
     */
    public Observable<LoginBean> loginByPhone(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).loginByPhone(buildJsonBody(map)).flatMap(jsonObject -> Observable.create(e -> {
            LoginBean result = gson.fromJson(parseResponse(jsonObject), new LoginBeanToken(ApiClient2.this).getType());
            e.onNext(result);
            e.onComplete();
        }));
    }

    /**
     * Sends map to the loginByWechat endpoint and decodes the same LoginBean as the other logins.
     */
    public Observable<LoginBean> loginByToken(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).loginByWechat(buildJsonBody(map)).flatMap(jsonObject -> Observable.create(e -> {
            LoginBean result = gson.fromJson(parseResponse(jsonObject), new LoginBeanToken(ApiClient2.this).getType());
            e.onNext(result);
            e.onComplete();
        }));
    }

    /**
     * params goes to listArticlesByFilter, and the reply uses the shared article list type.
     */
    public Observable<List<ArticleAllBean>> listArticlesByFilter(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).listArticlesByFilter(params).flatMap(jsonObject -> Observable.create(e -> {
            List<ArticleAllBean> result = gson.fromJson(parseResponse(jsonObject)
                    , new ArticleAllListToken(ApiClient2.this).getType());
            e.onNext(result);
            e.onComplete();
        }));
    }

    /**
     * This and the short methods below only forward to another method here, so their requests,
     * threading and errors are those of the target.
     */
    public Observable<Boolean> sendVerifyCode(Map map) {
        return postSuccessF(map);
    }

    public Observable<List<BannerBean>> getBannerList(Map params) {
        return listBanners(params);
    }

    public Observable<List<ArticleListBean>> getRecommendList(Map params) {
        return listArticleList(params);
    }

    /**
     * type becomes the id and typeId becomes the currentPage of listGameCommentsPaged.
     */
    public Observable<List<GameCommentBean>> getCommentList(int type, int typeId, Map param) {
        return listGameCommentsPaged(type, typeId, param);
    }

    public Observable<Boolean> submitOperate(Map map) {
        return setPreference(map);
    }

    public Observable<Boolean> report(Map m) {
        return submitReport(m);
    }

    /**
     * Hands StringEmitter the client whose checkKey decides what it emits.
     */
    static class LocalRepositoryInner {
        /**
         * Set once in the constructor and final, so the client a wrapper holds cannot change after
         * it is passed to StringEmitter.
         */
        final ApiClient2 this$0;

        LocalRepositoryInner(ApiClient2 client) {
            this$0 = client;
        }
    }
}
