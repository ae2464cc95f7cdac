/*
 * Fetches one page of discount games for GameLibraryPageView. loadGames builds the query, runs it
 * on the io scheduler and delivers to the main thread through the view's bindToDestroy converter.
 * attachView must come first because loadGames uses view before subscribing. detachView disposes
 * the composite and unregisters from RxBus.
 */
package com.jalrolia.gamepower.module.game_library;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import androidx.annotation.NonNull;


import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.DiscountGameBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameLibraryPagePresenterImpl implements GameLibraryPagePresenter {

    private GameLibraryPageView view;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void detachView() {
        disposables.dispose();
        RxBus.get().unregister(this);
    }

    @Override
    public void attachView(@NonNull GameLibraryPageView tView) {
        view = tView;
        RxBus.get().register(this);
    }

    @Override
    public void loadGames(int library_type, int page, String filterId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", library_type);
        map.put("page", page);
        map.put("page_size", 20);
        // isEmpty covers both null and "", so the filters key is sent only for a real filter; for
        // example, loadGames(3, 2, null) sends {type=3, page=2, page_size=20}.
        if (!TextUtils.isEmpty(filterId)) {
            map.put("filters", filterId);
        }
        ApiClient2.getInstance().listDiscountGamesByTag(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<DiscountGameBean>>() {
                    @Override
                    public void onSuccess(List<DiscountGameBean> games) {
                        if (view == null) return;
                        if (null != games) {
                            view.showGames(games);
                        }
                        // Loading is hidden after every success, even when the list is null, so
                        // the spinner never stays on.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure also hides loading, after BaseObserver's own error handling,
                        // so the page never stays stuck in loading.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
