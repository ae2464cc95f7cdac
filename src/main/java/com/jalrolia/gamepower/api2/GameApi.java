package com.jalrolia.gamepower.api2;

import c.a.k;
import c.a.m;
import c.a.n;
import c.a.u.e_2;

import com.google.gson.Gson;
import com.jalrolia.gamepower.api.ApiConfig;
import com.jalrolia.gamepower.api.MemberApi;
import com.jalrolia.gamepower.base.ApiClient;
import com.jalrolia.gamepower.bean.AddressBean;
import com.jalrolia.gamepower.bean.AddressDetailBean;
import com.jalrolia.gamepower.bean.BadgeBean;
import com.jalrolia.gamepower.bean.CreatOrderBean;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.DiscoverCommentBean;
import com.jalrolia.gamepower.bean.DispatchBean;
import com.jalrolia.gamepower.bean.FeedbackTypeBean;
import com.jalrolia.gamepower.bean.MessageNumberBean;
import com.jalrolia.gamepower.bean.MineSupplyBean;
import com.jalrolia.gamepower.bean.NoticeBean;
import com.jalrolia.gamepower.bean.OrderBean;
import com.jalrolia.gamepower.bean.OrderCheckBean;
import com.jalrolia.gamepower.bean.OwnGameBean;
import com.jalrolia.gamepower.bean.ProductNumberBean;
import com.jalrolia.gamepower.bean.PsnAchievementBean;
import com.jalrolia.gamepower.bean.PsnAchievementProgressBean;
import com.jalrolia.gamepower.bean.PsnCupBean;
import com.jalrolia.gamepower.bean.PsnCupProgressBean;
import com.jalrolia.gamepower.bean.PsnVerificationBean;
import com.jalrolia.gamepower.bean.ReplyMeBean;
import com.jalrolia.gamepower.bean.RewardPointDailyBean;
import com.jalrolia.gamepower.bean.SteamAchievementBean;
import com.jalrolia.gamepower.bean.SteamGameAchievementBean;
import com.jalrolia.gamepower.bean.SteamGameBean;
import com.jalrolia.gamepower.bean.SteamLoginInfo;
import com.jalrolia.gamepower.bean.TargetBean;
import com.jalrolia.gamepower.utils.GsonUtils;

import e.b0;
import e.v;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps MemberApi calls. Each method runs the request, passes the raw JSON string through
 * parseResponse and deserializes the result with the shared gson, emitting one value and then
 * completing.
 */
public class GameApi extends ApiClient {
    /**
     * Volatile, so a thread that reads a non-null instance without locking also sees the gson
     * assigned before it.
     */
    private static volatile GameApi instance = null;
    /**
     * Set only in getInstance, before instance. The constructor is private, so every instance
     * method runs after gson exists.
     */
    private static Gson gson;

    private GameApi() {
    }

    /**
     * Double-checked locking. Keep gson assigned before instance, because the unlocked first check
     * may hand instance to another thread at once.
     */
    public static GameApi getInstance() {
        if (instance == null) {
            synchronized (GameApi.class) {
                if (instance == null) {
                    gson = GsonUtils.createGson();
                    instance = new GameApi();
                }
            }
        }
        return instance;
    }

    public k<List<DiscountGameBean>> getDiscountGames(Map body) {
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).listWishes(body).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            // Gson returns null when given a null string, and that null would be emitted as the
            // list.
            List<DiscountGameBean> list = gson.fromJson(parseResponse(json), new WishGameListToken(this).getType());
            emitter.a(list);
            emitter.onComplete();
        }));
    }

    public k<ProductNumberBean> getProductNumber(Map body) {
        // Posts body to getDiscountCount, and the payload is a single ProductNumberBean object,
        // not a list.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).getDiscountCount(body).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            ProductNumberBean data = gson.fromJson(parseResponse(json), ProductNumberBean.class);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<List<FeedbackTypeBean>> getFeedbackTypes() {

        // Takes no arguments. FeedbackTypeListType supplies the List element type that Gson needs
        // at runtime.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).listFeedbackTypes().A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            List<FeedbackTypeBean> list = gson.fromJson(parseResponse(json), new FeedbackTypeListType(this).getType());
            emitter.a(list);
            emitter.onComplete();
        }));
    }

    public k<List<DiscoverCommentBean>> getDiscoverComments(Map body) {

        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).listMemberReviews(body).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            List<DiscoverCommentBean> list = gson.fromJson(parseResponse(json), new MemberReviewListToken(this).getType());
            emitter.a(list);
            emitter.onComplete();
        }));
    }

    public k<List<ReplyMeBean>> getReplyMeNotifications(Map body) {

        // Uses listCommentMessages, while getReplyMeRecords uses listLikeMessages. Both parse into
        // ReplyMeBean lists.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).listCommentMessages(body).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            List<ReplyMeBean> list = gson.fromJson(parseResponse(json), new ReplyMeListToken(this).getType());
            emitter.a(list);
            emitter.onComplete();
        }));
    }

    public k<List<ReplyMeBean>> getReplyMeRecords(Map body) {

        // Calls listLikeMessages with body. The result has the same ReplyMeBean shape as
        // getReplyMeNotifications.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).listLikeMessages(body).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            List<ReplyMeBean> list = gson.fromJson(parseResponse(json), new LikeMessageListToken(this).getType());
            emitter.a(list);
            emitter.onComplete();
        }));
    }


    public k<MessageNumberBean> getMessageNumber() {
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).getMessageCount().A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            MessageNumberBean data = gson.fromJson(parseResponse(json), MessageNumberBean.class);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<List<NoticeBean>> getNotices(Map body) {
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).listNotices(body).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            List<NoticeBean> list = gson.fromJson(parseResponse(json), new NoticeListToken(this).getType());
            emitter.a(list);
            emitter.onComplete();
        }));
    }

    public k<OwnGameBean> getOwnGames() {
        // Calls getProductCount and parses the payload as one OwnGameBean, not a list.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).getProductCount().A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            OwnGameBean data = gson.fromJson(parseResponse(json), OwnGameBean.class);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<List<DiscountGameBean>> getFilteredDiscountGames(Map body) {

        // Calls listProducts, while getDiscountGames calls listWishes. Both yield DiscountGameBean
        // lists.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).listProducts(body).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            List<DiscountGameBean> list = gson.fromJson(parseResponse(json), new ProductGameListToken(this).getType());
            emitter.a(list);
            emitter.onComplete();
        }));
    }

    public k<PsnAchievementBean> getPsnAchievements(Map body) {
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).getPsnProgress(body).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            PsnAchievementBean data = gson.fromJson(parseResponse(json), PsnAchievementBean.class);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<PsnCupBean> getPsnCup(String psn) {
        // psn is passed straight to getPsnInfo. loadPsnCup reuses the same call after a successful
        // refresh.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).getPsnInfo(psn).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            PsnCupBean data = gson.fromJson(parseResponse(json), PsnCupBean.class);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<AddressBean> getAddress() {
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).getDeliverAddress().A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            AddressBean data = gson.fromJson(parseResponse(json), AddressBean.class);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<List<PsnCupProgressBean>> getPsnCupProgressList(Map body) {
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).listPsnTitles(body).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            List<PsnCupProgressBean> list = gson.fromJson(parseResponse(json), new PsnCupProgressListToken(this).getType());
            emitter.a(list);
            emitter.onComplete();
        }));
    }

    public k<List<DispatchBean>> getDispatches(Map body) {
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).listDeliveries(body).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            List<DispatchBean> list = gson.fromJson(parseResponse(json), new DispatchListToken(this).getType());
            emitter.a(list);
            emitter.onComplete();
        }));
    }

    public k<List<SteamGameAchievementBean>> getSteamGameAchievements(Map body) {
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).listSteamAchievements(body).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            List<SteamGameAchievementBean> list = gson.fromJson(parseResponse(json), new SteamGameAchievementListToken(this).getType());
            emitter.a(list);
            emitter.onComplete();
        }));
    }

    public k<BadgeBean> getBadge() {
        // Calls listMedals but parses the payload as a single BadgeBean object.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).listMedals().A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            BadgeBean data = gson.fromJson(parseResponse(json), BadgeBean.class);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<List<SteamGameBean>> getSteamGames(Map body) {
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).listSteamGames(body).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            List<SteamGameBean> list = gson.fromJson(parseResponse(json), new SteamGameListToken(this).getType());
            emitter.a(list);
            emitter.onComplete();
        }));
    }

    public k<List<OrderBean>> getOrders(Map body) {
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).listOrders(body).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            List<OrderBean> list = gson.fromJson(parseResponse(json), new OrderListToken(this).getType());
            emitter.a(list);
            emitter.onComplete();
        }));
    }

    public k<SteamAchievementBean> getSteamAchievement(String steam) {
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).getSteamPlayer(steam).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            SteamAchievementBean data = gson.fromJson(parseResponse(json), SteamAchievementBean.class);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<List<MineSupplyBean>> getMineSupplies(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).listSupplies(map).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            List<MineSupplyBean> list = gson.fromJson(parseResponse(json), new MineSupplyListToken(this).getType());
            emitter.a(list);
            emitter.onComplete();
        }));
    }

    public k<String> getWishCountText(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).getWishCount(map).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            // Gson's String adapter also accepts a JSON number or boolean and returns its text, so
            // a numeric count arrives as, for example, "12".
            String num = gson.fromJson(parseResponse(json), String.class);
            emitter.a(num);
            emitter.onComplete();
        }));
    }


    public k<AddressDetailBean> getAddressDetail(String id) {
        // Same AddressDetailBean shape as getDefaultAddress, but fetched through getOrderAddress
        // with id.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).getOrderAddress(id).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            AddressDetailBean data = gson.fromJson(parseResponse(json), AddressDetailBean.class);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<OrderCheckBean> checkOrder(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).getCheckout(map).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            OrderCheckBean data = gson.fromJson(parseResponse(json), OrderCheckBean.class);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<OrderBean> getOrderById(String id) {
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).getOrder(id).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            OrderBean data = gson.fromJson(parseResponse(json), OrderBean.class);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<Boolean> updateStatus(Map body) {

        // Sends body as JSON to bindMemberPlatform. It emits checkBooleanResponse's verdict on the
        // reply rather than a parsed bean.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).bindMemberPlatform(buildJsonBody(body)).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<Boolean> updateStatusFor(String sn, Map body) {

        // sn goes to updateDelivery as its own argument, and only body is JSON-encoded.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).updateDelivery(sn, buildJsonBody(body)).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.a(data);
            emitter.onComplete();
        }));
    }


    public k<Integer> getCount() {
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).createPsnUnique().A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            // Calls createPsnUnique. Gson throws JsonSyntaxException if the payload is not a whole
            // number within int range, for example 1.5.
            Integer count = gson.fromJson(parseResponse(json), Integer.class);
            emitter.a(count);
            emitter.onComplete();
        }));
    }

    public k<Boolean> isAvailable() {
        // Calls verifyPsn with no body and emits the boolean outcome of the reply.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).verifyPsn().A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {

            Boolean data = checkBooleanResponse(json);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<PsnVerificationBean> getPsnVerification() {
        // This is the only chain here that adds D(3L) before the parsing step.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).getPsnVerification().A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).D(3L).m(json -> k.h(emitter -> {
            PsnVerificationBean data = gson.fromJson(parseResponse(json), PsnVerificationBean.class);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<Boolean> submitVerification(Map map) {

        // Sends map as JSON to deleteProduct and emits the boolean result.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).deleteProduct(buildJsonBody(map)).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<RewardPointDailyBean> getRewardPointDaily() {
        // Calls claimDailyPoints and parses the reply as RewardPointDailyBean.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).claimDailyPoints().A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            RewardPointDailyBean data = gson.fromJson(parseResponse(json), RewardPointDailyBean.class);
            emitter.a(data);
            emitter.onComplete();
        }));
    }


    public k<Boolean> claimDailyReward() {

        // Calls unbindSteam with no arguments and emits the boolean result.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).unbindSteam().A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<Boolean> removeItem(Map map) {

        // Sends map as JSON to updateMyAccount and emits the boolean result.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).updateMyAccount(buildJsonBody(map)).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<Boolean> addItem(Map map) {

        // Sends map as JSON to listDiscounts and emits only the boolean result, not a list.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).listDiscounts(buildJsonBody(map)).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<PsnCupBean> loadPsnCup(String psn) {

        // after a successful refresh the PSN info is fetched again, otherwise the refresh response itself is parsed
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).updatePsnInfo(psn).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(new e_2<String, c.a.o<String>>() {
            @Override
            public c.a.o<String> apply(String json) throws Exception {
                // Both branches produce a String, so the second stage parses whichever reply
                // arrives with the same code.
                if (checkBooleanResponse(json)) {
                    return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).getPsnInfo(psn).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c());
                }
                return k.h(new n<String>() {

                    @Override
                    public void a(m<String> emitter) throws Exception {
                        emitter.a(json);
                        emitter.onComplete();

                    }
                });
            }
        }).m(new e_2<String, c.a.o<PsnCupBean>>() {
            @Override
            public c.a.o<PsnCupBean> apply(String json) throws Exception {
                return k.h(new n<PsnCupBean>() {
                    @Override
                    public void a(m<PsnCupBean> emitter) throws Exception {
                        // json here is either the getPsnInfo reply or the refresh reply passed
                        // through unchanged.
                        PsnCupBean data = gson.fromJson(parseResponse(json), PsnCupBean.class);
                        emitter.a(data);
                        emitter.onComplete();
                    }
                });
            }
        });
    }


    public k<Boolean> verifyBinding(String steam) {
        // steam is given directly to bindSteamPlayer, and no map or JSON body is built.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).bindSteamPlayer(steam).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<Boolean> updateAccount(Map map) {
        // Encoded with buildParamBody, not buildJsonBody, and sent to chooseSyntheticVoucher.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).chooseSyntheticVoucher(buildParamBody(map)).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<List<TargetBean>> getTargets(Map map) {
        // Passes map unchanged to listSyntheticPrizes. TargetListToken fixes the element type as
        // TargetBean.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).listSyntheticPrizes(map).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            List<TargetBean> list = gson.fromJson(parseResponse(json), new TargetListToken(this).getType());
            emitter.a(list);
            emitter.onComplete();
        }));
    }


    public k<Boolean> checkIn() {
        // Calls logout and emits the boolean result.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).logout().A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<Boolean> updateSettings(Map map) {

        // Sends map as JSON to addWish and emits the boolean result.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).addWish(buildJsonBody(map)).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<Boolean> markAsRead(Map map) {

        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).markAsRead(buildJsonBody(map)).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<Boolean> bindPsnId(String id) {
        // The body holds a single psn_id key. HashMap accepts a null id, so null is still sent as
        // the value.
        Map map = new HashMap();
        map.put("psn_id", id);

        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).postMinePsn(buildJsonBody(map)).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.a(data);
            emitter.onComplete();
        }));
    }


    public k<SteamLoginInfo> loginSteam(String id) {
        // id is given directly to b0.d with the JSON media-type string. It is not wrapped in a map
        // or passed through buildJsonBody as bindPsnId does.
        b0 body = b0.d(
                v.d("application/json; charset=utf-8"), id);

        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).bindSteam(body).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            SteamLoginInfo data = gson.fromJson(parseResponse(json), SteamLoginInfo.class);
            emitter.a(data);
            emitter.onComplete();
        }));
    }


    public k<CreatOrderBean> createOrder(String id, Map body) {
        // id goes to updateStore as its own argument, and body is encoded with buildParamBody. The
        // reply parses as CreatOrderBean.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).updateStore(id, buildParamBody(body)).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            CreatOrderBean data = gson.fromJson(parseResponse(json), CreatOrderBean.class);
            emitter.a(data);
            emitter.onComplete();
        }));
    }


    public k<PsnAchievementProgressBean> getPsnAchievementProgress(String psn) {
        // psn goes to getPsnTrophy, and the reply is one progress object, not a list.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).getPsnTrophy(psn).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            PsnAchievementProgressBean data = gson.fromJson(parseResponse(json), PsnAchievementProgressBean.class);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<PsnCupProgressBean> getPsnCupProgress(String psn) {
        // psn goes to getPsnGame, while getPsnCupProgressList returns a list of the same bean
        // type.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).getPsnGame(psn).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            PsnCupProgressBean data = gson.fromJson(parseResponse(json), PsnCupProgressBean.class);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<Boolean> confirmReceipt(Map body) {

        // Sends body as JSON to deleteWish and emits the boolean result.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).deleteWish(buildJsonBody(body)).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<Boolean> cancelSubscription(Map body) {

        // Sends body as JSON to deleteOrder and emits the boolean result.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).deleteOrder(buildJsonBody(body)).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.a(data);
            emitter.onComplete();
        }));
    }

    public k<AddressDetailBean> getDefaultAddress(String id) {

        // Fetched through getDelivery with id. It returns the same bean type as getAddressDetail.
        return buildRetrofit(ApiConfig.baseUrl).b(MemberApi.class).getDelivery(id).A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c()).m(json -> k.h(emitter -> {
            AddressDetailBean data = gson.fromJson(parseResponse(json), AddressDetailBean.class);
            emitter.a(data);
            emitter.onComplete();
        }));
    }


}
