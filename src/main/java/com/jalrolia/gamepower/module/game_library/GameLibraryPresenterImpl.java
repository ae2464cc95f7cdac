/*
 * Loads filter options and banners for GameLibraryView and drives its refresh state. Each request
 * runs on the io scheduler, is delivered on the main thread and goes through the view's
 * bindToDestroy converter. A non-null result is shown and then stopRefreshing is called. A failure
 * calls setRefreshEnabled(true) so pull-to-refresh can start another try. attachView must run
 * before either load.
 */
package com.jalrolia.gamepower.module.game_library;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import androidx.annotation.NonNull;


import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.bean.GameFilterBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameLibraryPresenterImpl implements GameLibraryPresenter {

    private GameLibraryView view;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(@NonNull GameLibraryView tView) {
        view = tView;
        RxBus.get().register(this);
    }

    @Override
    public void loadFilters() {
        ApiClient2.getInstance().listGameFilterOptions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<GameFilterBean>>() {
                    @Override
                    public void onSuccess(List<GameFilterBean> filters) {
                        if (view == null) return;
                        // stopRefreshing is called only when the result is non-null; a null list
                        // leaves the refresh running.
                        if (null != filters) {
                            view.showFilters(filters);
                            view.stopRefreshing();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The refresh is turned back on after an error so the user can pull again;
                        // BaseObserver handles the error first.
                        view.setRefreshEnabled(true);
                    }
                });
    }

    @Override
    public void detachView() {
        disposables.dispose();
        RxBus.get().unregister(this);
    }

    @Override
    public void loadBanners() {
        // The request carries only a fixed type parameter; the same success and failure handling
        // as loadFilters applies.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        ApiClient2.getInstance().listBanners(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<BannerBean>>() {
                    @Override
                    public void onSuccess(List<BannerBean> banners) {
                        if (view == null) return;
                        if (null != banners) {
                            view.showBanners(banners);
                            view.stopRefreshing();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.setRefreshEnabled(true);
                    }
                });
    }
}
