/*
 * Loads a headline page's banners, entrances, recommendations, hot games and article pages, and
 * hands the results to the view. refreshAll starts five requests at once. Banners, entrances, hot
 * games and the first article page each store their result, set a flag and call dispatchIfReady.
 * Once all four flags are set, that method pushes everything to the view in one pass and resets
 * the flags. Recommendations and later article pages skip this gate. Every request reads
 * view.bindToDestroy(), so attachView must come before any load call.
 */
package com.jalrolia.gamepower.module.headline_page;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import androidx.annotation.NonNull;

import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.ArticleAllBean;
import com.jalrolia.gamepower.bean.ArticleListBean;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.bean.HeadlineEntranceBean;
import com.jalrolia.gamepower.bean.HomeHotBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeadlinePagePresenterImpl implements HeadlinePagePresenter {
    private HeadlinePageView view;


    /**
     * Latest results of the gated requests. A failed or null response leaves the previous value in
     * place, and dispatchIfReady shows that value again.
     */
    private List<BannerBean> banners;
    private List<HeadlineEntranceBean> entrances;
    private List<HomeHotBean> hotList;
    private List<ArticleAllBean> articles;

    /**
     * One flag per gated request, set on success or on error, so a failing request does not hold
     * back the others.
     */
    private boolean bannerLoaded;
    private boolean entranceLoaded;
    private boolean hotLoaded;
    private boolean articleLoaded;


    /**
     * Both start true and are part of the dispatch condition.
     */
    private boolean isFirstPage = true;
    private boolean hasMore = true;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(@NonNull HeadlinePageView view) {
        this.view = view;
        RxBus.get().register(this);
    }

    public void dispatchIfReady(){
        // 处理是否刷新完毕
        if(isFirstPage && entranceLoaded && hasMore && articleLoaded && bannerLoaded && hotLoaded){
            view.showBanners(banners);
            view.showEntrances(entrances);
            view.showHotGames(hotList);
            // The first article page is sent as page 1, after the header parts, followed by
            // hideLoading.
            view.showArticles(articles, 1);

            view.hideLoading();
            // All four flags are cleared so the next refresh waits for every request
            // again.
            articleLoaded = false;
            entranceLoaded = false;
            bannerLoaded =false;
            hotLoaded = false;
        }
    }

    @Override
    public void detachView() {
        disposables.dispose();
        view = null;
        RxBus.get().unregister(this);
    }

    @Override
    public void loadArticles(int page, String platform) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tab_id", 2);
        map.put("page", page);
        map.put("page_size", 20);
        map.put("platform", platform);
        // The request runs on the io scheduler and the callbacks run on the main thread.
        ApiClient2.getInstance()
                .getArticleList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<ArticleAllBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed first page still counts as loaded so the header data is not
                        // held back, and the previous articles value, possibly null, is sent. Any
                        // failure, on any page, then reports an empty state with load-more off.
                        if (page == 1) {
                            articleLoaded = true;
                            dispatchIfReady();
                        }
                        view.showEmptyState(false);
                    }

                    @Override
                    public void onSuccess(List<ArticleAllBean> articles) {
                        if (view != null && articles != null) {
                            // Only page 1 goes through the gate, and later pages go straight to
                            // the view. A null list or a detached view skips both paths, and the
                            // page-1 flag then stays unset.
                            if (page == 1) {
                                HeadlinePagePresenterImpl.this.articles = articles;
                                articleLoaded = true;
                                dispatchIfReady();
                            } else {
                                view.showArticles(articles, page);
                            }
                        }
                    }
                });
    }

    @Override
    public void refreshAll(String platform) {
        // The results can come back in any order, and the recommendation result goes straight to
        // the view rather than through the gate.
        loadBanners(platform);
        loadEntrances(platform);
        loadRecommend();
        loadHotGames();
        loadArticles(1, platform);
    }

    public void loadBanners(String platform) {
        HashMap<String, Object> bannerParams = new HashMap<>();
        bannerParams.put("type", 3);
        bannerParams.put("platform", platform);
        ApiClient2.getInstance()
                .getBannerList(bannerParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<BannerBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        bannerLoaded = true;
                        dispatchIfReady();
                    }

                    @Override
                    public void onSuccess(List<BannerBean> banners) {
                        // A null list keeps the previous banners but still marks the request as
                        // done.
                        if (view != null && banners != null) {
                            HeadlinePagePresenterImpl.this.banners = banners;
                        }
                        bannerLoaded = true;
                        dispatchIfReady();
                    }
                });
    }

    public void loadRecommend() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        // No flag depends on this request, and its errors are ignored.
        ApiClient2.getInstance().getRecommendList(params)
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<ArticleListBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // 忽略错误
                    }

                    @Override
                    public void onSuccess(List<ArticleListBean> recommends) {
                        view.showRecommendList(recommends);
                    }
                });
    }

    public void loadEntrances(String platform) {
        Map<String,Object> params = new HashMap<>();
        params.put("platform", platform);
        ApiClient2.getInstance()
                .getHeadlineEntrances(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<HeadlineEntranceBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        entranceLoaded = true;
                        dispatchIfReady();
                    }

                    @Override
                    public void onSuccess(List<HeadlineEntranceBean> entrances) {
                        // As with banners, a null list keeps the previous entrances while the
                        // request still counts as done.
                        if (view != null && entrances != null) {
                            HeadlinePagePresenterImpl.this.entrances = entrances;
                        }
                        entranceLoaded = true;
                        dispatchIfReady();
                    }
                });
    }

    public void loadHotGames() {
        ApiClient2.getInstance()
                .getHomeHotList()
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<HomeHotBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hotLoaded = true;
                        dispatchIfReady();
                    }

                    @Override
                    public void onSuccess(List<HomeHotBean> list) {
                        // Unlike banners and entrances, the list is stored even when it is null.
                        HeadlinePagePresenterImpl.this.hotList = list;
                        hotLoaded = true;
                        dispatchIfReady();
                    }
                });
    }
}
