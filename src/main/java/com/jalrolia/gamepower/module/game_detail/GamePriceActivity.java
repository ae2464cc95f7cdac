/*
 * Lists a game's prices by region, handed over in the intent, under a bold fixed title with a back
 * button. readIntentData reads the list and platform id, and initViews builds the
 * GameDetailPriceAdapter from that id. initEvents then either fills the adapter or shows the
 * empty-data layout.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.GameDetailPriceAdapter;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.GameDetailPriceBean;

import java.util.List;

public class GamePriceActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView iv_return;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_game_price_list)
    RecyclerView rv_game_price_list;

    private List<GameDetailPriceBean> priceList;
    private GameDetailPriceAdapter adapter;
    private String priceTitle;
    private int platformId;

    @Override
    protected void readIntentData() {
        priceList = getIntent().getParcelableArrayListExtra("game_price_list");
        // -1 is used when the intent has no platform id, and it is passed to the adapter as is.
        platformId = getIntent().getIntExtra("platform_id", -1);
    }

    @Override
    protected void initEvents() {
        // A missing extra and an empty list both show the empty-data layout; this step needs
        // adapter, which initViews creates.
        if (priceList == null || priceList.isEmpty()) {
            adapter.setEmptyView(R.layout.view_data_empty);
        } else {
            adapter.setList(priceList);
        }
    }

    @Override
    protected void initData() {
        tv_title.setText("全区价格");
        iv_return.setOnClickListener(v -> finish());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // 设置为加粗体
        tv_title.getPaint().setFakeBoldText(true);
        // The null check builds the adapter and attaches the layout manager only once per activity
        // instance.
        if (adapter == null) {
            adapter = new GameDetailPriceAdapter(platformId);
            adapter.onRegionSelected(priceTitle);

            rv_game_price_list.setLayoutManager(new LinearLayoutManager(this));
            rv_game_price_list.setAdapter(adapter);
        }
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_price;
    }
}
