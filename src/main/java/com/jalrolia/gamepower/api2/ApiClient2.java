package com.jalrolia.gamepower.api2;

import android.text.TextUtils;

import c.a.k;
import c.a.m;
import c.a.n;
import c.a.u.e_2;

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

import e.b0;
import e.v;
import e.w;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Singleton client. Each method calls buildRetrofit for its base URL, sends the request and turns
 * the raw reply into one typed value. Every callback hands over exactly one parsed result and then
 * calls onComplete, so subscribers see a single item per request.
 */
public class ApiClient2 extends ApiClient {
    private static Map commonParams;
    private static Gson gson;

    /**
     * Private so getInstance is the only way to create the client. Every instance method can
     * therefore rely on gson having been set.
     */
    private ApiClient2() {
    }

    private static volatile ApiClient2 instance = null;

    /**
     * Double-checked locking. The volatile instance field makes a non-null read see gson and
     * commonParams fully set up, because both are assigned before instance is published.
     */
    public static ApiClient2 getInstance() {
        if (instance == null) {
            synchronized (ApiClient2.class) {
                if (instance == null) {
                    // gson is static but is filled only here. Code reached through an instance
                    // never sees it as null.
                    gson = GsonUtils.createGson();
                    commonParams = new HashMap();
                    // The device id is read once per process and kept for the life of the
                    // singleton. It is not refreshed if it changes later.
                    commonParams.put("udid", DeviceUtils.getImei(MyApplication.getInstance().getBaseContext()));
                    // Assigned last, after the shared fields are ready. Moving this line above
                    // them would let another thread take the fast path and use a half-initialised
                    // client.
                    instance = new ApiClient2();
                }
            }
        }
        return instance;
    }

    public k<Map> fetchProfileMap(Map q) {
        return buildRetrofit(ApiConfig.baseUrl)
                .b(MainApi.class).postProfileMap(buildJsonBody(q)).m(jsonObject ->
                        k.h(e -> {
                            Map result = parseResponseMap(jsonObject);
                            e.a(result);
                            e.onComplete();
                        })
                );
    }

    public k<UserInfoBean> getUserInfo() {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class)
                .getUserInfo().m(jsonObject -> k.h(e -> {
                    UserInfoBean result = gson.fromJson(parseResponse(jsonObject),
                            new UserInfoToken(ApiClient2.this).getType());
                    e.a(result);
                    e.onComplete();
                }));
    }

    public k<PersonalBean> getPersonalInfo(Map params) {
        return buildRetrofit(ApiConfig.baseUrl)
                .b(MainApi.class).getPersonalInfo(params).K(c.a.y.a_2.c()).A(io.reactivex.android.b.a_2.c()).m(res -> k.h(e -> {
                    PersonalBean result = gson.fromJson(parseResponse(res),PersonalBean.class);
                    e.a(result);
                    e.onComplete();
                }));
    }

    public k<List<TabBean>> listTabs() {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getTabs().K(c.a.y.a_2.c()).A(io.reactivex.android.b.a_2.c()).m(jsonObject -> k.h(e -> {
            // Generic results reach Gson as a full Type from their token class. With a raw List
            // class Gson would build untyped maps instead of beans.
            List<TabBean> result = gson.fromJson(parseResponse(jsonObject),
                    new TabListToken2(ApiClient2.this).getType());
            e.a(result);
            e.onComplete();
        }));
    }

    public k<Boolean> sendRequest(Map params) {
        return buildRetrofit(ApiConfig.baseUrl)
                .b(MainApi.class).postRequest(buildJsonBody(params)).m(result -> k.h(new n<Boolean>() {
                    @Override
                    public void a(m<Boolean> e) throws Exception {
                        boolean result2 = checkBooleanResponse(result);
                        e.a(result2);
                        e.onComplete();
                    }
                }));
    }

    public k<Boolean> postForSuccess(Map params) {
        return buildRetrofit(ApiConfig.baseUrl)
                .b(MainApi.class).postForSuccess(buildJsonBody(params)).m(result -> k.h(new n<Boolean>() {
                    @Override
                    public void a(m<Boolean> e) throws Exception {
                        boolean result2 = checkBooleanResponse(result);
                        e.a(result2);
                        e.onComplete();
                    }
                }));
    }

    public k<Boolean> postSuccessF(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).postSuccessF(buildJsonBody(map)).m(jsonObject ->
                k.h(new n<Boolean>(){

                    public void a(m<Boolean> e) throws Exception{
                        e.a(checkBooleanResponse(jsonObject));
                        e.onComplete();
                    }
                })
        );
    }

    /**
     * sav is passed straight through to updateItem ahead of the JSON body.
     */
    public k<Boolean> updateItemById(String sav, Map map) {
        return buildRetrofit(ApiConfig.baseUrl)
                .b(MainApi.class).updateItem(sav, buildJsonBody(map)).m(jsonObject -> k.h(e -> {
                    boolean result = checkBooleanResponse(jsonObject);
                    e.a(result);
                    e.onComplete();
                }));
    }


    public k<Boolean> deleteById(String id) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).deleteItem(id).m(result -> k.h(new n<Boolean>() {
            public void a(m<Boolean> e) throws Exception {
                boolean result2 = checkBooleanResponse(result);
                e.a(result2);
                e.onComplete();
            }
        }));
    }

    public k<Integer> getCountById(String id, Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).postCountById(id, buildJsonBody(params)).K(c.a.y.a_2.c()).A(io.reactivex.android.b.a_2.c()).m(jsonObject -> k.h(e -> {
            // Decoded with Integer.class, so the parsed text must be a bare JSON number such as
            // 12.
            Integer result = gson.fromJson(parseResponse(jsonObject), Integer.class);
            e.a(result);
            e.onComplete();
        }));
    }

    public k<Boolean> setPreference(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).setPreference(buildJsonBody(map)).m(jsonObject -> k.h(e -> {
            boolean result = checkBooleanResponse(jsonObject);
            e.a(result);
            e.onComplete();
        }));
    }

    public k<LoginBean> loginByPassword(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).loginByPassword(buildJsonBody(map)).m(jsonObject -> k.h(e -> {
            LoginBean result = gson.fromJson(parseResponse(jsonObject), new LoginBeanToken2(ApiClient2.this).getType());
            e.a(result);
            e.onComplete();
        }));
    }

    public k<LoginBean> loginByCode(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).loginByCode(buildJsonBody(map)).m(jsonObject -> k.h(e -> {
            LoginBean result = gson.fromJson(parseResponse(jsonObject), new LoginBeanTokenAlt(ApiClient2.this).getType());
            e.a(result);
            e.onComplete();
        }));
    }

    public k<LoginBean> registerUser(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).register(buildJsonBody(map)).m(jsonObject -> k.h(e -> {
            LoginBean result = gson.fromJson(parseResponse(jsonObject), new LoginBeanToken(ApiClient2.this).getType());
            e.a(result);
            e.onComplete();
        }));
    }

    public k<Map> fetchSummaryMap(Map m) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).postSummaryMap(buildJsonBody(m)).m(res -> k.h(e -> {
            Map result = parseResponseMap(res);
            e.a(result);
            e.onComplete();
        }));
    }

    public k<List<ArticleAllBean>> listArticlesByParams(Map params) {
        return buildRetrofit(ApiConfig.baseUrl)
                .b(MainApi.class).getArticlesByParams(params)
                .m(jsonObject -> k.h(new n<List<ArticleAllBean>>() {
                    public void a(m<List<ArticleAllBean>> e) throws Exception {
                        List<ArticleAllBean> result = gson.fromJson(parseResponse(jsonObject)
                                , new ArticleAllListTokenAlt(ApiClient2.this).getType());
                        e.a(result);
                        e.onComplete();
                    }
                }));
    }

    public k<Map> fetchDetailMap(Map m) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).postDetailMap(buildJsonBody(m)).m(jsonObject -> k.h(e -> {
            Map result = parseResponseMap(jsonObject);
            e.a(result);
            e.onComplete();
        }));

    }

    public k<List<DiscountGameBean>> listDiscountGames(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getDiscountGames(params).m(jsonObject -> k.h(e -> {
            List<DiscountGameBean> result = gson.fromJson(parseResponse(jsonObject)
                    , new DiscountGameListToken(ApiClient2.this).getType());
            e.a(result);
            e.onComplete();
        }));

    }

    public k<List<SearchHotBean>> listSearchHot() {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getSearchHot().m(jsonObject -> k.h(e -> {
            List<SearchHotBean> result = gson.fromJson(parseResponse(jsonObject)
                    , new SearchHotListToken(ApiClient2.this).getType());
            e.a(result);
            e.onComplete();
        }));
    }

    public k<List<GameFilterBean>> listGameFilters() {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getGameFilters().m(jsonObject -> k.h(e -> {
            String val = parseResponse(jsonObject);
            List<GameFilterBean> result = gson.fromJson(val, new GameFilterListToken(ApiClient2.this).getType());
            e.a(result);
            e.onComplete();
        }));

    }

    public k<List<DiscountGameBean>> listDiscountGamesByMap(HashMap params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getDiscountGamesByMap(params).m(jsonObject -> k.h(e -> {
            List<DiscountGameBean> result = gson.fromJson(parseResponse(jsonObject)
                    , new DiscountGameListTokenAlt(ApiClient2.this).getType());
            e.a(result);
            e.onComplete();
        }));

    }


    public k<List<DiscountPlatformBean>> listDiscountPlatforms() {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getDiscountPlatforms().m(jsonObject -> k.h(e -> {
            List<DiscountPlatformBean> result = ApiClient2.this.gson.fromJson(ApiClient2.this.parseResponse(jsonObject)
                    , new DiscountPlatformListToken(ApiClient2.this).getType());
            e.a(result);
            e.onComplete();
        }));

    }

    public k<List<ArticleAllBean>> listArticlesByCategory(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getArticlesByCategory(map).m(jsonObject -> k.h(e -> {
            List<ArticleAllBean> result = gson.fromJson(parseResponse(jsonObject)
                    , new ArticleAllListTokenC(ApiClient2.this).getType());
            e.a(result);
            e.onComplete();
        }));

    }

    public k<List<GameFilterBean>> listGameFilterOptions() {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getGameFilterOptions().m(jsonObject -> k.h(e -> {
            List<GameFilterBean> result = gson.fromJson(parseResponse(jsonObject)
                    , new GameFilterListTokenAlt(ApiClient2.this).getType());
            e.a(result);
            e.onComplete();
        }));

    }

    public k<List<DiscountGameBean>> listDiscountGamesByTag(HashMap params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getDiscountGamesByTag(params).m(jsonObject -> k.h(e -> {
            List<DiscountGameBean> result = gson.fromJson(parseResponse(jsonObject)
                    , new DiscountGameListTokenB(ApiClient2.this).getType());
            e.a(result);
            e.onComplete();
        }));
    }

    public k<List<ArticleAllBean>> listArticlesByTopic(Map params) {
        return buildRetrofit(ApiConfig.baseUrl)
                .b(MainApi.class).getArticlesByTopic(params)
                .K(c.a.y.a_2.c()).A(io.reactivex.android.b.a_2.c())
                .m(jsonObject -> k.h(e -> {
                    List<ArticleAllBean> result = gson.fromJson(parseResponse(jsonObject),
                            new ArticleAllListTokenF(ApiClient2.this).getType());
                    e.a(result);
                    e.onComplete();
                }));
    }

    public k<List<ArticleAllBean>> listArticlesByIds(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getArticlesByIds(params).m(jsonObject -> k.h(e -> {
            List<ArticleAllBean> result = gson.fromJson(parseResponse(jsonObject),
                    new ArticleAllListTokenE(ApiClient2.this).getType());
            e.a(result);
            e.onComplete();
        }));
    }

    public k<List<BannerBean>> listBanners(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getBanners(params).m(jsonObject -> k.h(e -> {
            List<BannerBean> result = gson.fromJson(parseResponse(jsonObject)
                    , new BannerListToken(ApiClient2.this).getType());
            e.a(result);
            e.onComplete();
        }));
    }

    public k<List<HeadlineEntranceBean>> listHeadlineEntrances(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class)
                .getHeadlineEntrances(params).m(jsonObject -> k.h(e -> {
                    List<HeadlineEntranceBean> result = gson.fromJson(parseResponse(jsonObject),
                            new HeadlineEntranceListToken(ApiClient2.this).getType());
                    e.a(result);
                    e.onComplete();
                }));

    }

    public k<List<TabBean>> listNavTabs() {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getNavTabs().m(jsonObject -> k.h(e -> {
            List<TabBean> result = gson.fromJson(parseResponse(jsonObject)
                    , new TabListToken(ApiClient2.this).getType());
            e.a(result);
            e.onComplete();
        }));
    }

    /**
     * Points requests go to their own base URL. Bodies are built with buildEncryptedBody and
     * replies read with parseEncryptedResponse; keep that pair together on this server.
     */
    public k<List<IntegralBillBean>> listIntegralBills(Map params) {
        return buildRetrofit("https://api.points.example/api/").b(ProfileApi.class)
                .getIntegralBills(buildEncryptedBody(params)).m(jsonObject -> k.h(e -> {
                    List<IntegralBillBean> result = gson.fromJson(parseEncryptedResponse(jsonObject),
                            new IntegralBillListToken(ApiClient2.this).getType());
                    e.a(result);
                    e.onComplete();
                }));
    }

    /**
     * Same points server and encrypted body. The reply is read as a boolean through
     * parseBooleanResponse.
     */
    public k<Boolean> redeemIntegral(Map params) {
        return buildRetrofit("https://api.points.example/api/").b(ProfileApi.class).redeemIntegral(buildEncryptedBody(params))
                .m(jsonObject -> k.h(e -> {
                    boolean result = parseBooleanResponse(jsonObject);
                    e.a(result);
                    e.onComplete();
                }));
    }

    public k<List<IntegralRecordBean>> listIntegralRecords(Map params) {
        return buildRetrofit("https://api.points.example/api/").b(ProfileApi.class)
                .getIntegralRecords(buildEncryptedBody(params)).m(jsonObject -> k.h(e -> {
                    List<IntegralRecordBean> result = gson.fromJson(parseEncryptedResponse(jsonObject),
                            new IntegralRecordListToken(ApiClient2.this).getType());
                    e.a(result);
                    e.onComplete();
                }));
    }

    public k<List<MineCommentBean>> listMineComments(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class)
                .getMineComments(params).m(jsonObject -> k.h(e -> {
                    List<MineCommentBean> result = gson.fromJson(parseResponse(jsonObject),
                            new MineCommentListToken(ApiClient2.this).getType());
                    e.a(result);
                    e.onComplete();
                }));
    }

    public k<List<ArticleAllBean>> listArticlesByUser(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getArticlesByUser(params).m(jsonObject -> k.h(e -> {
            List<ArticleAllBean> result = gson.fromJson(parseResponse(jsonObject)
                    , new ArticleAllListTokenG(ApiClient2.this).getType());
            e.a(result);
            e.onComplete();
        }));
    }

    /**
     * Uploads all images under business "article" first, then publishes. The publish request is
     * only sent after the upload reply has been parsed. The caller's params map is changed in
     * place.
     */
    public k<Boolean> publishArticle(List<String> list, Map params) {
        return uploadImages("article", list).m(new e_2<List<String>, c.a.o<Boolean>>() {
            @Override
            public c.a.o<Boolean> apply(final List<String> strings) throws Exception {
                // With a null or empty upload result, params is sent exactly as given, so any
                // image placeholders stay in the content.
                if (strings != null && strings.size() > 0) {
                    // The first uploaded URL becomes the article cover image.
                    params.put("image", strings.get(0));
                    // params must hold a non-null "content" whenever images came back; otherwise
                    // toString throws and the publish step fails.
                    String content = params.get("content").toString();
                    // 依次用上传后的地址替换正文中的图片占位符
                    for (int i = 0; i < strings.size(); i++) {
                        // Placeholders are filled strictly in upload order. For example,
                        // "a[@img::src]b[@img::src]" with URLs u1, u2 becomes "au1bu2". URLs
                        // beyond the number of placeholders change nothing, and placeholders
                        // beyond the number of URLs stay in the text.
                        content = content.replaceFirst("\\[@img::src\\]", strings.get(i));
                    }
                    params.put("content", content);
                }
                // Built inside the upload callback, so the body reflects the updated image and
                // content entries.
                return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).publishArticle(buildJsonBody(params))
                        .m(jsonObject -> k.h(e -> {
                            boolean result = parseBooleanResponse(jsonObject);
                            e.a(result);
                            e.onComplete();
                        }));
            }
        });
    }

    public k<List<GameCommentBean>> listCommentsByGame(int id, Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getCommentsByGame(id, params).K(c.a.y.a_2.c()).A(io.reactivex.android.b.a_2.c()).m(jsonObject -> k.h(e -> {
            List<GameCommentBean> result = gson.fromJson(parseResponse(jsonObject),
                    new GameCommentListTokenB(ApiClient2.this).getType());
            e.a(result);
            e.onComplete();
        }));
    }

    public k<List<GameCommentBean>> listGameComments(String id, Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getGameComments(id, params).K(c.a.y.a_2.c()).A(io.reactivex.android.b.a_2.c()).m(jsonObject -> k.h(e -> {
            List<GameCommentBean> result = gson.fromJson(parseResponse(jsonObject),
                    new GameCommentListType(ApiClient2.this).getType());
            e.a(result);
            e.onComplete();
        }));
    }

    public k<List<GameCommentBean>> listGameCommentsPaged(int id, int currentPage, Map map) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class)
                .getGameCommentsPaged(id, currentPage, map).m(jsonObject -> k.h(e -> {
                    List<GameCommentBean> result = gson.fromJson(parseResponse(jsonObject)
                            , new GameCommentListToken(ApiClient2.this).getType());
                    e.a(result);
                    e.onComplete();
                }));
    }

    public k<ArticleDetailBean> getArticleDetail(int id) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getArticleDetail(id).m(jsonObject -> k.h(new n<ArticleDetailBean>() {
            public void a(m<ArticleDetailBean> e) throws Exception {
                ArticleDetailBean result = gson.fromJson(parseResponse(jsonObject), new ArticleDetailToken(ApiClient2.this).getType());
                e.a(result);
                e.onComplete();
            }
        }));
    }

    /**
     * Shares the getMessages endpoint with listOfficialMessages. The params decide which kind of
     * message comes back, and only the type token differs.
     */
    public k<List<MessageCommentBean>> listMessageComments(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getMessages(params).m(jsonObject -> k.h(new n<List<MessageCommentBean>>() {
            public void a(m<List<MessageCommentBean>> e) throws Exception {
                List<MessageCommentBean> result = gson.fromJson(parseResponse(jsonObject), new MessageCommentListType(ApiClient2.this).getType());
                e.a(result);
                e.onComplete();
            }
        }));
    }

    /**
     * Same endpoint as listMessageComments. The reply must match MessageOfficialBean, so callers
     * must send params that select official messages.
     */
    public k<List<MessageOfficialBean>> listOfficialMessages(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getMessages(params).m(jsonObject -> k.h(new n<List<MessageOfficialBean>>() {
            public void a(m<List<MessageOfficialBean>> e) throws Exception {
                List<MessageOfficialBean> result = gson.fromJson(parseResponse(jsonObject), new MessageOfficialListType(ApiClient2.this).getType());
                e.a(result);
                e.onComplete();
            }
        }));
    }

    /**
     * Only slot and params reach the request.
     */
    public k<Integer> getUnreadCount(int i, int slot, Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).postUnreadCount(slot, buildJsonBody(params)).m(jsonObject -> k.h(new n<Integer>() {
            public void a(m<Integer> e) throws Exception {
                // The parsed text must be a bare JSON number, for example 3.
                Integer result = gson.fromJson(parseResponse(jsonObject), Integer.class);
                e.a(result);
                e.onComplete();
            }
        }));
    }

    /**
     * Sends feedback with optional images. Entries in strsArray that are already remote addresses
     * are reused; the rest are uploaded under business "feedback" first.
     */
    public k<Boolean> submitFeedback(List<String> strsArray, Map map) {
        k observable;
        // Without images the map is sent as given and no "img" entry is added.
        if (strsArray == null || strsArray.size() <= 0) {
            observable = buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).submitFeedback(buildJsonBody(map)).m(jsonObject ->
                    k.h(e -> {
                        e.a(parseBooleanResponse(jsonObject));
                        e.onComplete();
                    }));
        } else {
            List images = new ArrayList();
            Iterator it = strsArray.iterator();
            // 已是网络地址的图片无需再上传
            while (it.hasNext()) {
                String path = (String) it.next();
                // startsWith("http") also matches "https" addresses.
                if (path.startsWith("http")) {
                    images.add(path);
                    // Removes the entry from the caller's own list, so strsArray must support
                    // Iterator.remove. A fixed-size list such as one from Arrays.asList throws
                    // UnsupportedOperationException here.
                    it.remove();
                }
            }
            // Only local paths remain in strsArray at this point. If every entry was remote, the
            // list is empty and the upload call is still made with just the business field.
            observable = uploadImageList("feedback", strsArray)
                    .m(new e_2<List<String>, c.a.o<Boolean>>() {
                        public c.a.o<Boolean> apply(List<String> strings) throws Exception {
                            if (strings != null && strings.size() > 0) {
                                images.addAll(strings);
                            }
                            // The whole list goes under "img" even when nothing was uploaded, so
                            // the already-remote addresses are still sent.
                            map.put("img", images);
                            return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).submitFeedback(buildJsonBody(map))
                                    .m(jsonObject -> k.h(e -> {
                                        e.a(parseBooleanResponse(jsonObject));
                                        e.onComplete();
                                    }));
                        }
                    });
        }
        return observable;
    }

    public k<Boolean> submitReport(Map m) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).submitReport(buildJsonBody(m)).m(jsonObject -> k.h(new n<Boolean>() {
            public void a(m<Boolean> e) throws Exception {
                boolean result = checkBooleanResponse(jsonObject);
                e.a(result);
                e.onComplete();
            }
        }));
    }

    public k<Boolean> submitReview(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).submitReview(buildJsonBody(params))
                .A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(jsonObject -> k.h(new n<Boolean>() {
                    public void a(m<Boolean> e) throws Exception {
                        boolean result = checkBooleanResponse(jsonObject);
                        e.a(result);
                        e.onComplete();
                    }
                }));
    }

    public k<List<SpecialSaleBean>> listSpecialSales(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getSpecialSales(params)
                .K(c.a.y.a_2.c())
                .A(io.reactivex.android.b.a_2.c())
                .m(jsonObject -> k.h(e -> {
                    List<SpecialSaleBean> result = gson.fromJson(parseResponse(jsonObject)
                            , new SpecialSaleListToken(ApiClient2.this).getType());
                    e.a(result);
                    e.onComplete();
                }));
    }

    public k<List<ArticleAllBean>> listArticles(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getArticles(params)
                .K(c.a.y.a_2.c())
                .A(io.reactivex.android.b.a_2.c())
                .m(jsonObject -> k.h(e -> {
                    List<ArticleAllBean> result = gson.fromJson(parseResponse(jsonObject)
                            , new ArticleAllListTokenD(ApiClient2.this).getType());
                    e.a(result);
                    e.onComplete();
                }));
    }

    public k<Boolean> changeSettings(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class)
                .changeSettings(buildJsonBody(map))
                .A(io.reactivex.android.b.a_2.c())
                .K(c.a.y.a_2.c())
                .m(jsonObject -> k.h(new n<Boolean>() {
                    public void a(m<Boolean> e) throws Exception {
                        boolean result = checkBooleanResponse(jsonObject);
                        e.a(result);
                        e.onComplete();
                    }
                }));
    }

    public k<List<ArticleAllBean>> listArticlesPaged(Map map) {
        return buildRetrofit(ApiConfig.baseUrl)
                .b(MainApi.class).getArticlesPaged(map)
                .m(jsonObject -> k.h(e -> {
                    List<ArticleAllBean> result = gson.fromJson(parseResponse(jsonObject)
                            , new ArticleAllListToken(ApiClient2.this).getType());
                    e.a(result);
                    e.onComplete();
                }));
    }

    public k<Boolean> collectArticle(int id) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).collectArticle(id)
                .K(c.a.y.a_2.c())
                .A(io.reactivex.android.b.a_2.c())
                .m(jsonObject -> k.h(e -> {
                    boolean result = parseBooleanResponse(jsonObject);
                    e.a(result);
                    e.onComplete();
                }));

    }

    public k<List<DiscountGameBean>> listDiscountGamesByPrice(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getDiscountGamesByPrice(params).m(jsonObject -> k.h(e -> {
            String val = parseResponse(jsonObject);
            List<DiscountGameBean> result = gson.fromJson(val
                    , new DiscountGameListTokenD(ApiClient2.this).getType());
            e.a(result);
            e.onComplete();
        }));
    }

    public k<List<DiscountGameBean>> listDiscountGamesBySale(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getDiscountGamesBySale(map).m(jsonObject -> k.h(e -> {
            String val = parseResponse(jsonObject);
            List<DiscountGameBean> result = gson.fromJson(val, new DiscountGameListTokenC(ApiClient2.this).getType());
            e.a(result);
            e.onComplete();
        }));
    }

    /**
     * Calls the same getDiscountGames endpoint as listDiscountGames but decodes the items as
     * RelatedGameBean.
     */
    public k<List<RelatedGameBean>> listRelatedGames(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class)
                .getDiscountGames(params).m(jsonObject -> k.h(e -> {
                    List<RelatedGameBean> result = gson.fromJson(parseResponse(jsonObject)
                            , new RelatedGameListToken(ApiClient2.this).getType());
                    e.a(result);
                    e.onComplete();
                }));

    }

    public k<Boolean> toggleById(int id) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).toggleById(id).m(jsonObject -> k.h(new n<Boolean>() {
            public void a(m<Boolean> e) throws Exception {
                boolean result = checkBooleanResponse(jsonObject);
                e.a(result);
                e.onComplete();
            }
        }));
    }


    public k<List<MineDiscountBean>> listMineDiscounts(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getMineDiscounts(params)
                .K(c.a.y.a_2.c())
                .A(io.reactivex.android.b.a_2.c())
                .m(jsonObject -> k.h(e -> {
                    List<MineDiscountBean> result =
                            gson.fromJson(parseResponse(jsonObject),
                                    new MineDiscountListToken(ApiClient2.this).getType());
                    e.a(result);
                    e.onComplete();
                }));
    }

    public k<Boolean> submitFavorite(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).submitFavorite(buildJsonBody(map)).m(jsonObject -> k.h(new n<Boolean>() {
            public void a(m<Boolean> e) throws Exception {
                boolean result = checkBooleanResponse(jsonObject);
                e.a(result);
                e.onComplete();
            }
        }));
    }

    public k<GameCommentBean> getGameComment(int commentId) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getGameComment(commentId).m(jsonObject -> k.h(new n<GameCommentBean>() {
            public void a(m<GameCommentBean> e) throws Exception {
                // Unlike the other main-API reads, this reply goes through parseEncryptedResponse
                // before Gson.
                GameCommentBean result = gson.fromJson(parseEncryptedResponse(jsonObject), new GameCommentToken(ApiClient2.this).getType());
                e.a(result);
                e.onComplete();
            }
        }));
    }

    public k<List<SubjectListBean>> listSubjectsByMap(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getSubjectsByMap(map).m(jsonObject -> k.h(new n<List<SubjectListBean>>() {
            public void a(m<List<SubjectListBean>> e) throws Exception {
                List<SubjectListBean> result = gson.fromJson(parseResponse(jsonObject), new SubjectListToken2(ApiClient2.this).getType());
                e.a(result);
                e.onComplete();
            }
        }));
    }

    public k<List<SubjectListBean>> listSubjects(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getSubjects(params).m(jsonObject -> k.h(new n<List<SubjectListBean>>() {
            public void a(m<List<SubjectListBean>> e) throws Exception {
                List<SubjectListBean> result = gson.fromJson(parseResponse(jsonObject), new SubjectListToken(ApiClient2.this).getType());
                e.a(result);
                e.onComplete();
            }
        }));
    }

    public k<List<SupplyBoxBean>> listSupplyBoxes(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getSupplyBoxes(map)
                .K(c.a.y.a_2.c())
                .A(io.reactivex.android.b.a_2.c())
                .m(jsonObject -> k.h(new n<List<SupplyBoxBean>>() {
                    public void a(m<List<SupplyBoxBean>> e) throws Exception {
                        List<SupplyBoxBean> result = gson.fromJson(parseResponse(jsonObject)
                                , new SupplyBoxListType(ApiClient2.this).getType());
                        e.a(result);
                        e.onComplete();
                    }
                }));
    }

    public k<List<BlindBoxBuyerBean>> listBlindBoxBuyers() {
        return buildRetrofit(ApiConfig.baseUrl)
                .b(MainApi.class).getBlindBoxBuyers()
                .K(c.a.y.a_2.c())
                .A(io.reactivex.android.b.a_2.c())
                .m(jsonObject -> k.h(new n<List<BlindBoxBuyerBean>>() {
                    public void a(m<List<BlindBoxBuyerBean>> e) throws Exception {
                        List<BlindBoxBuyerBean> result = gson.fromJson(parseResponse(jsonObject), new BlindBoxBuyerListType(ApiClient2.this).getType());
                        e.a(result);
                        e.onComplete();
                    }
                }));
    }

    public k<List<MallProductBean>> listMallProducts(Map params) {
        return buildRetrofit(ApiConfig.baseUrl)
                .b(MainApi.class).getMallProducts(params)
                .K(c.a.y.a_2.c())
                .A(io.reactivex.android.b.a_2.c())
                .m(jsonObject -> k.h(new n<List<MallProductBean>>() {
                    public void a(m<List<MallProductBean>> e) throws Exception {
                        List<MallProductBean> result = gson.fromJson(parseResponse(jsonObject), new MallProductListToken(ApiClient2.this).getType());
                        e.a(result);
                        e.onComplete();
                    }
                }));
    }

    public k<List<MinePublishListBean>> listMinePublish(Map params) {
        return buildRetrofit(ApiConfig.baseUrl)
                .b(MainApi.class).getMinePublishList(params).m(jsonObject -> k.h(new n<List<MinePublishListBean>>() {
                    public void a(m<List<MinePublishListBean>> e) throws Exception {
                        List<MinePublishListBean> result = gson.fromJson(parseResponse(jsonObject), new MinePublishListToken(ApiClient2.this).getType());
                        e.a(result);
                        e.onComplete();
                    }
                }));
    }


    public k<UpdateBean> checkUpdate() {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).checkUpdate().K(c.a.y.a_2.c()).A(io.reactivex.android.b.a_2.c()).m(jsonObject -> k.h(new n<UpdateBean>() {
            public void a(m<UpdateBean> e) throws Exception {
                UpdateBean result = gson.fromJson(parseResponse(jsonObject), UpdateBean.class);
                e.a(result);
                e.onComplete();
            }
        }));
    }

    public k<List<HomeHotBean>> listHomeHot() {
        return buildRetrofit(ApiConfig.baseUrl)
                .b(MainApi.class).getHomeHot()
                .K(c.a.y.a_2.c())
                .A(io.reactivex.android.b.a_2.c())
                .m(jsonObject -> k.h(new n<List<HomeHotBean>>() {
                    public void a(m<List<HomeHotBean>> e) throws Exception {
                        List<HomeHotBean> result = gson.fromJson(parseResponse(jsonObject), new HomeHotListToken(ApiClient2.this).getType());
                        e.a(result);
                        e.onComplete();
                    }
                }));
    }


    public k<Integer> getCountByKey(String key, Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).postCountByKey(key, buildJsonBody(params)).A(io.reactivex.android.b.a_2.c())
                .K(c.a.y.a_2.c())
                .m(jsonObject -> k.h(new n<Integer>() {
                    public void a(m<Integer> e) throws Exception {
                        Integer result = gson.fromJson(parseResponse(jsonObject), Integer.class);
                        e.a(result);
                        e.onComplete();
                    }
                }));
    }

    public k<Boolean> postByKey(String key, Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).postByKey(key, buildJsonBody(params)).m(jsonObject -> k.h(new n<Boolean>() {
            public void a(m<Boolean> e) throws Exception {
                boolean result = checkBooleanResponse(jsonObject);
                e.a(result);
                e.onComplete();
            }
        }));
    }

    public k<List<ArticleListBean>> listArticleList(Map params) {
        return buildRetrofit(ApiConfig.baseUrl)
                .b(MainApi.class).getArticleList(params)
                .K(c.a.y.a_2.c())
                .A(io.reactivex.android.b.a_2.c())
                .m(jsonObject -> k.h(new n<List<ArticleListBean>>() {
                    public void a(m<List<ArticleListBean>> e) throws Exception {
                        List<ArticleListBean> result = gson.fromJson(parseResponse(jsonObject), new ArticleListListToken(ApiClient2.this).getType());
                        e.a(result);
                        e.onComplete();
                    }
                }));
    }

    public k<LinkBean> getLinkInfo(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class)
                .getLinkInfo(params).K(c.a.y.a_2.c())
                .A(io.reactivex.android.b.a_2.c())
                .m(jsonObject -> k.h(new n<LinkBean>() {
                    public void a(m<LinkBean> e) throws Exception {
                        LinkBean result = gson.fromJson(parseResponse(jsonObject), LinkBean.class);
                        e.a(result);
                        e.onComplete();
                    }
                }));
    }

    public k<String> getStringValue(Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getStringValue(params).K(c.a.y.a_2.c())
                .A(io.reactivex.android.b.a_2.c()).m(jsonObject -> k.h(new n<String>() {
                    public void a(m<String> e) throws Exception {
                        // A JSON string reply such as "\"abc\"" is unwrapped to abc.
                        String result = gson.fromJson(parseResponse(jsonObject), String.class);
                        e.a(result);
                        e.onComplete();
                    }
                }));
    }

    public k<String> getShareText() {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getShareText().m(jsonObject -> k.h(new n<String>() {
            public void a(m<String> e) throws Exception {
                String result = gson.fromJson(parseResponse(jsonObject), new StringToken(ApiClient2.this).getType());
                e.a(result);
                e.onComplete();
            }
        }));
    }


    /**
     * Uploads the file under business "avatar" and then stores the returned address as the user's
     * "image". The update is only sent once the upload has produced a result.
     */
    public k<String> uploadAvatar(String w) {
        return uploadImage("avatar", w).m(new e_2<String, c.a.o<String>>() {
            @Override
            public c.a.o<String> apply(final String s) throws Exception {
                // TextUtils.isEmpty covers both null and "". In that case "" is emitted and no
                // profile update request is sent.
                if (TextUtils.isEmpty(s)) {
                    return k.h(new n<String>() {
                        @Override
                        public void a(m<String> e) throws Exception {
                            e.a("");
                            e.onComplete();
                        }
                    });
                }
                // The update body carries only the new image address.
                HashMap map = new HashMap();
                map.put("image", s);

                return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class)
                        .updateUserInfo(buildJsonBody(map))
                        .m(jsonObject -> k.h(new AvatarUpdateResult(this, jsonObject, s)));
            }
        });
    }

    public k<List<GameDetailCommentBean>> listGameDetailComments(int id, Map params) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class)
                .getGameDetailComments(id, params).m(jsonObject -> k.h(new n<List<GameDetailCommentBean>>() {
                    public void a(m<List<GameDetailCommentBean>> e) throws Exception {
                        List<GameDetailCommentBean> result = gson.fromJson(parseResponse(jsonObject),
                                new GameDetailCommentListToken(ApiClient2.this).getType());
                        e.a(result);
                        e.onComplete();
                    }
                }));
    }


    /**
     * Uses the same updateUserInfo endpoint as the avatar change. Which fields change depends only
     * on what the caller puts into map.
     */
    public k<Boolean> submitVerification(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).updateUserInfo(buildJsonBody(map))
                .m(jsonObject -> k.h(new UserInfoUpdateResult(this, jsonObject)));
    }

    /**
     * Builds one form with a "business" field and one "image" part per path, then posts all parts
     * in a single request. The reply is decoded as a list of strings.
     */
    public k<List<String>> uploadImageList(String tag, List<String> images) {
        w.a_2 m = new w.a_2();
        m.f(w.f_4);
        // Added before the files, so the business field comes first in the part list.
        m.a("business", tag);
        for (String path : images) {
            File file = new File(path);
            // Every file is declared image/jpeg whatever its real extension is.
            b0 requestBody = b0.c(v.d("image/jpeg"), file);
            try {
                // The file name is URL-encoded and then a dot plus
                // FormatUtils.getFileExtension(path) is appended. The name keeps its own suffix as
                // well, so "my pic.png" is sent as "my+pic.png." followed by that extension.
                m.b("image", URLEncoder.encode(file.getName(), "UTF-8") + "."
                                + FormatUtils.getFileExtension(path)
                        , requestBody);
            } catch (UnsupportedEncodingException e) {
                // UTF-8 support is required on every Java platform, so this branch is not reached
                // in practice. If it were, only that file would be left out and the request would
                // still go ahead.
                e.printStackTrace();
            }
        }
        // The parts are taken from the built form and passed on as a list rather than as the form
        // itself.
        List parts = m.e().i();
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class)
                .uploadImageList(parts).m(jsonObject -> k.h(new n<List<String>>() {
                    public void a(m<List<String>> e) throws Exception {
                        List<String> result = gson.fromJson(parseResponse(jsonObject), new StringListTokenAlt(ApiClient2.this).getType());
                        e.a(result);
                        e.onComplete();
                    }
                }));
    }

    // 文件上传
    public k<String> uploadImage(String anAvatar, String imageUrl) {
        // Single-file version of the same form layout: a "business" field plus one "image" part,
        // also declared image/jpeg.
        w.a_2 m = new w.a_2();
        m.f(w.f_4);
        File file = new File(imageUrl);
        b0 requestBody = b0.c(v.d("image/jpeg"), file);
        m.a("business", anAvatar);
        try {
            m.b("image", URLEncoder.encode(file.getName(), "UTF-8") + "."
                    + FormatUtils.getFileExtension(imageUrl), requestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class)
                .uploadImage(m.e().i()).m(jsonObject -> k.h(new n<String>() {
                    public void a(m<String> e) throws Exception {
                        // The reply text is passed on as parseResponse returns it, with no Gson
                        // step. The caller gets the plain string and not a JSON-decoded value.
                        String result = parseResponse(jsonObject);
                        e.a(result);
                        e.onComplete();
                    }
                }));
    }

    /**
     * Same part layout as uploadImageList, but the reply is decoded with its own list token.
     * publishArticle depends on this method.
     */
    public k<List<String>> uploadImages(String business, List<String> list) {
        w.a_2 m = new w.a_2();
        m.f(w.f_4); // 设置请求类型为 多文件上传

        m.a("business", business); //设置 文件的 上传类型
        for (String path : list) {
            File file = new File(path);
            b0 requestBody = b0.c(v.d("image/jpeg"), file); //生成请求体

            try {
                m.b("image", URLEncoder.encode(file.getName(), "UTF-8") + "."
                        + FormatUtils.getFileExtension(path), requestBody);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class)
                .uploadImages(m.e().i()).m(jsonObject -> k.h(new n<List<String>>() {
                    public void a(m<List<String>> e) throws Exception {
                        List<String> result = gson.fromJson(parseResponse(jsonObject), new StringListToken(ApiClient2.this).getType());
                        e.a(result);
                        e.onComplete();
                    }
                }));
    }

    public k<ConfigBean> getConfig2() {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getConfig()
                .A(io.reactivex.android.b.a_2.c())
                .K(c.a.y.a_2.c())
                .m(jsonObject -> k.h(new n<ConfigBean>() {
                    public void a(m<ConfigBean> e) throws Exception {
                        ConfigBean in = gson.fromJson(parseResponse(jsonObject), ConfigBean.class);
                        e.a(in);
                        e.onComplete();
                    }
                }));
    }

    public k<WelfareBean> getWelfare() {
        return buildRetrofit(ApiConfig.baseUrl).b(MainApi.class).getWelfare()
                .K(c.a.y.a_2.c())
                .A(io.reactivex.android.b.a_2.c())
                .m(jsonObject -> k.h(new n<WelfareBean>() {
                    public void a(m<WelfareBean> e) throws Exception {
                        WelfareBean result = gson.fromJson(parseResponse(jsonObject), WelfareBean.class);
                        e.a(result);
                        e.onComplete();
                    }
                }));


    }

    /**
     * Points-server call that sends buildEncryptedBody(null) and decodes the encrypted reply into
     * one MineIntegralEntity.
     */
    public k<MineIntegralEntity> getMineIntegral() {
        return buildRetrofit("https://api.points.example/api/").b(ProfileApi.class)
                .getMineIntegral(buildEncryptedBody(null)).m(jsonObject -> k.h(new n<MineIntegralEntity>() {
                    public void a(m<MineIntegralEntity> e) throws Exception {
                        MineIntegralEntity result = gson.fromJson(parseEncryptedResponse(jsonObject), new MineIntegralEntityToken(ApiClient2.this).getType());
                        e.a(result);
                        e.onComplete();
                    }
                }));

    }
}
