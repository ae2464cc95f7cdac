package com.jalrolia.gamepower.module.mine;

import androidx.annotation.NonNull;

import c.a.s.a_2;

import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.DiscountGameBean;

import java.util.HashMap;
import java.util.List;

public class DiscountPresenterImpl implements DiscountPresenter {
    private DiscountView view;
    private a_2 disposables = new a_2();

    @Override
    public void detachView() {
        // Undoes attachView's RxBus registration. Call it once per attachView.
        disposables.e();
        RxBus.a().j(this);
    }

    @Override
    public void loadDiscountGames(int sort, int page) {
        // page_size is fixed at 20. The request is bound to the view's destroy through
        // bindToDestroy, so attachView must run before this call.
        HashMap data = new HashMap<String, Object>();
        data.put("play_status", sort);
        data.put("page", page);
        data.put("page_size", 20);
        ((b.g.a.m) ApiClient2.getInstance().listDiscountGamesByPrice(data)
                .A(io.reactivex.android.b.a_2.c()).K(c.a.y.a_2.c())
                .e(view.bindToDestroy()))
                .b(new BaseObserver<List<DiscountGameBean>>() {
                    @Override
                    public void onSuccess(List<DiscountGameBean> discountGameBeans) {
                        // A null view or a null list is ignored, and nothing is shown.
                        if (view != null && discountGameBeans != null)
                            view.showDiscountGames(discountGameBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the refresh ends and load-more is turned off.
                        view.finishRefresh();
                        view.setLoadMoreEnabled(false);
                    }
                });
    }

    @Override
    public void attachView(@NonNull DiscountView view) {
        // Registers with RxBus. detachView unregisters.
        this.view = view;
        RxBus.a().i(this);
    }
}
