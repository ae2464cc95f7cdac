/*
 * Singleton that fetches discovery data from MainApi (comments, discounted games and the
 * listGameIndex result) and turns each raw response into beans. getInstance must run first: it
 * creates the shared Gson and a common parameter map holding the device udid, and the private
 * constructor leaves it as the only way to get an instance. Each method builds a MainApi proxy
 * from ApiConfig.baseUrl, subscribes on the io scheduler and observes on the Android main thread.
 * Because observeOn comes before flatMap, the Gson decoding of the parseResponse result runs on
 * the main thread. An exception thrown while decoding reaches subscribers as onError.
 */
package com.jalrolia.gamepower.api2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


import com.google.gson.Gson;
import com.jalrolia.gamepower.api.MainApi;
import com.jalrolia.gamepower.api.ApiConfig;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.base.ApiClient;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.DiscoverBean;
import com.jalrolia.gamepower.bean.DiscoverCommentBean;
import com.jalrolia.gamepower.utils.DeviceUtils;
import com.jalrolia.gamepower.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverApi extends ApiClient {
	/**
	 * Assigned only after gson and commonParams inside getInstance. Being volatile, a reader that
	 * sees it non-null without taking the lock also sees both of those assignments.
	 */
	private static volatile DiscoverApi instance = null;
	private static Gson gson;
	private static Map commonParams;


	private DiscoverApi() {
	}

	public static DiscoverApi getInstance() {
		if (instance == null) {
			synchronized (ApiClient2.class) {
				if (instance == null) {
					gson = GsonUtils.createGson();
					commonParams = new HashMap();
					// Reads the device identifier once, at first creation, through the
					// application's base context, so the application instance must be available by
					// then.
					commonParams.put("udid", DeviceUtils.getImei(MyApplication.getInstance().getBaseContext()));
					instance = new DiscoverApi();
				}
			}
		}
		return instance;
	}

	/**
	 * Fixes page_size at 20 and sends id under platform, e.g. getDiscoverComments(id, 3) sends
	 * platform=id, page=3, page_size=20 to listGameComments.
	 */
	public Observable<List<DiscoverCommentBean>> getDiscoverComments(String id, int page) {
		Map map = new HashMap();
		map.put("platform", id);
		map.put("page", page);
		map.put("page_size", 20);

		return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).listGameComments(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
			List<DiscoverCommentBean> list = gson.fromJson(parseResponse(json), new DiscoverCommentListToken(this).getType());
			emitter.onNext(list);
			emitter.onComplete();
		}));
	}

	/**
	 * Unlike the other two methods, passes the caller's map to listGames untouched, adding no
	 * platform or page_size.
	 */
	public Observable<List<DiscountGameBean>> getDiscountGames(Map map) {
		return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).listGames(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
			List<DiscountGameBean> list = gson.fromJson(parseResponse(json), new DiscountGameListToken(this).getType());
			emitter.onNext(list);
			emitter.onComplete();
		}));
	}

	/**
	 * Same platform and page_size 20 as getDiscoverComments but with no page key, and the payload
	 * decodes into one DiscoverBean.
	 */
	public Observable<DiscoverBean> getDiscover(String id) {
		Map map = new HashMap();
		map.put("platform", id);
		map.put("page_size", 20);
		return buildRetrofit(ApiConfig.baseUrl).create(MainApi.class).listGameIndex(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(json -> Observable.create(emitter -> {
			DiscoverBean data = gson.fromJson(parseResponse(json), DiscoverBean.class);

			emitter.onNext(data);
			emitter.onComplete();
		}));
	}

}
