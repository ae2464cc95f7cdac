/*
 * Shows a dismissable list of price entries for one product and opens a purchase link for the
 * entry the user taps. readIntentData fills channelIds, priceList and productId from the intent,
 * and initEvents builds the adapter from those fields, so the intent must be read first. A tap
 * takes the row's region and productId, asks GameApiClient for a buy link, and opens the returned
 * URL in a browser. Tapping outside the list or on cancel finishes the activity. No presenter is
 * used.
 */
package com.jalrolia.gamepower.module.game_detail;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.GamePriceListAdapter;
import com.jalrolia.gamepower.api2.GameApiClient;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.BuyLinkBean;
import com.jalrolia.gamepower.bean.GameDetailPriceBean;
import com.jalrolia.gamepower.utils.BrowserUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.utils.decoration.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 游戏详情购买
 */
public class BuyChannelActivity extends BaseActivity {

    @BindView(R.id.fl_pop_menu_dismiss)
    FrameLayout flPopMenuDismiss;
    @BindView(R.id.rv_game_price_list)
    RecyclerView rvGamePriceList;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Passed to GamePriceListAdapter; read from the "id" intent extra.
     */
    private List<Integer> channelIds;
    private List<GameDetailPriceBean> priceList;
    /**
     * Defaults to 0 when the intent carries no "productId" extra.
     */
    private int productId;

    /**
     * Builds a one-entry body {region: region} for the current productId. The subscription is
     * auto-disposed at ON_DESTROY, so a link that arrives after the screen is gone is dropped.
     * Errors fall to BaseObserver.
     */
    private void openBuyLink(String region) {
        Map map = new HashMap();
        map.put("region", region);
        GameApiClient.getInstance().getBuyLink(map, productId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<BuyLinkBean>() {
                    @Override
                    public void onSuccess(BuyLinkBean buyLinkBean) {
                        // Opens whatever link the response carries.
                        BrowserUtils.openUrl(BuyChannelActivity.this, buyLinkBean.getBuyLink());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_channel;
    }

    @Override
    protected void readIntentData() {
        super.readIntentData();
        channelIds = getIntent().getIntegerArrayListExtra("id");
        priceList = getIntent().getParcelableArrayListExtra("data");
        productId = getIntent().getIntExtra("productId", 0);
    }

    @Override
    protected void initEvents() {
        BaseQuickAdapter<GameDetailPriceBean, BaseViewHolder> adapter = new GamePriceListAdapter(channelIds);
        rvGamePriceList.setLayoutManager(new LinearLayoutManager(this));
        // Adds 8dp of spacing below each price row.
        rvGamePriceList.addItemDecoration(new SpaceItemDecoration("bottom_decoration", ScreenUtils.dp2px(8f)));
        rvGamePriceList.setAdapter(adapter);

        // The rows come straight from the intent list. No network load happens here; initData is
        // empty.
        adapter.setList(priceList);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The clicked row's region selects which buy link is requested.
                GameDetailPriceBean detailPriceBean = (GameDetailPriceBean) adapter.getItem(position);
                openBuyLink(detailPriceBean.getRegion());
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The status bar is made transparent and its layout reapplied before the click handlers
        // are attached.
        statusBar.makeTransparent();
        statusBar.applyLayout();
        //单击其他位置关闭弹窗
        flPopMenuDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }



	@Override
	protected Presenter createPresenter() {
		// No presenter: requests are issued directly from the activity.
		return null;
	}
}
