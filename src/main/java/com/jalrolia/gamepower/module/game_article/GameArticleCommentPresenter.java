/*
 * Loads a game article's detail and comment lists from ApiClient2 and submits like-style
 * operations, handing each result to the attached ArticleView. Every request does its network work
 * on the io scheduler, delivers callbacks on the Android main thread, and is tied to the view's
 * lifetime through view.bindToDestroy(). Because every method reads view while building its
 * request chain, calls are only valid between attachView and detachView. attachView registers this
 * presenter on RxBus and detachView unregisters it, so the two must stay paired. A successful
 * article operation also posts an "update_userinfo" bus event.
 */
package com.jalrolia.gamepower.module.game_article;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import androidx.annotation.NonNull;


import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.ArticleDetailBean;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.presenter.SubscribePresenterImpl;
import com.jalrolia.gamepower.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc: 游戏评测，游戏专区评论presenter
 */
public class GameArticleCommentPresenter extends SubscribePresenterImpl<ArticleView> implements ArticlePresenter {
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(@NonNull LifecycleView view) {
        super.attachView(view);
        // Registration comes after the base attach, so the view is set before any bus event can
        // reach this presenter; detachView must undo it or the bus keeps a reference to this
        // object.
        RxBus.get().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposal happens before unregistering from RxBus, after the base class has released the
        // view.
        disposables.dispose();
        RxBus.get().unregister(this);
    }

    @Override
    public void loadArticleDetail(int type, int typeId) {
        // The request is keyed by typeId alone. Callbacks run on the main thread, so they can
        // touch view directly.
        ApiClient2.getInstance().getArticleDetail(typeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<ArticleDetailBean>() {

                    @Override
                    public void onSuccess(ArticleDetailBean bean) {
                        // A null body is reported like a failure, but only while a view is still
                        // attached.
                        if (view != null && bean != null) {
                            view.showArticleDetail(bean);
                        } else if (view != null) {
                            view.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }
                });
    }

    @Override
    public void operateArticle(int type, int typeId, int operate) {
        // Raw map sent as the operate body; the server sees keys type, type_id and operate, with
        // the caller's integers unchanged.
        Map param = new HashMap();
        param.put("type", type);
        param.put("type_id", typeId);
        param.put("operate", operate);
        ApiClient2.getInstance().submitOperate(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<Boolean>() {

                    @Override
                    public void onSuccess(Boolean ok) {
                        if (view == null || ok == null) return;
                        // On success the bus is told to refresh user info, passing the anonymous
                        // observer as the payload, and then the view shows the new operate state.
                        // On false only a toast appears and the view is left unchanged. A null
                        // result or a detached view does nothing.
                        if (ok) {
                            //刷新userinfo
                            RxBus.get().post("update_userinfo", this);
                            //刷新页面信息
                            view.setLikeOperate(operate);
                        } else {
                            ToastUtil.showShort("操作失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No view feedback on error; handling is left entirely to BaseObserver.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void loadArticleOperate(int type,int typeId) {
        // 评测文章评论/游戏专区文章的评论
        Map param = new HashMap();
        // Fixed request for the first page with at most 5 comments. The comment type sent below is
        // hard-wired to 1, not taken from the type argument.
        param.put("page", 1);
        param.put("page_size", 5);

        ApiClient2.getInstance().getCommentList(1, typeId, param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<GameCommentBean>>() {
                    @Override
                    public void onSuccess(List<GameCommentBean> list) {
                        if (view == null || list == null) {
                            return;
                        }

                        // Success only pushes the list; finishLoad is called only on the error
                        // path.
                        view.showCommentList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Error ends any loading indicator with a failed state.
                        view.finishLoad(false);
                    }
                });
    }

    @Override
    public void loadCommentList(int sort,int type,int typeId,int page) {
        // 评测文章评论/游戏专区文章的评论
        Map param = new HashMap();
        param.put("sort", sort);
        // p_id is sent as the string "0", while every other value in the map is an int.
        param.put("p_id", "0");
        param.put("page", page);
        // Page size 20 here versus 5 in loadArticleOperate, so page numbers passed in refer to
        // 20-item pages.
        param.put("page_size", 20);

        ApiClient2.getInstance().getCommentList(type, typeId, param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<GameCommentBean>>() {
                    @Override
                    public void onSuccess(List<GameCommentBean> list) {
                        if (view == null || list == null) {
                            return;
                        }

                        view.showCommentList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.finishLoad(false);
                    }
                });
    }

    @Override
    public void operateComment(GameCommentBean commentBean, int operate) {
        Map params = new HashMap();
        // Comment operations reuse submitOperate with type fixed at 4 and the comment's id as
        // type_id. For example, comment 57 with operate 1 sends {type:4, type_id:57, operate:1}.
        params.put("type", 4);
        params.put("type_id", commentBean.getComment_id());
        params.put("operate", operate);
        ApiClient2.getInstance().submitOperate(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean ok) {
                        if (view == null || ok == null) return;
                        // Only failure is reported; a successful comment operation changes nothing
                        // in the view from here.
                        if (!ok) {
                            ToastUtil.showShort("操作失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
