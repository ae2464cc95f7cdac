/*
 * Drives the order screen through three independent requests, each reporting to the OrderView: the
 * user's address, an order check for a goods id, and order creation. Each request is scoped with
 * the view's bindToDestroy. Only loadAddress overrides onError; the other two leave failures to
 * BaseObserver.
 */
package com.jalrolia.gamepower.module.mine.presenter;

import com.uber.autodispose.ObservableSubscribeProxy;


import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.BasePresenter;
import com.jalrolia.gamepower.bean.AddressBean;
import com.jalrolia.gamepower.bean.CreatOrderBean;
import com.jalrolia.gamepower.bean.OrderCheckBean;
import com.jalrolia.gamepower.module.mine.view.OrderView;

import java.util.HashMap;
import java.util.Map;

public class OrderPresenter extends BasePresenter<OrderView> {
    public OrderPresenter(OrderView orderView) {
        super(orderView);
    }

    public void loadAddress(int goodsId) {
        ((ObservableSubscribeProxy) GameApi.getInstance().getAddress()
                .as(view.bindToDestroy()))
                .subscribe(new BaseObserver<AddressBean>() {
                    @Override
                    public void onSuccess(AddressBean dataBean) {
                        // An address_id of 0 is treated as no address, and the view gets null
                        // instead of the bean.
                        if (dataBean.getAddress_id() == 0) {
                            view.showAddress(null);
                        } else {
                            view.showAddress(dataBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load also gives the view null, so "no address" and "load
                        // failed" reach it as the same state.
                        view.showAddress(null);
                    }
                });
    }

    public void checkOrder(int id) {
        Map<String, Object> params = new HashMap<>();
        // The goods id is sent under the key goods_id, and the check result goes to showOrderCheck
        // unchanged.
        params.put("goods_id", id);
        ((ObservableSubscribeProxy) GameApi.getInstance().checkOrder(params)
                .as(view.bindToDestroy()))
                .subscribe(new BaseObserver<OrderCheckBean>() {
                    @Override
                    public void onSuccess(OrderCheckBean dataBean) {
                        view.showOrderCheck(dataBean);
                    }
                });
    }

    /**
     * id + "" converts the id to a string, so 42 becomes "42", which is passed together with the
     * caller's params to createOrder.
     */
    public void createOrder(int id, Map<String, Object> params) {
        ((ObservableSubscribeProxy) GameApi.getInstance().createOrder(id + "", params)
                .as(view.bindToDestroy()))
                .subscribe(new BaseObserver<CreatOrderBean>() {
                    @Override
                    public void onSuccess(CreatOrderBean dataBean) {
                        view.showCreatedOrder(dataBean);
                    }
                });
    }
}
