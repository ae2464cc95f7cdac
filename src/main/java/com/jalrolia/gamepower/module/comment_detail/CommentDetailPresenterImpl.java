/*
 * Turns the screen's load and vote requests into API calls subscribed on an IO thread and observed
 * on the main thread, each tied to the view through bindToDestroy. Page results go to
 * showComments, and a failed load stops the loader and reports whether page 1 failed. Vote results
 * go to the header or to a reply depending on isMainComment. A false result from the server shows
 * a failure toast.
 */
package com.jalrolia.gamepower.module.comment_detail;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import androidx.annotation.NonNull;


import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentDetailPresenterImpl implements CommentDetailPresenter {
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set by attachView; every request reads it, so attachView must come before any load or vote
     * call.
     */
    private CommentDetailView view;

    @Override
    public void detachView() {
        // Disposes the composite and unregisters from RxBus, undoing attachView.
        disposables.dispose();
        RxBus.get().unregister(this);
    }

    @Override
    public void loadComments(int commentType, int commentTypeId, int commentId, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("p_id", commentId);
        params.put("page", page);
        // A page size of 20 matches the threshold the activity uses to decide whether a first page
        // holds every reply.
        params.put("page_size", 20);
        ApiClient2.getInstance().listGameCommentsPaged(commentType, commentTypeId, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<GameCommentBean>>() {

                    @Override
                    public void onSuccess(List<GameCommentBean> gameCommentBeans) {
                        if (view != null) {
                            // A null list shows nothing.
                            if (gameCommentBeans != null) view.showComments(gameCommentBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onRefreshFinished();
                        // Failures report isFirstPage according to the page that was
                        // requested.
                        view.onLoadFailed(page == 1);
                    }

                });
    }

    @Override
    public void operateComment(GameCommentBean bean, int operate, boolean isMainComment) {
        Map<String, Object> params = new HashMap<>();
        // Only the comment id and operate code vary per call; the activity sends 1 for a like and
        // 2 for a dislike.
        params.put("type", 4);
        params.put("type_id", bean.getComment_id());
        params.put("operate", operate);

        ApiClient2.getInstance().setPreference(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<Boolean>() {

                    @Override
                    public void onSuccess(Boolean success) {
                        // A null result does nothing, false shows a failure toast, and true
                        // notifies the view.
                        if (view != null)
                            if (success != null) {
                                if (success) {
                                    if (isMainComment) {
                                        view.onOperated(operate);
                                    } else {
                                        view.onReplyOperated(bean, operate);
                                    }
                                } else {
                                    ToastUtil.showShort("操作失败");
                                }
                            }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }

    @Override
    public void attachView(@NonNull CommentDetailView attachedView) {
        view = attachedView;
        // Pairs with the unregister in detachView.
        RxBus.get().register(this);
    }
}
