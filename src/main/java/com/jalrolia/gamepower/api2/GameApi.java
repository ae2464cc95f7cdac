/*
 * Wraps the MemberApi requests as RxJava Observables behind a lazily created singleton that also
 * builds the shared Gson, with mostly one method per request. Each request method calls
 * buildRetrofit(ApiConfig.baseUrl) to get a MemberApi proxy, moves the subscription to the io
 * scheduler and observes on the Android main thread, then converts the raw response inside
 * flatMap. Results take three forms: a bean list decoded with a list token's Type, a single bean
 * or scalar decoded from parseResponse's result, or a Boolean from checkBooleanResponse. Bodies go
 * out as the caller's map unchanged, through buildJsonBody or buildParamBody, or as a raw JSON
 * RequestBody. The trailing methods only delegate to earlier ones.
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
import okhttp3.RequestBody;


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


import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameApi extends ApiClient {
    /**
     * Written last inside getInstance, after gson. Being volatile, a thread that reads it as
     * non-null also sees the gson assignment made before it.
     */
    private static volatile GameApi instance = null;
    /**
     * Shared by every decoding lambda and set only inside getInstance, so it stays null until the
     * first getInstance call completes.
     */
    private static Gson gson;

    /**
     * Private so instances come only from getInstance, which sets gson first.
     */
    private GameApi() {
    }

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists. The second test inside the lock stops two threads that both saw null from each
     * creating a GameApi and a Gson.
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

    /**
     * Passes body unchanged to the listWishes request and decodes the payload as a
     * DiscountGameBean list. getWishProductList simply delegates here.
     */
    public Observable<List<DiscountGameBean>> listWishes(Map body) {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).listWishes(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            // Runs on the main thread because observeOn precedes flatMap. A Gson or parseResponse
            // exception thrown here reaches subscribers as onError.
            List<DiscountGameBean> list = gson.fromJson(parseResponse(json), new DiscountGameListToken(this).getType());
            emitter.onNext(list);
            emitter.onComplete();
        }));
    }

    /**
     * Sends body to getDiscountCount and decodes the payload into one ProductNumberBean, not a
     * list.
     */
    public Observable<ProductNumberBean> getProductNumber(Map body) {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).getDiscountCount(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            ProductNumberBean data = gson.fromJson(parseResponse(json), ProductNumberBean.class);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * Takes no arguments because the request has none; the list type comes from
     * FeedbackTypeListType.
     */
    public Observable<List<FeedbackTypeBean>> getFeedbackTypes() {

        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).listFeedbackTypes().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            List<FeedbackTypeBean> list = gson.fromJson(parseResponse(json), new FeedbackTypeListType(this).getType());
            emitter.onNext(list);
            emitter.onComplete();
        }));
    }

    /**
     * Unlike DiscoverApi.getDiscoverComments, which builds platform, page and page_size itself,
     * this passes the caller's map straight to listMemberReviews. Both decode a
     * DiscoverCommentBean list.
     */
    public Observable<List<DiscoverCommentBean>> getDiscoverComments(Map body) {

        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).listMemberReviews(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            List<DiscoverCommentBean> list = gson.fromJson(parseResponse(json), new DiscoverCommentListToken(this).getType());
            emitter.onNext(list);
            emitter.onComplete();
        }));
    }

    /**
     * Reads listCommentMessages and decodes a ReplyMeBean list with the same token as
     * getReplyMeRecords.
     */
    public Observable<List<ReplyMeBean>> getReplyMeNotifications(Map body) {

        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).listCommentMessages(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            List<ReplyMeBean> list = gson.fromJson(parseResponse(json), new ReplyMeListToken(this).getType());
            emitter.onNext(list);
            emitter.onComplete();
        }));
    }

    /**
     * Identical to getReplyMeNotifications except for the request, listLikeMessages, so callers
     * get the same ReplyMeBean shape from both.
     */
    public Observable<List<ReplyMeBean>> getReplyMeRecords(Map body) {

        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).listLikeMessages(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            List<ReplyMeBean> list = gson.fromJson(parseResponse(json), new ReplyMeListToken(this).getType());
            emitter.onNext(list);
            emitter.onComplete();
        }));
    }


    /**
     * Parameterless request whose payload decodes into a single MessageNumberBean.
     */
    public Observable<MessageNumberBean> getMessageNumber() {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).getMessageCount().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            MessageNumberBean data = gson.fromJson(parseResponse(json), MessageNumberBean.class);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * Passes body to listNotices and decodes a NoticeBean list.
     */
    public Observable<List<NoticeBean>> getNotices(Map body) {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).listNotices(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            List<NoticeBean> list = gson.fromJson(parseResponse(json), new NoticeListToken(this).getType());
            emitter.onNext(list);
            emitter.onComplete();
        }));
    }

    /**
     * Calls getProductCount but decodes into OwnGameBean. getProductNumber is the separate call
     * that yields a ProductNumberBean.
     */
    public Observable<OwnGameBean> getProductCount() {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).getProductCount().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            OwnGameBean data = gson.fromJson(parseResponse(json), OwnGameBean.class);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    public Observable<List<DiscountGameBean>> getFilteredDiscountGames(Map body) {

        // Calls listProducts, while listWishes calls the request of that name. Both yield
        // DiscountGameBean lists.
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).listProducts(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            List<DiscountGameBean> list = gson.fromJson(parseResponse(json), new DiscountGameListToken(this).getType());
            emitter.onNext(list);
            emitter.onComplete();
        }));
    }

    /**
     * Sends body to getPsnProgress and decodes one PsnAchievementBean.
     */
    public Observable<PsnAchievementBean> getPsnAchievements(Map body) {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).getPsnProgress(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            PsnAchievementBean data = gson.fromJson(parseResponse(json), PsnAchievementBean.class);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    public Observable<PsnCupBean> getPsnCup(String psn) {
        // psn is passed straight to getPsnInfo. updatePsnInfo reuses the same call after a successful
        // refresh.
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).getPsnInfo(psn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            // Uses the same decoding as the second stage of updatePsnInfo, so both methods deliver
            // an identically shaped PsnCupBean.
            PsnCupBean data = gson.fromJson(parseResponse(json), PsnCupBean.class);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * Parameterless; decodes the getDeliverAddress payload into one AddressBean.
     */
    public Observable<AddressBean> getAddress() {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).getDeliverAddress().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            AddressBean data = gson.fromJson(parseResponse(json), AddressBean.class);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * List form of the PSN progress data: sends body to listPsnTitles and decodes
     * PsnCupProgressBean items, whereas getPsnCupProgress fetches a single one by psn.
     */
    public Observable<List<PsnCupProgressBean>> getPsnCupProgressList(Map body) {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).listPsnTitles(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            List<PsnCupProgressBean> list = gson.fromJson(parseResponse(json), new PsnCupProgressListToken(this).getType());
            emitter.onNext(list);
            emitter.onComplete();
        }));
    }

    /**
     * Sends body to listDeliveries and decodes a DispatchBean list.
     */
    public Observable<List<DispatchBean>> getDispatches(Map body) {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).listDeliveries(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            List<DispatchBean> list = gson.fromJson(parseResponse(json), new DispatchListToken(this).getType());
            emitter.onNext(list);
            emitter.onComplete();
        }));
    }

    /**
     * Sends body to listSteamAchievements and decodes a SteamGameAchievementBean list.
     */
    public Observable<List<SteamGameAchievementBean>> getSteamGameAchievements(Map body) {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).listSteamAchievements(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            List<SteamGameAchievementBean> list = gson.fromJson(parseResponse(json), new SteamGameAchievementListToken(this).getType());
            emitter.onNext(list);
            emitter.onComplete();
        }));
    }

    /**
     * Calls listMedals but expects a single BadgeBean object, not a list.
     */
    public Observable<BadgeBean> getBadge() {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).listMedals().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            BadgeBean data = gson.fromJson(parseResponse(json), BadgeBean.class);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * Sends body to listSteamGames and decodes a SteamGameBean list.
     */
    public Observable<List<SteamGameBean>> getSteamGames(Map body) {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).listSteamGames(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            List<SteamGameBean> list = gson.fromJson(parseResponse(json), new SteamGameListToken(this).getType());
            emitter.onNext(list);
            emitter.onComplete();
        }));
    }

    /**
     * Sends body to listOrders and decodes an OrderBean list. getOrderById returns the same bean
     * type for a single order.
     */
    public Observable<List<OrderBean>> getOrders(Map body) {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).listOrders(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            List<OrderBean> list = gson.fromJson(parseResponse(json), new OrderListToken(this).getType());
            emitter.onNext(list);
            emitter.onComplete();
        }));
    }

    /**
     * Passes steam to getSteamPlayer and decodes one SteamAchievementBean.
     */
    public Observable<SteamAchievementBean> getSteamPlayer(String steam) {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).getSteamPlayer(steam).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            SteamAchievementBean data = gson.fromJson(parseResponse(json), SteamAchievementBean.class);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * Sends map to listSupplies and decodes a MineSupplyBean list.
     */
    public Observable<List<MineSupplyBean>> getMineSupplies(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).listSupplies(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            List<MineSupplyBean> list = gson.fromJson(parseResponse(json), new MineSupplyListToken(this).getType());
            emitter.onNext(list);
            emitter.onComplete();
        }));
    }

    /**
     * The count is decoded as a String, not a number. Gson yields text, so a numeric payload
     * reaches the caller as a String it must parse itself.
     */
    public Observable<String> getWishProductCount(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).getWishCount(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            String num = gson.fromJson(parseResponse(json), String.class);
            emitter.onNext(num);
            emitter.onComplete();
        }));
    }


    /**
     * Passes id to getOrderAddress. getDefaultAddress decodes the same AddressDetailBean type from
     * getDelivery.
     */
    public Observable<AddressDetailBean> getAddressDetail(String id) {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).getOrderAddress(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            AddressDetailBean data = gson.fromJson(parseResponse(json), AddressDetailBean.class);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * Sends map to getCheckout and decodes one OrderCheckBean.
     */
    public Observable<OrderCheckBean> checkOrder(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).getCheckout(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            OrderCheckBean data = gson.fromJson(parseResponse(json), OrderCheckBean.class);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * Passes id to getOrder and decodes one OrderBean.
     */
    public Observable<OrderBean> getOrderById(String id) {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).getOrder(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            OrderBean data = gson.fromJson(parseResponse(json), OrderBean.class);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * Boolean-result pattern: buildJsonBody wraps body before it is sent, and the emitted value is
     * whatever checkBooleanResponse returns for the raw response, with no Gson step.
     */
    public Observable<Boolean> bindMemberPlatform(Map body) {

        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).bindMemberPlatform(buildJsonBody(body)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            // If checkBooleanResponse throws, the exception reaches subscribers as onError rather
            // than as a false value.
            Boolean data = checkBooleanResponse(json);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * sn goes to updateDelivery as its own argument, separate from the JSON body built from body.
     */
    public Observable<Boolean> updateDelivery(String sn, Map body) {

        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).updateDelivery(sn, buildJsonBody(body)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }


    /**
     * Parameterless request whose payload is decoded as an Integer and emitted unchanged.
     */
    public Observable<Integer> createPsnUnique() {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).createPsnUnique().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            Integer count = gson.fromJson(parseResponse(json), Integer.class);
            emitter.onNext(count);
            emitter.onComplete();
        }));
    }

    /**
     * Parameterless; emits only the Boolean that checkBooleanResponse gives for the verifyPsn
     * response.
     */
    public Observable<Boolean> verifyPsn() {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).verifyPsn().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {

            Boolean data = checkBooleanResponse(json);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * After an error, retry(3L) resubscribes upstream up to three more times, so there are at most
     * four request attempts. If the first two fail and the third succeeds, one bean is emitted; if
     * all four fail, the last error is delivered. Because retry sits before flatMap, a failure
     * while decoding the payload is not retried.
     */
    public Observable<PsnVerificationBean> getPsnVerification() {
        // This is the only chain here that adds retry(3L) before the parsing step.
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).getPsnVerification().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).retry(3L).flatMap(json -> Observable.create(emitter -> {
            PsnVerificationBean data = gson.fromJson(parseResponse(json), PsnVerificationBean.class);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * Wraps map with buildJsonBody for deleteProduct and emits the Boolean outcome.
     */
    public Observable<Boolean> deleteProduct(Map map) {

        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).deleteProduct(buildJsonBody(map)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * Parameterless; decodes the claimDailyPoints payload into one RewardPointDailyBean.
     */
    public Observable<RewardPointDailyBean> claimDailyPoints() {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).claimDailyPoints().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            RewardPointDailyBean data = gson.fromJson(parseResponse(json), RewardPointDailyBean.class);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }


    /**
     * Parameterless; emits the Boolean outcome of unbindSteam.
     */
    public Observable<Boolean> unbindSteam() {

        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).unbindSteam().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * Wraps map with buildJsonBody for updateMyAccount and emits the Boolean outcome.
     */
    public Observable<Boolean> updateMyAccount(Map map) {

        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).updateMyAccount(buildJsonBody(map)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * Sends map as a JSON body to listDiscounts but, unlike the other list methods, emits only
     * checkBooleanResponse's Boolean and decodes no items.
     */
    public Observable<Boolean> listDiscounts(Map map) {

        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).listDiscounts(buildJsonBody(map)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * Two-stage chain. The first flatMap yields a raw JSON string, taken either from a follow-up
     * getPsnInfo(psn) request or from the refresh response itself. The second flatMap decodes that
     * string into a PsnCupBean, so subscribers get one bean whichever branch ran.
     */
    public Observable<PsnCupBean> updatePsnInfo(String psn) {

        // after a successful refresh the PSN info is fetched again, otherwise the refresh response itself is parsed
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).updatePsnInfo(psn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(String json) throws Exception {
                // Runs on the main thread because observeOn comes first. That is why the follow-up
                // request carries its own subscribeOn(io), which keeps that network call off the
                // main thread.
                if (checkBooleanResponse(json)) {
                    // The follow-up also observes on the main thread, so its response reaches the
                    // decoding stage there, just like the other branch.
                    return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).getPsnInfo(psn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
                }
                // Re-emits the refresh response unchanged, keeping this stage's output a String so
                // the next flatMap handles both branches alike.
                return Observable.create(new ObservableOnSubscribe<String>() {

                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        emitter.onNext(json);
                        emitter.onComplete();

                    }
                });
            }
        }).flatMap(new Function<String, ObservableSource<PsnCupBean>>() {
            @Override
            public ObservableSource<PsnCupBean> apply(String json) throws Exception {
                return Observable.create(new ObservableOnSubscribe<PsnCupBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<PsnCupBean> emitter) throws Exception {
                        // Decoding is deferred to this stage, so a failure from either the
                        // follow-up request or from decoding reaches subscribers as onError.
                        PsnCupBean data = gson.fromJson(parseResponse(json), PsnCupBean.class);
                        emitter.onNext(data);
                        emitter.onComplete();
                    }
                });
            }
        });
    }


    /**
     * Passes steam to bindSteamPlayer and emits only checkBooleanResponse's Boolean.
     */
    public Observable<Boolean> verifyBinding(String steam) {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).bindSteamPlayer(steam).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * Encodes map with buildParamBody rather than buildJsonBody, as createOrder also does, and
     * emits the Boolean outcome.
     */
    public Observable<Boolean> chooseSyntheticVoucher(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).chooseSyntheticVoucher(buildParamBody(map)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * Sends map to listSyntheticPrizes and decodes a TargetBean list.
     */
    public Observable<List<TargetBean>> getTargets(Map map) {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).listSyntheticPrizes(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            List<TargetBean> list = gson.fromJson(parseResponse(json), new TargetListToken(this).getType());
            emitter.onNext(list);
            emitter.onComplete();
        }));
    }


    /**
     * Parameterless; emits the Boolean outcome of logout.
     */
    public Observable<Boolean> logout() {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).logout().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * Sends map as a JSON body to the addWish request and emits the Boolean outcome. addWish below
     * delegates here.
     */
    public Observable<Boolean> updateSettings(Map map) {

        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).addWish(buildJsonBody(map)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * Sends map as a JSON body to the markAsRead request and emits the Boolean outcome.
     * addWishProduct delegates here.
     */
    public Observable<Boolean> markAsRead(Map map) {

        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).markAsRead(buildJsonBody(map)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * Builds the body itself from a map with exactly one key, psn_id. For example, bindPsnId with
     * x sends buildJsonBody's result for {psn_id=x} to postMinePsn.
     */
    public Observable<Boolean> bindPsnId(String id) {
        Map map = new HashMap();
        map.put("psn_id", id);

        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).postMinePsn(buildJsonBody(map)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }


    public Observable<SteamLoginInfo> loginSteam(String id) {
        // id is given directly to RequestBody.create with the JSON media-type string. It is not wrapped in a map
        // or passed through buildJsonBody as bindPsnId does.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), id);

        // Decodes the bindSteam response into a SteamLoginInfo rather than a Boolean, unlike the
        // other bind calls here.
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).bindSteam(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            SteamLoginInfo data = gson.fromJson(parseResponse(json), SteamLoginInfo.class);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }


    /**
     * id goes to updateStore as a separate argument, and body is encoded with buildParamBody. The
     * payload decodes into a CreatOrderBean.
     */
    public Observable<CreatOrderBean> createOrder(String id, Map body) {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).updateStore(id, buildParamBody(body)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            CreatOrderBean data = gson.fromJson(parseResponse(json), CreatOrderBean.class);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }


    /**
     * Passes psn to getPsnTrophy and decodes one PsnAchievementProgressBean.
     */
    public Observable<PsnAchievementProgressBean> getPsnAchievementProgress(String psn) {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).getPsnTrophy(psn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            PsnAchievementProgressBean data = gson.fromJson(parseResponse(json), PsnAchievementProgressBean.class);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * Passes psn to getPsnGame and decodes one PsnCupProgressBean, the same item type that
     * getPsnCupProgressList returns as a list.
     */
    public Observable<PsnCupProgressBean> getPsnCupProgress(String psn) {
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).getPsnGame(psn).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            PsnCupProgressBean data = gson.fromJson(parseResponse(json), PsnCupProgressBean.class);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * Sends body as JSON to the deleteWish request and emits the Boolean outcome.
     * removeWishProduct and deleteWish both delegate here.
     */
    public Observable<Boolean> confirmReceipt(Map body) {

        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).deleteWish(buildJsonBody(body)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * Wraps body with buildJsonBody for deleteOrder and emits the Boolean outcome.
     */
    public Observable<Boolean> deleteOrder(Map body) {

        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).deleteOrder(buildJsonBody(body)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            Boolean data = checkBooleanResponse(json);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * Passes id to getDelivery and decodes an AddressDetailBean, the same type that
     * getAddressDetail returns.
     */
    public Observable<AddressDetailBean> getDefaultAddress(String id) {

        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).getDelivery(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            AddressDetailBean data = gson.fromJson(parseResponse(json), AddressDetailBean.class);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    public Observable<Boolean> setWishNotice(Map map) {
        // Sends map as JSON to updateWish and emits the boolean result.
        return buildRetrofit(ApiConfig.baseUrl).create(MemberApi.class).updateWish(buildJsonBody(map)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
            // Any exception from checkBooleanResponse becomes onError, so subscribers see either a
            // Boolean or an error.
            Boolean data = checkBooleanResponse(json);
            emitter.onNext(data);
            emitter.onComplete();
        }));
    }

    /**
     * Returns the listWishes chain unchanged, with the same request and result.
     */
    public Observable<List<DiscountGameBean>> getWishProductList(Map body) {
        return listWishes(body);
    }

    /**
     * Reuses markAsRead, so the map is sent to the markAsRead request and the same Boolean is
     * emitted.
     */
    public Observable<Boolean> addWishProduct(Map map) {
        return markAsRead(map);
    }

    /**
     * Reuses updateSettings, whose chain sends the map to the addWish request.
     */
    public Observable<Boolean> addWish(Map map) {
        return updateSettings(map);
    }

    /**
     * Reuses confirmReceipt, so the body goes to the deleteWish request.
     */
    public Observable<Boolean> removeWishProduct(Map body) {
        return confirmReceipt(body);
    }

    /**
     * Also reuses confirmReceipt, so this and removeWishProduct issue the identical deleteWish
     * request.
     */
    public Observable<Boolean> deleteWish(Map body) {
        return confirmReceipt(body);
    }
}
