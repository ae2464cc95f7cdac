/*
 * Fetches article, discount-game, disclosure and circle lists for OtherPageView and passes each
 * result to the matching show method. Each load method builds a parameter map, calls ApiClient2 or
 * CircleRepository, and ties the subscription to the view's destroy event through bindToDestroy.
 * attachView must come before any load call, because every load method reads view immediately to
 * bind its subscription.
 */
package com.jalrolia.gamepower.module.other_page;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import androidx.annotation.NonNull;


import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.api2.CircleRepository;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.ArticleAllBean;
import com.jalrolia.gamepower.bean.ArticleListBean;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.utils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the other page. Every paged request asks for 20 items, and results reach the view
 * only when both the view and the returned list are non-null.
 */
public class OtherPagePresenterImpl implements OtherPagePresenter {
    /**
     * Disposed in detachView. A disposed CompositeDisposable stays disposed, so anything added to
     * it afterwards would be disposed at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by attachView. The load methods read it both when subscribing and in their callbacks.
     */
    private OtherPageView view;

    /**
     * Stores the view and registers this presenter on the RxBus; detachView undoes the
     * registration.
     */
    @Override
    public void attachView(@NonNull OtherPageView view) {
        this.view = view;
        RxBus.get().register(this);
    }

    @Override
    public void detachView() {
        disposables.dispose();
        RxBus.get().unregister(this);
    }

    @Override
    public void loadStrategyArticles(int tab_id, int page) {
        Map<String, Object> params = new HashMap<>();
        // type 3 together with spu_id selects the list. loadReviewArticles sends the same request
        // with type 2, so the two methods differ only in that value.
        params.put("type", 3);
        params.put("spu_id", tab_id);
        params.put("page", page);
        params.put("page_size", 20);
        // subscribeOn applies to the source wherever it appears in the chain, so the request still
        // runs on io while observeOn moves the callbacks to the main thread.
        ApiClient2.getInstance().listArticlesByCategory(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<ArticleAllBean>>() {
                    @Override
                    public void onSuccess(List<ArticleAllBean> beanList) {
                        if (view != null && beanList != null) {
                            view.showArticles(beanList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first. Then the view shows its
                        // error state and clears the loading indicator.
                        super.onError(e);
                        view.showEmptyState(false);
                        view.finishRefresh();
                    }
                });
    }

    @Override
    public void loadSearchGames(String term, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 4);
        // TextUtils.isEmpty is true for both null and "", so a blank term leaves keyword out
        // instead of sending it empty.
        if (!TextUtils.isEmpty(term)) {
            params.put("keyword", term);
        }
        // The platforms are read from SpUtils under user_platforms on every call, so a change
        // takes effect on the next page. When nothing is saved, the default "" is sent.
        params.put("platform", SpUtils.getInstance().getString("user_platforms", ""));
        params.put("page", page);
        params.put("page_size", 20);
        ApiClient2.getInstance().listDiscountGames(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<DiscountGameBean>>() {
                    @Override
                    public void onSuccess(List<DiscountGameBean> beanList) {
                        if (view != null && beanList != null) {
                            // The page number is passed back with the results, so the view gets
                            // the page alongside the list.
                            view.showDiscountGames(beanList, page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showEmptyState(false);
                        view.finishRefresh();
                    }
                });
    }

    @Override
    public void loadReviewArticles(int tab_id, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        params.put("spu_id", tab_id);
        params.put("page", page);
        params.put("page_size", 20);
        // Same endpoint as loadStrategyArticles, with only the type value changed.
        ApiClient2.getInstance().listArticlesByCategory(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<ArticleAllBean>>() {
                    @Override
                    public void onSuccess(List<ArticleAllBean> beanList) {
                        if (view != null && beanList != null) {
                            view.showArticles(beanList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showEmptyState(false);
                        view.finishRefresh();
                    }
                });
    }

    @Override
    public void loadSearchArticles(int tab_id, String term, int page) {
        // tab_id is not sent to the server. It only goes back to showSearchArticles with the
        // results. Example: term "abc" on page 2 sends keyword=abc, page=2, page_size=20.
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(term)) {
            params.put("keyword", term);
        }
        params.put("page", page);
        params.put("page_size", 20);
        // Uses listArticlesByParams, not the category endpoint, so neither type nor spu_id is part
        // of this request.
        ApiClient2.getInstance().listArticlesByParams(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<ArticleAllBean>>() {
                    @Override
                    public void onSuccess(List<ArticleAllBean> beanList) {
                        if (view != null && beanList != null) {
                            view.showSearchArticles(tab_id, beanList, page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showEmptyState(false);
                        view.finishRefresh();
                    }
                });
    }

    @Override
    public void loadDisclosures() {
        Map<String, Object> params = new HashMap<>();
        // Always asks for page 1 and sends no page_size, so the caller cannot page through this
        // list.
        params.put("page", 1);
        // No schedulers are chained here, so threading is whatever listArticleList already uses.
        ApiClient2.getInstance().listArticleList(params)
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<ArticleListBean>>() {
                    @Override
                    public void onSuccess(List<ArticleListBean> entityList) {
                        view.showDisclosures(entityList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // errors are ignored here
                    }
                });
    }

    @Override
    public void loadSortedArticles(int tab_id, int page, String platform, int like) {
        Map<String, Object> params = new HashMap<>();
        params.put("tab_id", tab_id);
        params.put("page", page);
        params.put("page_size", 20);
        params.put("platform", platform);
        // sort carries the like argument unchanged. Example: (5, 1, "ps", 1) sends tab_id=5,
        // page=1, page_size=20, platform=ps, sort=1. loadArticles sends the same request without
        // sort.
        params.put("sort", like);
        ApiClient2.getInstance().listArticlesPaged(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<ArticleAllBean>>() {
                    @Override
                    public void onSuccess(List<ArticleAllBean> beanList) {
                        if (view != null && beanList != null) {
                            view.showArticles(beanList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showEmptyState(false);
                        view.finishRefresh();
                    }
                });
    }

    @Override
    public void loadArticles(int categoryId, int page, String platform) {
        Map<String, Object> params = new HashMap<>();
        // categoryId is sent under tab_id, the same key loadSortedArticles uses for the same
        // endpoint.
        params.put("tab_id", categoryId);
        params.put("page", page);
        params.put("page_size", 20);
        params.put("platform", platform);
        ApiClient2.getInstance().listArticlesPaged(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<ArticleAllBean>>() {
                    @Override
                    public void onSuccess(List<ArticleAllBean> beanList) {
                        if (view != null && beanList != null) {
                            view.showArticles(beanList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showEmptyState(false);
                        view.finishRefresh();
                    }
                });
    }

    @Override
    public void loadCircles() {
        // Takes no parameters. Only onSuccess is overridden, so on failure only the base
        // observer's handling runs, and the view's empty state and refresh indicator are not
        // touched.
        CircleRepository.getInstance().getFollowedCircles()
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<CircleBean>>() {
                    @Override
                    public void onSuccess(List<CircleBean> entityList) {
                        view.showCircles(entityList);
                    }
                });
    }

}
