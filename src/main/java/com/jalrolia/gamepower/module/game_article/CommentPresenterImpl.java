/*
 * Loads pages of comments and sends comment operations through ApiClient2, then delivers the
 * results to the attached CommentView on the main thread. attachView must come first, because both
 * requests dereference the view to bind to its destroy lifecycle. attachView also registers the
 * presenter on RxBus, and detachView undoes that registration.
 */
package com.jalrolia.gamepower.module.game_article;

import androidx.annotation.NonNull;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class CommentPresenterImpl implements CommentPresenter {

    /**
     * Disposed in detachView; once disposed, RxJava disposes anything added to it at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private CommentView view;

    @Override
    public void loadComments(int type, int typeId, int page) {
        // Every request asks for 20 items per page. The type argument is sent as the sort key, and
        // the first argument to listGameCommentsPaged is fixed at 1.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sort", type);
        map.put("page", page);
        map.put("page_size", 20);

        // Network work runs on the io scheduler and results are observed on the main thread.
        // Binding to the view's destroy lifecycle stops delivery once the view is gone.
        ApiClient2.getInstance().listGameCommentsPaged(1, typeId, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<GameCommentBean>>() {
                    @Override
                    public void onSuccess(List<GameCommentBean> data) {
                        // Success only shows the page; finishLoad is called only from the error
                        // path below.
                        if (view != null && data != null) {
                            view.showComments(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view is told twice: first that loading failed, then that
                        // no further page should be requested.
                        super.onError(e);
                        view.onLoadFailed();
                        view.finishLoad(false);
                    }
                });

    }

    @Override
    public void detachView() {
        disposables.dispose();
        RxBus.get().unregister(this);
    }

    @Override
    public void operateComment(GameCommentBean comment, int type) {
        HashMap<String, Object> map = new HashMap<>();
        // Type 4 together with the comment id identifies the target; the caller's operate value is
        // passed through unchanged.
        map.put("type", 4);
        map.put("type_id", comment.getComment_id());
        map.put("operate", type);

        ApiClient2.getInstance().setPreference(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        // Only an explicit false from the server shows a toast. True or null stays
                        // silent, and errors go only to BaseObserver.onError.
                        if (view != null && data != null && !data) {
                            ToastUtil.showShort("操作失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void attachView(@NonNull CommentView view) {
        // Registering on RxBus pairs with the unregister call in detachView.
        this.view = view;
        RxBus.get().register(this);
    }
}
