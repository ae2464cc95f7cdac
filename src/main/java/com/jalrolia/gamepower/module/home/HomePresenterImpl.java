/*
 * Loads the home navigation tabs for a HomeView and hands them back to it. attachView stores the
 * view and registers with RxBus, and detachView disposes the disposable container and unregisters.
 * loadTabs must run between the two, because it calls view.bindToDestroy() and dereferences view.
 */
package com.jalrolia.gamepower.module.home;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import androidx.annotation.NonNull;


import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.TabBean;

import java.util.List;

public class HomePresenterImpl implements HomePresenter {

  private HomeView view;
  private CompositeDisposable disposables;

  public HomePresenterImpl() {
    disposables = new CompositeDisposable();
  }

  @Override
  public void detachView() {
    disposables.dispose();
    RxBus.get().unregister(this);
  }

  @Override
  public void loadTabs() {
    // The request runs on the io scheduler and delivers on the main thread, and the subscription
    // is tied to the view through bindToDestroy().
    ApiClient2.getInstance()
        .listNavTabs()
        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        .as(view.bindToDestroy())
        .subscribe(new BaseObserver<List<TabBean>>() {
          @Override
          public void onSuccess(List<TabBean> tabBeans) {
            if (view != null && tabBeans != null) {
              view.showTabs(tabBeans);
            }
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
  public void attachView(@NonNull HomeView view) {
    this.view = view;
    RxBus.get().register(this);
  }
}
