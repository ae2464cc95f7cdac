/*
 * Loads paged comment and review lists for one game and sends votes on a review, handing each
 * result to the attached GameDetailView. Every request builds a parameter map, calls an API client
 * and routes the stream through the view's bindToDestroy converter before subscribing. attachView
 * must run before any request, because each request dereferences view to get that converter.
 * detachView disposes the composite and unregisters from RxBus, mirroring the registration done in
 * attachView.
 */
package com.jalrolia.gamepower.module.game_detail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import androidx.annotation.NonNull;


import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.api2.GameApiClient;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.GameDetailCommentBean;
import com.jalrolia.gamepower.bean.SteamReview;
import com.jalrolia.gamepower.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameDetailCommentPresenter implements GameDetailPresenter {

    private GameDetailView view;

    /**
     * Disposed in detachView; the requests below are tied to the view through bindToDestroy rather
     * than added here.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void detachView() {
        disposables.dispose();
        RxBus.get().unregister(this);
    }

    @Override
    public void showLoading(int gameId, int pageNum) {
        // Requests page pageNum of the reviews for product gameId, 20 per page; for example,
        // showLoading(7, 2) sends {product_id=7, page=2, page_size=20}.
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", gameId);
        map.put("page", pageNum);
        map.put("page_size", 20);
        // The network call runs on the io scheduler, and results are delivered on the main thread
        // so the view can be touched.
        GameApiClient.getInstance().getSteamReviews(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<SteamReview>>() {
                    @Override
                    public void onSuccess(List<SteamReview> tarReviews) {
                        // Returns early when no view is attached; a null list is ignored, so the
                        // view keeps what it showed before.
                        if (view == null) return;
                        if (null != tarReviews) {
                            view.showSteamReviews(tarReviews);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the view stops its loading indicator and refresh state;
                        // BaseObserver's own error handling runs first.
                        view.hideLoading();
                        view.showRefreshState(false);
                    }
                });
    }

    @Override
    public void submitComment(int gameId, int hasPlayed, int attitude, String tags, int pageNum) {
        // Lists comments for gameId filtered by play status, opinion and sort key, 20 per page; it
        // reads rather than posts data.
        Map<String, Object> map = new HashMap<>();
        map.put("play_status", hasPlayed);
        map.put("opinion", attitude);
        map.put("sort", tags);
        map.put("page", pageNum);
        map.put("page_size", 20);
        ApiClient2.getInstance().listGameDetailComments(gameId, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<GameDetailCommentBean>>() {
                    @Override
                    public void onSuccess(List<GameDetailCommentBean> gameDetailCommentBean) {
                        if (view == null) return;
                        if (null != gameDetailCommentBean) {
                            view.showComments(gameDetailCommentBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                        view.showRefreshState(false);
                    }
                });
    }

    @Override
    public void setCommentSupport(int commentId, int operation) {
        // Sends a vote on one review; "operate" carries the caller's operation code unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("review_id", commentId);
        map.put("operate", operation);

        ApiClient2.getInstance().submitReview(map)
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isOperated) {
                        // A null result does nothing; true echoes commentId and operation back to
                        // the view; false shows a short failure toast.
                        if (null != isOperated) {
                            if (isOperated) {
                                view.showCommentResult(commentId, operation);
                            } else {
                                ToastUtil.showShort("操作失败");
                            }
                        }
                    }
                });
    }

    @Override
    public void attachView(@NonNull GameDetailView tView) {
        view = tView;
        RxBus.get().register(this);
    }

}
