/*
 * Drives the discover screen by issuing one API request per method, passing it through the view's
 * bindToDestroy() via as(), and forwarding the result to DiscoverView callbacks. Every request
 * reads the view field set by attachView, so attachView must run before any load or operate call.
 * The instance registers on RxBus in its constructor and unregisters in detachView. loadDiscover
 * delivers the item with its embedded comments, loadComments supplies further pages, and
 * operateComment reports a confirmed operation back through onOperateDone.
 */
package com.jalrolia.gamepower.module.discover;

import androidx.annotation.NonNull;

import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.api2.DiscoverApi;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.DiscountPlatformBean;
import com.jalrolia.gamepower.bean.DiscoverBean;
import com.jalrolia.gamepower.bean.DiscoverCommentBean;
import com.jalrolia.gamepower.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverPresenterImpl implements DiscoverPresenter {
    private DiscoverView view;

    public DiscoverPresenterImpl() {
        RxBus.get().register(this);
    }

    @Override
    public void attachView(@NonNull DiscoverView view) {
        this.view = view;
    }

    @Override
    public void loadDiscover(String discoverId) {
        // One response fills two view areas: the item itself and the comment list carried inside
        // it, so the first comments need no separate loadComments call.
        DiscoverApi.getInstance().getDiscover(discoverId)
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<DiscoverBean>() {
                    @Override
                    public void onSuccess(DiscoverBean discoverBean) {
                        if (view != null && null != discoverBean) {
                            view.showDiscover(discoverBean);
                            view.showComments(discoverBean.getComment_list());
                        }
                    }

                    // hideLoading is called from both terminal callbacks, so the loading state
                    // ends whether the request completes or fails.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadDiscountPlatforms() {
        // Unlike the other requests, this chain sets its threads itself: the request is subscribed
        // on the io scheduler and the callbacks run on the Android main thread.
        ApiClient2.getInstance().listDiscountPlatforms()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<DiscountPlatformBean>>() {
                    @Override
                    public void onSuccess(List<DiscountPlatformBean> list) {
                        if (view != null && null != list) {
                            view.showPlatforms(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void detachView() {
        RxBus.get().unregister(this);
    }

    @Override
    public void operateComment(final int reviewId, final int operate) {
        // The body keys review_id and operate match the ones
        // LeaderBoardPagerFragment.updateOperated sends to the same submitReview endpoint.
        Map<String, Object> requestBodyMap = new HashMap<>();
        requestBodyMap.put("review_id", reviewId);
        requestBodyMap.put("operate", operate);
        ApiClient2.getInstance().submitReview(requestBodyMap)
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        // A null result is ignored. True passes the captured reviewId and operate
                        // back to the view. False only shows a short failure toast and leaves the
                        // view unchanged.
                        if (null != result) {
                            if (result) {
                                view.onOperateDone(reviewId, operate);
                            } else {
                                ToastUtil.showShort("操作失败");
                            }
                        }
                    }
                });
    }

    @Override
    public void loadComments(String discoverId, int page) {
        DiscoverApi.getInstance().getDiscoverComments(discoverId, page)
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<DiscoverCommentBean>>() {
                    @Override
                    public void onSuccess(List<DiscoverCommentBean> discoverComments) {
                        if (null != discoverComments && null != view) {
                            view.showComments(discoverComments);
                        }
                    }

                    // A failed page is reported as the end of the list through setHasMore(false).
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.setHasMore(false);
                    }
                });
    }
}
