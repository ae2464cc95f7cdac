/*
 * Lists the user's supply items in a three-column grid, loaded from GameApi on opening, on
 * pull-to-refresh and on an RxBus compound_complete event. The server list is kept in supplies and
 * never reordered. refreshSupplyList builds displayList from it in the order sortMode chooses, so
 * toggling the sort reorders locally without a new request. Other controls open the voucher web
 * page, the dispatch history screen and a compound menu popup, and the activity stays registered
 * on RxBus from initViews until onDestroy.
 */
package com.jalrolia.gamepower.module.mine;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.MineSupplyBean;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.mine.adapters.MineSupplyAdapter;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.widget.pop.CompoundMenuPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class MineSupplyListActivity extends BaseActivity {

    @BindView(R.id.tv_mine_card)
    TextView tvMineCard;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.iv_tab)
    ImageView ivTab;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rfl_refresh)
    MyRefreshLayout rflRefresh;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.cmp_pop)
    CompoundMenuPop compoundMenuPop;

    private MineSupplyAdapter adapter;

    /**
     * Toggled by the tvTab click and read only by refreshSupplyList.
     */
    private int sortMode; // 0:按时间排序, 1:按品质排序

    /**
     * Last server response, or null before the first success; refreshSupplyList copies it rather
     * than sorting it in place.
     */
    private List<MineSupplyBean> supplies;
    /**
     * The list handed to the adapter; the quality sort replaces it with a new list instead of
     * refilling the old one.
     */
    private List<MineSupplyBean> displayList = new ArrayList<>();

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_supply_list;
    }

    @Override
    protected void initEvents() {
        mTitle.setText("我的补给");

        adapter = new MineSupplyAdapter();
        // Three columns, matching the position modulo 3 that GridSpacItemDecoration uses.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview.addItemDecoration(new GridSpacItemDecoration());

        // Every reload goes through loadSupplies, which ends the refresh animation on both success
        // and error.
        rflRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadSupplies();
            }
        });

        // The listener and the adapter are both in place before the auto refresh below starts the
        // first load.
        recyclerview.setAdapter(adapter);

        // 加载数据
        rflRefresh.autoRefresh();
    }

    /**
     * Reloads after a compound finishes; it runs on the main thread because the success path
     * updates views.
     */
    @Subscribe(tags = {@Tag("compound_complete")}, thread = EventThread.MAIN_THREAD)
    public void compoundComplete(Object event) {
        loadSupplies();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Lets compoundComplete receive events; pairs with the unregister in onDestroy.
        RxBus.get().register(this);

        tvMineCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityRouter.openWebPage(view.getContext(), "", HomeActivity.voucherUrl);
            }
        });

        tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activityInstance, DispatchListActivity.class));
            }
        });

        tvTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching the mode only reorders the data already loaded, and the label shows
                // the mode now in force.
                if (sortMode == 0) {
                    sortMode = 1;
                    tvTab.setText("按品质排序");
                } else {
                    sortMode = 0;
                    tvTab.setText("按时间排序");
                }

                refreshSupplyList();
            }
        });

        llBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                compoundMenuPop.show();
            }
        });

        compoundMenuPop.setListener(new BasePop.PopListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    @Override
    protected void initData() {
    }

    private void loadSupplies() {
        // Sent empty; no parameters are added to the request.
        HashMap params = new HashMap<>();

        ((ObservableSubscribeProxy) GameApi.getInstance().getMineSupplies(params)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<List<MineSupplyBean>>() {
                    @Override
                    public void onSuccess(List<MineSupplyBean> supplyBeans) {
                        // Storing the raw list first lets a later sort toggle reuse it without
                        // reloading.
                        supplies = supplyBeans;
                        refreshSupplyList();

                        // The empty layout is only set once a response has arrived.
                        adapter.setEmptyView(R.layout.view_data_empty);

                        // Both the success and the error path call finishRefresh() on the refresh layout. Keep
                        // the two paths in step.
                        rflRefresh.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Keeps the base observer's error handling, then finishes the refresh so
                        // the spinner also stops when the request fails.
                        super.onError(throwable);

                        rflRefresh.finishRefresh();
                    }
                });
    }

    private void refreshSupplyList() {
        // With null or empty data, this clears displayList and the adapter, then returns.
        if (supplies == null || supplies.size() == 0) {
            displayList.clear();
            adapter.setList(displayList);
            return;
        }

        // Copying leaves supplies in server order, so each re-sort starts from the same input.
        displayList.clear();
        for (MineSupplyBean item : supplies) {
            displayList.add(item);
        }

        if (sortMode == 1) {
            // 按品质排序
            TreeMap<Integer, List<MineSupplyBean>> mapping = new TreeMap<>(new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2) {
                    return o1.compareTo(o2);
                }
            });

            for (int i = 0; i < displayList.size(); i++) {
                MineSupplyBean supply = displayList.get(i);

                // Items with the same value share one bucket and keep their current relative order
                // until the price sort.
                if (mapping.containsKey(supply.getCharacter().getValue())) {
                    List<MineSupplyBean> subList = mapping.get(supply.getCharacter().getValue());
                    subList.add(supply);
                } else {
                    List<MineSupplyBean> subList = new ArrayList<>();
                    subList.add(supply);
                    mapping.put(supply.getCharacter().getValue(), subList);
                }
            }

            List<MineSupplyBean> mergedList = new ArrayList<>();
            for (Integer key : mapping.keySet()) {
                List<MineSupplyBean> subList = mapping.get(key);

                // Within a bucket, higher prices come first. Returning the sign avoids casting the
                // double difference to int, which would turn a gap such as 0.2 into 0 and treat
                // the two as equal.
                Collections.sort(subList, new Comparator<MineSupplyBean>() {
                    @Override
                    public int compare(MineSupplyBean o1, MineSupplyBean o2) {
                        double diff = o2.getPrice() - o1.getPrice();
                        if (diff > 0) {
                            return 1;
                        } else if (diff < 0) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });

                // Prepending each bucket while the keys go upward puts the highest value first.
                // Example: value 1 with prices 5 and 9, and value 3 with price 2, gives [9, 5]
                // after key 1, then [2, 9, 5] after key 3.
                mergedList.addAll(0, subList);
            }

            displayList = mergedList;
        } else {
            // 按时间排序
            Collections.sort(displayList, new Comparator<MineSupplyBean>() {
                @Override
                public int compare(MineSupplyBean o1, MineSupplyBean o2) {
                    // Larger time values come first; for example, times 100 and 250 give 250, then
                    // 100.
                    return o2.getTime() - o1.getTime(); // 降序排列
                }
            });
        }

        // 刷新
        adapter.setList(displayList);
    }

    /**
     * Spacing for the three-column grid, chosen from each item's column, which is its adapter
     * position modulo 3; every item also gets the top spacing.
     */
    public class GridSpacItemDecoration extends RecyclerView.ItemDecoration {
        private int middleSpacing = ScreenUtils.dpToPx(8.0f);
        private int edgeSpacing = ScreenUtils.dpToPx(12.0f);
        private int topSpacing = ScreenUtils.dpToPx(16.0f);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Example: position 4 gives 4 % 3 = 1, the middle column, which gets 8dp on both
            // sides; column 0 gets 12dp on the left only and column 2 gets 12dp on the right only.
            // A view with no adapter position (-1) gives -1 in Java, matches no branch and gets
            // only the top offset.
            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                outRect.left = edgeSpacing;
            }
            if (parent.getChildAdapterPosition(view) % 3 == 1) {
                outRect.left = middleSpacing;
                outRect.right = middleSpacing;
            }
            if (parent.getChildAdapterPosition(view) % 3 == 2) {
                outRect.right = edgeSpacing;
            }
            outRect.top = topSpacing;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base teardown runs, so no bus event reaches the activity while
        // it is being destroyed.
        RxBus.get().unregister(this);

        super.onDestroy();
    }
}
