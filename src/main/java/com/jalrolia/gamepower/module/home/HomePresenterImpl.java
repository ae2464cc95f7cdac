package com.jalrolia.gamepower.module.home;

import androidx.annotation.NonNull;

import c.a.s.a_2;

import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.TabBean;

import java.util.List;

/**
 * attachView must run before loadTabs, because the request reads view.bindToDestroy() as soon as
 * it is built.
 */
public class HomePresenterImpl implements HomePresenter {

  private HomeView view;
  private a_2 disposables;

  public HomePresenterImpl() {
    disposables = new a_2();
  }

  @Override
  public void detachView() {
    disposables.e();
    // Undoes the RxBus registration made in attachView.
    RxBus.a().j(this);
  }

  @Override
  public void loadTabs() {
    ApiClient2.getInstance()
        .listNavTabs()
        .A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c())
        .e(view.bindToDestroy())
        .b(new BaseObserver<List<TabBean>>() {
          @Override
          public void onSuccess(List<TabBean> tabBeans) {
            // A null tab list skips showTabs, but loading is still hidden.
            if (view != null && tabBeans != null) {
              view.showTabs(tabBeans);
            }
            view.hideLoading();
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // The error path also hides loading, so the indicator does not stay up after a failed
            // request.
            view.hideLoading();
          }
        });
  }

  @Override
  public void attachView(@NonNull HomeView view) {
    this.view = view;
    RxBus.a().i(this);
  }
}
