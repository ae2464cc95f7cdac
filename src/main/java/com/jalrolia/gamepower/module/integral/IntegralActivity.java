/*
 * Shows one of three points screens, chosen by the "integral_type" intent extra, which defaults to
 * 0. Type 0 shows a single gift passed in the intent, along with the user's balance, and lets the
 * user redeem it. Types 1 and 2 clear the content area and place an IntegralExchangeFragment in
 * it, handing the type on as its "type" argument. readIntentData must set the type, balance and
 * gift before initViews, initData and initEvents run, because each of them branches on
 * integralType and type 0 reads integralGift.
 */
package com.jalrolia.gamepower.module.integral;

import com.uber.autodispose.AutoDispose;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;


import butterknife.BindView;



import com.hwangjr.rxbus.RxBus;
import com.makeramen.roundedimageview.RoundedImageView;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.IntegralGiftBean;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ToastUtil;

import java.util.HashMap;

public class IntegralActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView iv_return;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.cl_integral_content)
    ConstraintLayout cl_integral_content;
    // 积分兑换
    @BindView(R.id.riv_integral_img)
    RoundedImageView riv_integral_img;
    @BindView(R.id.tv_integral_name)
    TextView tv_integral_name;
    @BindView(R.id.tv_integral_price)
    TextView tv_integral_price;
    @BindView(R.id.tv_integral_title)
    TextView tv_integral_title;
    @BindView(R.id.tv_integral_desc)
    TextView tv_integral_desc;
    @BindView(R.id.ll_integral_exchange)
    LinearLayout ll_integral_exchange;

    /**
     * Any value other than 0, 1 or 2 matches no branch anywhere, which leaves the title text unset
     * and skips all click and data setup.
     */
    private int integralType;
    /**
     * A local copy of the balance. Only type 0 reads it, and it is lowered after each successful
     * redemption.
     */
    private int integralBalance;
    /**
     * Must be present in the intent for type 0, because the click handler and initEvents call its
     * getters without a null check.
     */
    private IntegralGiftBean integralGift;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void readIntentData() {
        integralType = getIntent().getIntExtra("integral_type", 0);
        if (integralType == 0) {
            // Balance and gift come from the intent only for type 0. The list modes leave them at
            // 0 and null.
            integralBalance = getIntent().getIntExtra("integral_num", 0);
            integralGift = getIntent().getParcelableExtra("integral_gift");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        tv_title.getPaint().setFakeBoldText(true);
        switch (integralType) {
            case 0: {
                tv_integral_name.getPaint().setFakeBoldText(true);
                tv_integral_title.getPaint().setFakeBoldText(true);
                tv_title.setText("积分兑换");
                ll_integral_exchange.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                tv_title.setText("积分账单");

                // replace only swaps fragments, so the plain views already in the container are
                // removed first.
                cl_integral_content.removeAllViews();
                Bundle bundle = new Bundle();
                bundle.putInt("type", integralType);
                Fragment integralBillFragment = new IntegralExchangeFragment();
                integralBillFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.cl_integral_content, integralBillFragment)
                        .commit();
                break;
            }
            // Same as case 1 apart from the title. The fragment picks the record list from the
            // type argument.
            case 2: {
                tv_title.setText("兑换记录");

                cl_integral_content.removeAllViews();
                Bundle bundle = new Bundle();
                bundle.putInt("type", integralType);
                Fragment integralBillFragment = new IntegralExchangeFragment();
                integralBillFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.cl_integral_content, integralBillFragment)
                        .commit();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        iv_return.setOnClickListener(v -> finish());
        if (integralType == 0) {
            ll_integral_exchange.setOnClickListener(v -> {
                // The balance is checked locally before any request. With a balance of 200 and a
                // gift costing 300, the toast shows and nothing is sent.
                if (integralBalance < integralGift.getIntegral()) {
                    ToastUtil.showShort("积分不足");
                    return;
                }
                exchangeGift(integralGift.getGift_id(), integralGift.getIntegral());
            });
        }
    }

    @Override
    protected void initEvents() {
        if (integralType == 0) {
            // Fills in the gift details only for type 0, matching the initViews branch that shows
            // the exchange button.
            GlideUtils.loadImage(this, FormatUtils.toImageUrl(integralGift.getImage()), riv_integral_img);
            tv_integral_name.setText(integralGift.getName());
            tv_integral_price.setText(String.format(MyApplication.getResString(R.string.format_integral), integralGift.getIntegral()));
            tv_integral_desc.setText(integralGift.getIntro());
        }
    }

    /**
     * The request sends only the gift id. integral is used just to lower the local balance after
     * success.
     */
    private void exchangeGift(int gift_id, int integral) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("gift_id", gift_id);
        ApiClient2.getInstance().redeemIntegral(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isSuccess) {
                        // A null result shows nothing. Request errors have no override here and go
                        // to BaseObserver's handling.
                        if (isSuccess != null) {
                            if (isSuccess) {
                                ToastUtil.showShort("兑换成功");
                                // Example: a balance of 500 and a gift costing 300 leaves 200, so
                                // a second tap is refused by the check in initData without a
                                // request.
                                integralBalance = integralBalance - integral;
                                // Inside the anonymous observer, this refers to the observer, so
                                // the observer is the object posted with the event.
                                RxBus.get().post("refresh_mine_integral", this);
                            } else {
                                ToastUtil.showShort("申请兑换失败");
                            }
                        }
                    }
                });
    }
}
