/*
 * Shows an order confirmation screen for the order id passed in the "id" extra, then submits the
 * order and starts payment. initData reads the id, initEvents asks OrderPresenter for the order
 * summary and the saved address, and the presenter answers through showOrderCheck and showAddress.
 * Tapping pay builds the channel and address parameters and calls createOrder. showCreatedOrder
 * then opens the order detail directly, runs Alipay, or starts WeChat Pay, whose outcome arrives
 * later as a "wx_pay_result" RxBus event.
 */
package com.jalrolia.gamepower.module.mine;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.bean.AddressBean;
import com.jalrolia.gamepower.bean.CreatOrderBean;
import com.jalrolia.gamepower.bean.OrderCheckBean;
import com.jalrolia.gamepower.bean.ProductBean;
import com.jalrolia.gamepower.module.mine.view.OrderView;
import com.jalrolia.gamepower.module.mine.presenter.OrderPresenter;
import com.jalrolia.gamepower.module.web.WebActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.PayUtils;
import com.jalrolia.gamepower.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ConfirmOrderActivity extends BaseActivity<OrderPresenter> implements OrderView
{
    @BindView(R.id.riv_cover)
    RoundedImageView rivCover;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total_prive)
    TextView tvTotalPrive;
    @BindView(R.id.tv_discounts_price)
    TextView tvDiscountsPrice;
    @BindView(R.id.tv_final_price)
    TextView tvFinalPrice;


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_contact_way)
    TextView tvContactWay;

    @BindView(R.id.cl_address)
    ConstraintLayout clAddress;

    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_wxpay)
    LinearLayout llWxpay;

    @BindView(R.id.tv_final_actually_paid)
    TextView tvFinalActuallyPaid;
    @BindView(R.id.tv_final_discounts)
    TextView tvFinalDiscounts;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    @BindView(R.id.cl_address_empty)
    LinearLayout clAddressEmpty;
    @BindView(R.id.iv_cap1)
    ImageView ivCap1;
    @BindView(R.id.iv_cap2)
    ImageView ivCap2;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.iv_cap3)
    ImageView ivCap3;
    @BindView(R.id.cl_pay_type)
    ConstraintLayout clPayType;
    /**
     * orderId comes from the launching Intent; orderNo is set only once the server has created the
     * order and is used to open its detail screen; address stays null until showAddress receives
     * one.
     */
    private int orderId;
    private String orderNo;
    private AddressBean address;

    @Override
    public void showCreatedOrder(CreatOrderBean creatOrderBean)
    {

        orderNo = creatOrderBean.getOrder_no();

        // Channel 0 needs no external payment, so the detail screen opens at once; for channel 1
        // it opens from the Alipay callback whatever result string comes back.
        if (creatOrderBean.getChannel() == 0){
            OrderDetailActivity.startByOrderNo(this, orderNo);
            finish();
        }else if (creatOrderBean.getChannel() == 1)
        {
            PayUtils.payWithAlipay(this, creatOrderBean.getAlipay(), new PayUtils.PayCallback()
            {
                @Override
                public void onResult(String s)
                {
                    OrderDetailActivity.startByOrderNo(activityInstance, orderNo);
                    finish();
                }
            });
        } else if (creatOrderBean.getChannel() == 2)
        {
            // The static hash marks this instance as the one that started the WeChat payment, so
            // wxPayResult in any other ConfirmOrderActivity ignores the broadcast result.
            WebActivity.payActivityHash = hashCode();
            PayUtils.payWithWechat(this, creatOrderBean.getWechatPay());
        }
    }

    @Override
    public void showOrderCheck(OrderCheckBean orderCheckBean)
    {
        // Only the first product is shown; a null or empty list leaves the product row unchanged.
        if (orderCheckBean.getProduct() != null && orderCheckBean.getProduct().size() > 0)
        {
            ProductBean productBean = (ProductBean) orderCheckBean.getProduct().get(0);
            GlideUtils.loadImage(this, productBean.getCover(), rivCover);
            tvName.setText(productBean.getName());
            tvPrice.setText("¥" + productBean.getPrice());
            tvNum.setText("x" + productBean.getNum());
        }

        tvTotalPrive.setText("¥" + orderCheckBean.getTotal_price());
        tvDiscountsPrice.setText("-¥" + orderCheckBean.getDiscount());
        tvFinalPrice.setText("¥" + orderCheckBean.getActual_price());
        tvFinalActuallyPaid.setText(orderCheckBean.getActual_price());
        tvFinalDiscounts.setText("已优惠：￥" + orderCheckBean.getDiscount());

        //积分兑换
        if (orderCheckBean.getPay_type() == 0)
        {
            // Pay type 0 replaces the money fields with the point count and hides the payment
            // choices. Since neither llAlipay nor llWxpay is selected in this branch, the pay
            // button sends channel 0.
            ivCap1.setVisibility(View.VISIBLE);
            ivCap2.setVisibility(View.VISIBLE);
            ivCap3.setVisibility(View.VISIBLE);

            tvFinalDiscounts.setVisibility(View.GONE);
            t1.setText("实付款:");

            tvFinalActuallyPaid.setText(""+ orderCheckBean.getPoint());
            tvPrice.setText(""+ orderCheckBean.getPoint());
            tvTotalPrive.setText(orderCheckBean.getPoint()+"瓶盖");
            tvFinalPrice.setText(""+ orderCheckBean.getPoint());
            tvDiscountsPrice.setText("无");

            clPayType.setVisibility(View.GONE);
        }else
        {
            // Cash orders start with Alipay preselected, and each of the two click listeners in
            // initViews selects its own option and clears the other.
            llAlipay.setSelected(true);
            llWxpay.setSelected(false);

            ivCap1.setVisibility(View.GONE);
            ivCap2.setVisibility(View.GONE);
            ivCap3.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvents()
    {
        mTitle.setText("确认订单");
        // Both requests use orderId, so initData must have run first; otherwise they go out with
        // the default 0.
        presenter.checkOrder(orderId);

        presenter.loadAddress(orderId);
    }

    @Override
    protected void initData()
    {
        orderId = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initViews()
    {
        super.initViews();
        // Registration is paired with unregister in onDestroy, so the instance stops receiving
        // wx_pay_result events once destroyed.
        RxBus.get().register(this);

        llAlipay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                llAlipay.setSelected(true);
                llWxpay.setSelected(false);
            }
        });
        llWxpay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                llWxpay.setSelected(true);
                llAlipay.setSelected(false);
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // No order is created until an address has been chosen or loaded.
                if (address == null)
                {
                    ToastUtil.showShort("请填写收货信息");
                    return;
                }

                // Stays 0 when nothing is selected, as for points orders; if both were selected,
                // the WeChat check runs last and wins with 2.
                int payType = 0;
                if (llAlipay.isSelected())
                {
                    payType = 1;
                }

                if (llWxpay.isSelected())
                {
                    payType = 2;
                }
                Map<String, Object> addressParam = new HashMap<>();

                addressParam.put("address_id", "" + address.getAddress_id());
                addressParam.put("consignee", address.getConsignee());
                addressParam.put("phone", address.getPhone());

                addressParam.put("provinces", address.getProvinces());
                addressParam.put("city", address.getCity());
                addressParam.put("area", address.getArea());

                addressParam.put("detailed_address", address.getDetailed_address());
                // The zip code is a fixed value rather than one taken from the address.
                addressParam.put("zip_code", "100000");

                Map<String, Object> param = new HashMap<>();

                // The address goes to the server as a nested map under order_address, alongside
                // the chosen channel.
                param.put("channel", payType);
                param.put("order_address", addressParam);


                presenter.createOrder(orderId, param);
            }
        });
        clAddress.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Both address views open the same screen with the current address, which may be
                // null; the chosen address comes back through onActivityResult.
                ActivityRouter.openReceiveAddress(ConfirmOrderActivity.this, 0, address);
            }
        });
        clAddressEmpty.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ActivityRouter.openReceiveAddress(ConfirmOrderActivity.this, 0, address);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result carrying data is read as an address, whatever the request code; a missing
        // "data" extra reaches showAddress as null and shows the empty state.
        if (data != null)
        {
            showAddress((AddressBean) data.getSerializableExtra("data"));
        }
    }

    @Override
    public void onDestroy()
    {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    protected OrderPresenter createPresenter()
    {
        return new OrderPresenter(this);
    }

    @Override
    public void showAddress(AddressBean addressBean)
    {
        this.address = addressBean;

        if (addressBean == null)
        {
            clAddressEmpty.setVisibility(View.VISIBLE);
            clAddress.setVisibility(View.GONE);
            return;
        }

        clAddressEmpty.setVisibility(View.GONE);
        clAddress.setVisibility(View.VISIBLE);
        StringBuffer stringBuffer = new StringBuffer();

        // Each region list contributes only its element at index 1, and only when it has at least
        // two entries; for example, a two-item city list adds its second item. The parts are
        // joined with no separator before the detailed address.
        if (addressBean.getProvinces() != null && addressBean.getProvinces().size() > 1)
        {
            stringBuffer.append(addressBean.getProvinces().get(1));
        }

        if (addressBean.getCity() != null && addressBean.getCity().size() > 1)
        {
            stringBuffer.append(addressBean.getCity().get(1));
        }

        if (addressBean.getArea() != null && addressBean.getArea().size() > 1)
        {
            stringBuffer.append(addressBean.getArea().get(1));
        }

        stringBuffer.append(addressBean.getDetailed_address());
        tvAddress.setText(stringBuffer.toString());

        tvContactWay.setText(addressBean.getConsignee() + "，" + addressBean.getPhone());
    }

    @Subscribe(tags = {@Tag("wx_pay_result")}, thread = EventThread.MAIN_THREAD)
    public void wxPayResult(Object result)
    {
        int errCode = (Integer) result;

        // Only the instance whose hash was stored in showCreatedOrder reacts; it opens the order
        // detail for orderNo and closes.
        if (WebActivity.payActivityHash == hashCode())
        {
            OrderDetailActivity.startByOrderNo(activityInstance, orderNo);
            finish();
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_confirm_order;
    }
}
