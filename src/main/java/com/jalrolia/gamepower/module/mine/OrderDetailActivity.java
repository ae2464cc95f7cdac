/*
 * Shows one order, either passed whole as a Serializable extra through start or fetched by order
 * number through startByOrderNo. initData reads both extras. initEvents then binds the passed
 * order directly when there is no order number, or requests the order from GameApi and binds it on
 * success. bindOrderData fills the status, product, price, discount, payment and time views, and
 * wires the link, copy and delete clicks. A successful delete posts the order id on
 * "sync_mine_order" and closes the screen.
 */
package com.jalrolia.gamepower.module.mine;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;


import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.makeramen.roundedimageview.RoundedImageView;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.OrderBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.DeviceUtils;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe: 订单详情
 */
public class OrderDetailActivity extends BaseActivity {


    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_logisitics)
    TextView tvLogisitics;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_type_name)
    TextView tvOrderTypeName;
    @BindView(R.id.riv_order_cover)
    RoundedImageView rivOrderCover;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.cl_order_detail)
    ConstraintLayout clOrderDetail;
    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.v_line_discount)
    View vLineDiscount;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;




    private OrderBean order;
    private String orderNo;

    /**
     * Only the order is sent, so orderNo is null and initEvents binds this order at once.
     */
    public static void start(Context context, OrderBean order) {
        Intent starter = new Intent(context, OrderDetailActivity.class);
        starter.putExtra("data", order);
        context.startActivity(starter);
    }

    /**
     * Only the number is sent, so order stays null until the request succeeds; bindOrderData must
     * not run before then.
     */
    public static void startByOrderNo(Context context, String orderNo) {
        Intent starter = new Intent(context, OrderDetailActivity.class);
        starter.putExtra("order_no", orderNo);
        context.startActivity(starter);
    }

    @Override
    protected void initEvents() {
        mTitle.setText("订单详情");

        // isEmpty is true for both null and "", and that case selects the passed-in order.
        if(TextUtils.isEmpty(orderNo)){
            bindOrderData();
        }else{
            //按订单号请求订单详情
            ((ObservableSubscribeProxy) GameApi.getInstance().getOrderById(orderNo)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                    .subscribe(new BaseObserver<OrderBean>() {
                        @Override
                        public void onSuccess(OrderBean data) {
                            order = data;
                            bindOrderData();
                        }
                    });
        }

    }

    private void bindOrderData() {

        // Storing the number here gives the logistics click in initViews a value even when the
        // screen was opened with start.
        orderNo = order.getOrder_no();

        //订单的物流跟购买人的地址大于需要0，订单没有实物商品，不需要填收货地址
        if (order.getAddressId() != 0) {
            order.getAddressId();
            tvLogisitics.setVisibility(View.VISIBLE);
        }

        // getStatus() and getDetail() are dereferenced without checks, so the order must carry
        // both.
        tvStatus.setText(order.getStatus().getName());
        tvDesc.setText(order.getStatus().getDesc());
        // Status index 2 picks the success styling, 1 picks waiting, and any other value picks
        // failure.
        if (order.getStatus().getIndex() == 2) {
            rlOrder.setBackgroundResource(R.drawable.bg_order_success);
            ivOrderStatus.setImageResource(R.drawable.icon_order_success);
        } else if (order.getStatus().getIndex() == 1) {
            rlOrder.setBackgroundResource(R.drawable.bg_order_wait);
            ivOrderStatus.setImageResource(R.drawable.icon_order_wait);
        } else {
            rlOrder.setBackgroundResource(R.drawable.bg_order_fail);
            ivOrderStatus.setImageResource(R.drawable.icon_order_fail);
        }
        tvOrderName.setText(order.getProduct_type_name()); //订单类型
        tvOrderTypeName.setText(order.getDetail().getProduct_name()); //类型名称
        tvOrderStatus.setText(order.getStatus().getName());
        GlideUtils.loadImage(this, order.getDetail().getProduct_cover(), rivOrderCover);
        tvOrderNum.setText("x" + order.getProduct_number());
        tvPriceTotal.setText("¥ " + order.getProduct_total_price());
        tvPrice.setText("¥ " + order.getOrder_price());

        //计算折扣
        if (order.getProduct_total_price().equals(order.getOrder_price())) {
            rlDiscount.setVisibility(View.GONE);
            vLineDiscount.setVisibility(View.GONE);
        } else {
            rlDiscount.setVisibility(View.VISIBLE);
            vLineDiscount.setVisibility(View.VISIBLE);
            // Float.valueOf throws NumberFormatException if either price string is not numeric.
            float discount_price = Float.valueOf(order.getProduct_total_price()) - Float.valueOf(order.getOrder_price());
            tvDiscount.setText("- ¥ " + discount_price);
        }

        tvOrderNumber.setText(""+order.getOrder_no()); //订单编号
        String payType = "";
        // Channels 1 and 2 map to the two named payment services, and any other value, 0 included,
        // shows the site's own payment.
        if (order.getPay_channel() == 1) {
            payType = "支付宝";
        } else if (order.getPay_channel() == 2) {
            payType = "微信支付";
        } else {
            payType = "本站支付";
        }
        tvPayType.setText(payType); //支付方式
        tvOrderId.setText(""+order.getPay_no()); //支付后的订单ID
        // Appending "000" multiplies the number by 1000 as text before formatting, e.g. 1234
        // becomes "1234000".
        tvOrderTime.setText(FormatUtils.formatDateString(order.getCreate_time() + "000", null));
        // A pay time of 0 leaves the field blank instead of formatting it.
        if (order.getPay_time() == 0) {
            tvPayTime.setText("");
        } else {
            tvPayTime.setText(FormatUtils.formatDateString(order.getPay_time() + "000", null));
        }
        tvProductPrice.setText("¥ " + order.getDetail().getProduct_price());  //原价
        clOrderDetail.setOnClickListener(new View.OnClickListener() {  //点击跳转
            @Override
            public void onClick(View v) {
                // A null or empty source means there is no page to open, so the click does
                // nothing.
                if (TextUtils.isEmpty(order.getDetail().getSource())) {
                    return;
                }
                ActivityRouter.openWebPage(activityInstance, "", order.getDetail().getSource());
            }
        });

        tvCopy.setOnClickListener(new View.OnClickListener() { //复制订单编号
            @Override
            public void onClick(View v) {
                // Clicks already arrive on the UI thread, so runOnUiThread runs the copy right
                // away.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DeviceUtils.copyToClipboard("" + order.getOrder_no());
                    }
                });
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {  //删除订单
            @Override
            public void onClick(View v) {
                // The loading indicator is dismissed on both success and error.
                showLoading();
                Map<String, Object> params = new HashMap<>();
                params.put("order_no", "" + order.getOrder_no());
                ((ObservableSubscribeProxy) GameApi.getInstance().deleteOrder(params)
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activityInstance, Lifecycle.Event.ON_DESTROY))))
                        .subscribe(new BaseObserver<Boolean>() {
                            @Override
                            public void onSuccess(Boolean result) {
                                dismissLoading();
                                // MyOrderFragment.syncOrder casts this id back to int and removes
                                // the matching row before the screen closes.
                                RxBus.get().post("sync_mine_order", order.getId());
                                finish();
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                dismissLoading();
                            }
                        });
            }
        });


    }

    @Override
    protected void initData() {
        // getExtras() must be non-null; each starter puts only one extra, so either order or
        // orderNo is left null.
        order = (OrderBean) getIntent().getExtras().getSerializable("data");
        orderNo = getIntent().getExtras().getString("order_no");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // orderNo is read at click time, so it holds the value set by initData or bindOrderData.
        rlOrder.setOnClickListener(new View.OnClickListener() { //点击跳转详情页面
            @Override
            public void onClick(View v) {
                ActivityRouter.openLogisticsDetailByOrder(activityInstance, orderNo);
            }
        });
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

}
