/*
 * Fetches one page of dispatch records for a given type and hands either the list or a load error
 * to the attached DispatchView. The request is scoped with the view's bindToDestroy through
 * AutoDispose's as operator before it is subscribed.
 */
package com.jalrolia.gamepower.module.mine.presenter;

import com.uber.autodispose.ObservableSubscribeProxy;


import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.BasePresenter;
import com.jalrolia.gamepower.bean.DispatchBean;
import com.jalrolia.gamepower.module.mine.view.DispatchView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DispatchPresenter extends BasePresenter<DispatchView> {

    public DispatchPresenter(DispatchView mineResumeDeliverView) {
        super(mineResumeDeliverView);
    }

    public void loadDispatchList(int type, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        // Page size is fixed at 20 per request; the page number is passed through exactly as the
        // caller gives it.
        params.put("page_size", 20);
        ((ObservableSubscribeProxy) GameApi.getInstance().getDispatches(params)
                .as(view.bindToDestroy()))
                .subscribe(new BaseObserver<List<DispatchBean>>() {
                    @Override
                    public void onSuccess(List<DispatchBean> dataBean) {
                        view.showDispatchList(dataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's own error handling runs first, and then the view is told
                        // to show its error state.
                        super.onError(e);
                        view.showLoadError();
                    }
                });

    }
}
