/*
 * Loads paged replies under one parent comment and sends preference operations. Both go through
 * ApiClient2 with explicit io and main-thread schedulers. Replies or an error signal go to the
 * attached CommentView. Operations only show a toast when the server answers false. The view field
 * is set by attachView, cleared by detachView, and read when each call builds its stream, so
 * attachView must come first.
 */
package com.jalrolia.gamepower.module.gamecircle;

import androidx.annotation.NonNull;

import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentPresenterImpl implements CommentPresenter {

    private CommentView view;

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void loadCommentReplies(int sort, int pId, int articleId, int page) {
        // The parent comment id goes into the map as p_id, together with the page and a fixed page
        // size of 20. Sort and article id are passed as separate arguments to
        // listGameCommentsPaged.
        Map<String, Object> data = new HashMap<>();
        data.put("p_id", pId);
        data.put("page", page);
        data.put("page_size", 20);
        // Requests run on the io scheduler and results arrive on the main thread before the view's
        // bindToDestroy converter is applied.
        ApiClient2.getInstance().listGameCommentsPaged(sort, articleId, data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<GameCommentBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onSuccess(List<GameCommentBean> commentBeans) {
                        view.showComments(commentBeans);
                    }
                });
    }

    @Override
    public void submitCommentOperation(int id, int parentId, int type, int operate) {
        Map<String, Object> data = new HashMap<>();
        // type_id carries parentId; type and operate are passed through as given.
        data.put("type", type);
        data.put("type_id", parentId);
        data.put("operate", operate);
        // The same io-request, main-thread-delivery setup as reply loading, so the toast is raised
        // on the main thread.
        ApiClient2.getInstance()
                .setPreference(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<Boolean>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // No toast after the view has been detached.
                        if (view == null) return;
                        // Only an explicit false result shows the failure toast; true and null are
                        // ignored.
                        if (aBoolean != null) {
                            if (!aBoolean) {
                                ToastUtil.showShort("操作失败");
                            }
                        }
                    }
                });
    }

    @Override
    public void attachView(@NonNull CommentView view) {
        this.view = view;
    }
}
