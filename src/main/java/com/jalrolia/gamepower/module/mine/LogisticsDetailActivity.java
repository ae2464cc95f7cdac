/*
 * Shows one order's shipping and delivery-address details. initData reads the "id" and "order_no"
 * extras, then initEvents wires the fold, copy and call buttons and starts a single request for an
 * AddressDetailBean. When the id is 0 it calls getAddressDetail with the order number; otherwise
 * loadRemoteDetail calls getDefaultAddress with the id as a string. Both requests are disposed at
 * ON_DESTROY, and both hand their result to showDetail, which fills every bound view. The copy
 * button reads back the text that showDetail wrote, so it depends on the label prefix set there.
 */
package com.jalrolia.gamepower.module.mine;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;


import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.AddressDetailBean;
import com.jalrolia.gamepower.bean.CharacterBean;
import com.jalrolia.gamepower.utils.DeviceUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;

/**
 * 物流信息
 */
public class LogisticsDetailActivity extends BaseActivity {


    /**
     * Taken from the "id" extra. The value 0, which is also the default when the extra is absent,
     * selects lookup by order number.
     */
    private int itemId;
    private String orderNo;

    /**
     * Pixel radii computed from 8 dp and 2 dp at construction. The large one rounds the grade
     * badge; the small one rounds the tag.
     */
    private int cornerRadiusLarge = ScreenUtils.dpToPx(8.0F);
    private int cornerRadiusSmall = ScreenUtils.dpToPx(2.0F);
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.iv_grade)
    ImageView ivGrade;
    @BindView(R.id.riv_cover)
    RoundedImageView rivCover;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_logistics_name)
    TextView tvLogisticsName;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_express_phone)
    TextView tvExpressPhone;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_fold)
    TextView tvFold;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // getIntExtra returns 0 when "id" is missing. getStringExtra may return null, and that
        // null is then passed to getAddressDetail.
        itemId = getIntent().getIntExtra("id", 0);
        orderNo = getIntent().getStringExtra("order_no");
    }

    @Override
    protected void initEvents() {
        mTitle.setText("物流详情");
        tvFold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label names the action the next tap performs. While the content is
                // hidden it reads "展开"; while the content is shown it reads "收起".
                if (clContent.getVisibility() == View.VISIBLE) {
                    tvFold.setText("展开");
                    clContent.setVisibility(View.GONE);
                } else {
                    tvFold.setText("收起");
                    clContent.setVisibility(View.VISIBLE);
                }
            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Strips the "运单编号：" prefix that showDetail prepends, so only the number
                        // is copied. For example, "运单编号：SF123" becomes "SF123". When there is no
                        // tracking number the button is INVISIBLE, and invisible views get no
                        // clicks, so the placeholder text is never copied.
                        DeviceUtils.copyToClipboard(tvOrderId.getText().toString().replace("运单编号：", ""));
                    }
                });
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Copies the courier phone text exactly as showDetail displayed it. It
                        // does not place a call.
                        DeviceUtils.copyToClipboard(tvExpressPhone.getText().toString());
                    }
                });
            }
        });
        // Without an id the detail is looked up by the order number
        if (itemId == 0) {
            ((ObservableSubscribeProxy) GameApi.getInstance()
                    .getAddressDetail(orderNo)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                    .subscribe(new BaseObserver<AddressDetailBean>() {
                        @Override
                        public void onSuccess(AddressDetailBean result) {
                            showDetail(result);
                        }
                    });

        } else {
            // The non-zero id path. Only one of the two requests is ever started per screen.
            loadRemoteDetail();
        }

    }

    /**
     * Sends itemId as a decimal string, for example 42 becomes "42". The ON_DESTROY scope disposes
     * the subscription, so onSuccess cannot touch views after the activity is gone.
     */
    private void loadRemoteDetail() {
        ((ObservableSubscribeProxy) GameApi.getInstance()
                .getDefaultAddress(itemId + "")
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<AddressDetailBean>() {
                    @Override
                    public void onSuccess(AddressDetailBean result) {
                        showDetail(result);
                    }
                });
    }

    /**
     * Fills every view from one response. Runs once per request, because neither request path is
     * repeated.
     */
    private void showDetail(AddressDetailBean result) {
        GlideUtils.loadImage(LogisticsDetailActivity.this, result.getCover(), rivCover);
        tvNameTitle.setText(result.getTitle());
        CharacterBean characterBean = result.getCharacter();
        if (characterBean != null) {
            GradientDrawable drawableFrame = new GradientDrawable();
            // Eight values give x/y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners. Only the two left corners are rounded; the right side stays
            // square.
            drawableFrame.setCornerRadii(new float[]{cornerRadiusLarge, cornerRadiusLarge, 0, 0, 0, 0, cornerRadiusLarge, cornerRadiusLarge});
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as an empty one. The background and color fields must therefore be valid color
            // strings like "#RRGGBB".
            drawableFrame.setColor(Color.parseColor(characterBean.getBackground()));
            ivGrade.setBackground(drawableFrame);
            tvTag.setTextColor(Color.parseColor(characterBean.getColor()));
            tvTag.setText(characterBean.getText());
            // A second drawable with one uniform small radius for the tag, filled with the same
            // background color as the badge.
            GradientDrawable drawableFrameTwo = new GradientDrawable();
            drawableFrameTwo.setCornerRadius(cornerRadiusSmall);
            drawableFrameTwo.setColor(Color.parseColor(characterBean.getBackground()));
            tvTag.setBackground(drawableFrameTwo);
        } else {
            // Without character data, both the badge and the tag are hidden instead of being left
            // with layout defaults.
            ivGrade.setVisibility(View.GONE);
            tvTag.setVisibility(View.GONE);
        }
        // A null or empty tracking number shows placeholder text in both rows. The copy button is
        // made INVISIBLE rather than GONE, so the layout keeps its space.
        if (TextUtils.isEmpty(result.getExpress_number())) {
            tvLogisticsName.setText("承运公司：正在加急打包中…");
            tvOrderId.setText("运单编号：正在加急打包中…");
            tvCopy.setVisibility(View.INVISIBLE);
        } else {
            tvLogisticsName.setText("承运公司：" + result.getExpress_name());
            tvOrderId.setText("运单编号：" + result.getExpress_number());
        }
        // String concatenation turns a null phone value into the text "null".
        tvExpressPhone.setText("" + result.getExpress_phone());
        tvName.setText(result.getConsignee());
        tvPhone.setText("" + result.getPhone());

        StringBuffer sb = new StringBuffer();

        // From each of the three lists, only the element at index 1 is used. A list that is null
        // or has fewer than two entries adds nothing; a two-entry list [a, b] adds b.
        if (result.getProvinces() != null && result.getProvinces().size() > 1) {
            sb.append(result.getProvinces().get(1));
        }
        if (result.getCity() != null && result.getCity().size() > 1) {
            sb.append(result.getCity().get(1));
        }
        if (result.getArea() != null && result.getArea().size() > 1) {
            sb.append(result.getArea().get(1));
        }
        // Appended with no separator. StringBuffer.append writes "null" when the detailed address
        // is null.
        sb.append(result.getDetailed_address());
        tvAddress.setText(sb.toString());
    }


}
