/*
 * Callbacks that OrderPresenter uses to show an order check, the address and a newly created
 * order.
 */
package com.jalrolia.gamepower.module.mine.view;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.AddressBean;
import com.jalrolia.gamepower.bean.CreatOrderBean;
import com.jalrolia.gamepower.bean.OrderCheckBean;

public interface OrderView extends LifecycleView {
    void showOrderCheck(OrderCheckBean bean);

    /**
     * Receives null when the address_id is 0 or when the address load fails.
     */
    void showAddress(AddressBean address);

    void showCreatedOrder(CreatOrderBean dataBean);
}
