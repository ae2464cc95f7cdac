/*
 * Fetches paged lists through ApiClient2 and hands them back to the attached MineListView.
 * attachView must come first, because each load calls view.bindToDestroy() while building its
 * request, so a call made before attach throws a NullPointerException. Every load sends type, page
 * and a fixed page_size of 20. The request runs on the IO scheduler, its result is delivered on
 * the main thread, and its lifetime is tied to the view's destroy event. A non-null list goes to
 * the matching show method, and any error hides loading and ends the refresh as failed.
 */
package com.jalrolia.gamepower.module.mine_page;

import androidx.annotation.NonNull;

import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.ArticleAllBean;
import com.jalrolia.gamepower.bean.MinePublishListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class MineListPresenterImpl implements MineListPresenter {

    /**
     * Receives the results. It is set in attachView and left in place by detachView.
     */
    private MineListView view;
    /**
     * Disposed in detachView. The loads below are scoped by bindToDestroy rather than being added
     * here.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(@NonNull MineListView mineListView) {
        this.view = mineListView;
        // The bus registration is paired with the unregister call in detachView.
        RxBus.get().register(this);
    }

    @Override public void detachView() {
        disposables.dispose();
        RxBus.get().unregister(this);
    }

    @Override public void loadArticles(int type, int page) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", type);
        hashMap.put("page", page);
        // Each of the three loads hard-codes 20, so changing the page size means editing all
        // three.
        hashMap.put("page_size", 20);
        // observeOn puts the callbacks on the main thread so they can touch views. subscribeOn
        // moves the request to the IO pool wherever it sits in the chain.
        ApiClient2.getInstance().listArticlesByUser(hashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.<List<ArticleAllBean>>bindToDestroy())
                .subscribe(new BaseObserver<List<ArticleAllBean>>() {
                    @Override public void onSuccess(List<ArticleAllBean> articleAllBeans) {
                        // When there is no view the result is dropped. A null list is also
                        // dropped, and then the view gets no call at all.
                        if (view == null) {
                            return;
                        }

                        if (articleAllBeans != null) {
                            view.showArticles(articleAllBeans);
                        }
                    }

                    @Override public void onError(Throwable e) {
                        // BaseObserver's own error handling runs first, then both the loading
                        // indicator and the refresh are closed as failed.
                        super.onError(e);
                        view.hideLoading();
                        view.finishRefresh(false);
                    }
                });
    }

    @Override public void loadPublishList(int type, int page) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", type);
        hashMap.put("page", page);
        hashMap.put("page_size", 20);
        // Same request shape as loadArticles, but it uses the publish-list endpoint and delivers
        // MinePublishListBean rows to showPublishList.
        ApiClient2.getInstance().listMinePublishes(hashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(this.view.<List<MinePublishListBean>>bindToDestroy())
                .subscribe(new BaseObserver<List<MinePublishListBean>>() {
                    @Override public void onSuccess(List<MinePublishListBean> minePublishListBeans) {
                        if (view == null) {
                            return;
                        }

                        if (minePublishListBeans != null) {
                            view.showPublishList(minePublishListBeans);
                        }
                    }

                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                        view.finishRefresh(false);
                    }
                });
    }

    @Override public void loadMoreArticles(int type, int page) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", type);
        hashMap.put("page", page);
        hashMap.put("page_size", 20);
        // Uses the listArticlesByIds endpoint, and its results go to showMoreArticles rather than
        // showArticles.
        ApiClient2.getInstance().listArticlesByIds(hashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.<List<ArticleAllBean>>bindToDestroy())
                .subscribe(new BaseObserver<List<ArticleAllBean>>() {
                    @Override public void onSuccess(List<ArticleAllBean> articleAllBeans) {
                        if (view == null) {
                            return;
                        }

                        if (articleAllBeans != null) {
                            view.showMoreArticles(articleAllBeans);
                        }
                    }

                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                        view.finishRefresh(false);
                    }
                });
    }
}
