/*
 * Manages a paged wish list of discounted games. The list is loaded from GameApi and filtered by
 * two toggle texts ("discount" and "lowest") and a sort type picked from a bottom menu; an intent
 * extra can also restrict it to one game id. PageLoader drives refresh and load-more: a refresh
 * reloads the count text and the first page, while load-more fetches only the list. Row clicks
 * open the product, add it, remove it, or open a menu of notice types. A notice change is shown at
 * once and rolled back through the pending fields if the server rejects it or the request fails.
 * The activity registers with RxBus in initViews and unregisters in onDestroy, and every request
 * is disposed at ON_DESTROY.
 */
package com.jalrolia.gamepower.module.mine;

import com.uber.autodispose.AutoDispose;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DropDownMenuAdapter;
import com.jalrolia.gamepower.adapter.DropDownMenuNewAdapter;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.DropDownMenuBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.widget.pop.BottomMenuNewPop;
import com.jalrolia.gamepower.widget.pop.BottomMenuPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DepreciateManagerActivity extends BaseActivity {

    /**
     * Created at the end of initViews; initData and both query builders call it, so initViews must
     * have run first.
     */
    private PageLoader refreshHelper;
    private DepreciateManagerAdapter adapter; // 心愿单列表

    /**
     * Defaults to 1, the id of the first sort menu item, and is sent as "sort" in the list query.
     */
    private int sortType = 1; // 排序类型

    @BindView(R.id.tv_discount_doing)
    TextView tvDiscountDoing;
    @BindView(R.id.tv_history_lowest)
    TextView tvHistoryLowest;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.rlv_content)
    RecyclerView rlvContent;
    @BindView(R.id.myrefresh)
    MyRefreshLayout myrefresh;
    @BindView(R.id.pop_filter_composite)
    BottomMenuPop mBottomMenuPop;
    @BindView(R.id.pop_filter_composite_sort)
    BottomMenuNewPop mBottomMenuNewPop;

    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;

    @BindView(R.id.tv_discount_num)
    TextView tvDiscountNum;

    /**
     * Row index of the last tapped reminder switch; it is set before the notice menu opens and
     * read when an item is picked.
     */
    private int selectedPosition;

    // 提醒设置请求中的行及其原提醒类型
    private DiscountGameBean pendingNoticeBean;
    /**
     * Only one change is tracked at a time, so a second pick before the first reply overwrites
     * both fields and a rollback restores the latest one.
     */
    private int pendingOldNoticeType;

    /**
     * Zero, the default from readIntentData, means no game filter, so "game_id" is left out of the
     * query.
     */
    private int gameDetailId; // 游戏详情id


    @Override
    protected int getLayoutId() {
        return R.layout.activity_depreciate_manager;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void readIntentData() {
        super.readIntentData();
        gameDetailId = getIntent().getIntExtra("game_detail_id",0);
    }

    @Override
    protected void initData() {
        // The first load goes through autoRefresh, so it runs onRefresh and fetches both the count
        // and page one.
        refreshHelper.autoRefresh();
    }

    @Override
    protected void initViews() {
        super.initViews();

        mTitle.setText("心愿单");

        // 注册监听评论
        RxBus.get().register(this);

        // 降价区域开关弹框
        List<DropDownMenuBean> mDropMenuSwitch = new ArrayList<>();
        // The menu ids are the notice_type values sent to the server and are parsed with
        // Integer.parseInt, so they must stay numeric strings.
        mDropMenuSwitch.add(new DropDownMenuBean("0", "关闭"));
        mDropMenuSwitch.add(new DropDownMenuBean("1", "当任意价格"));
        mDropMenuSwitch.add(new DropDownMenuBean("2", "当持平史低"));
        mDropMenuSwitch.add(new DropDownMenuBean("3", "当新史低"));
        mBottomMenuPop.setMenuData(mDropMenuSwitch, new DropDownMenuAdapter.OnSelectListener() {
            @Override
            public void onSelected() {
                // The old type is saved before it is overwritten, so restorePendingNotice can undo
                // the optimistic change; the row redraws before the server answers.
                DiscountGameBean discountGameBean = adapter.getData().get(selectedPosition);
                pendingNoticeBean = discountGameBean;
                pendingOldNoticeType = discountGameBean.getNotice_type();
                discountGameBean.setNotice_type(Integer.parseInt(mBottomMenuPop.getCurSelectItem().getMenuId()));
                adapter.notifyItemChanged(selectedPosition, "");
                mBottomMenuPop.dismiss();

                // The body is a one-element array, e.g. [{"product_id":12,"notice_type":3}], sent
                // as the "notice_list" string.
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("product_id",discountGameBean.getSpu_id());
                    jsonObject.put("notice_type",discountGameBean.getNotice_type());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);

                updateNoticeList(jsonArray.toString());
            }
        });

        // 筛选弹框
        List<DropDownMenuBean> mDropMenuBeanList1 = new ArrayList<>();
        mDropMenuBeanList1.add(new DropDownMenuBean("1", "添加时间排序"));
        mDropMenuBeanList1.add(new DropDownMenuBean("2", "折扣力度排序"));
        mDropMenuBeanList1.add(new DropDownMenuBean("3", "剩余时间排序"));
        mDropMenuBeanList1.add(new DropDownMenuBean("4", "口碑排序"));
        mBottomMenuNewPop.setMenuData(mDropMenuBeanList1, new DropDownMenuNewAdapter.OnSelectListener() {
            @Override
            public void onSelected() {
                // A new sort replaces the list from page one via autoRefresh, and the label shows
                // the chosen item's name.
                sortType = Integer.parseInt(mBottomMenuNewPop.getCurSelectItem().getMenuId());
                tvFilter.setText(mBottomMenuNewPop.getCurSelectItem().getMenuName());
                refreshHelper.autoRefresh();
                mBottomMenuNewPop.dismiss();
            }
        });

        // 正在降价点击事件
        tvDiscountDoing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state of each toggle is the filter state itself; both query
                // builders read it as 1 or 0. Toggling reloads the count and the list.
                tvDiscountDoing.setSelected(!tvDiscountDoing.isSelected());
                loadDiscountCount();
                refreshHelper.autoRefresh();
            }
        });

        // 史史低点击事件
        tvHistoryLowest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvHistoryLowest.setSelected(!tvHistoryLowest.isSelected());
                loadDiscountCount();
                refreshHelper.autoRefresh();
            }
        });

        // 筛选条件弹框显示
        llFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same tap opens or closes the sort menu, depending on whether it is shown.
                if (!mBottomMenuNewPop.isShown()) {
                    mBottomMenuNewPop.show();
                } else {
                    mBottomMenuNewPop.dismiss();
                }
            }
        });

        adapter = new DepreciateManagerAdapter();
        rlvContent.setLayoutManager(new LinearLayoutManager(this));
        rlvContent.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field; items are read through it by position.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            DiscountGameBean news = (DiscountGameBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.cl_discount_game: // 打开商品详情
                    ActivityRouter.openGameProductById(this, news.getSpu_id());
                    break;
                case R.id.ll_add: // 添加到心愿单
                    // A row with have_status 1 is already in the list, so no add request is sent.
                    if (news.getHave_status() == 1){
                        // 已加入
                        return;
                    }
                    addToWishList(news.getSpu_id(), position);
                    break;
                case R.id.ll_remove:
                    removeFromWishList(news.getSpu_id(), position);
                    break;
                case R.id.ll_depreciate_switch:// 降价提醒
                    selectedPosition = position;
                    // The menu is preselected with the row's current notice type before it is
                    // shown.
                    mBottomMenuPop.setSelect(news.getNotice_type());
                    if (!mBottomMenuPop.isShown()) {
                        mBottomMenuPop.show();
                    } else {
                        mBottomMenuPop.dismiss();
                    }
                    break;
            }
        });

        // A refresh reloads the count and the first page together; load-more fetches only the next
        // list page.
        refreshHelper = new PageLoader(myrefresh, adapter, new PageLoader.LoadListener() {
            @Override
            public void onRefresh() {
                loadDiscountCount();
                loadGameList();
            }

            @Override
            public void onLoadMore() {
                loadGameList();
            }
        });
    }

    // 加载心愿单游戏列表
    private void loadGameList() {
        Map<String, Object> queryMap = new HashMap<>();
        // The page number comes from PageLoader and the page size is fixed at 20. The toggles, the
        // sort and the optional game id are added below.
        queryMap.put("page", refreshHelper.getPage());
        queryMap.put("page_size", 20);
        queryMap.put("discount",tvDiscountDoing.isSelected()?1:0);
        queryMap.put("lowest",tvHistoryLowest.isSelected()?1:0);
        queryMap.put("sort",sortType);
        if (gameDetailId != 0){
            queryMap.put("game_id",gameDetailId);
        }

        GameApi.getInstance().getWishProductList(queryMap).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new BaseObserver<List<DiscountGameBean>>() {

            @Override
            public void onSuccess(List<DiscountGameBean> list) {
                // PageLoader chooses between the two callbacks. Replace swaps in the whole list
                // and sets the empty view, and append adds the page to the end.
                refreshHelper.setData(list, new PageLoader.DataCallback() {
                    @Override
                    public void onReplace() {
                        adapter.setList(list);
                        adapter.setEmptyView(R.layout.view_data_empty);
                    }

                    @Override
                    public void onAppend() {
                        adapter.addData(list);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Tells PageLoader the load failed, after the base observer has handled the error.
                refreshHelper.loadFailed();
            }
        });


    }

    @Override
    public void onDestroy() {
        // 解注册
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    // 评分更新后刷新列表
    @Subscribe(tags = {
            @Tag("update_is_rating")}, thread = EventThread.MAIN_THREAD)
    public void refreshComment(Object object) {
        // A rating update event arrives on the main thread and reloads both the count and the
        // first page.
        refreshHelper.autoRefresh();
    }

    // 加入心愿单
    private void addToWishList(int product_id, int product_index) {
        showLoading();
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("product_id", product_id);
        GameApi.getInstance().addWishProduct(queryMap)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Only a true result marks the row as added, which also blocks repeat adds
                        // through the have_status check.
                        if (aBoolean) {
                            ((DiscountGameBean)adapter.getItem(product_index)).setHave_status(1);
                            adapter.notifyItemChanged(product_index,"");
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        dismissLoading();
                    }
                });
    }

    // 移除
    private void removeFromWishList(int product_id, int product_index) {
        showLoading();
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("product_id", product_id);
        GameApi.getInstance().removeWishProduct(queryMap)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            // Removing by index shifts the positions of all later rows down by
                            // one.
                            adapter.removeAt(product_index);
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        dismissLoading();
                    }
                });

    }

    // 更新提醒设置
    private void updateNoticeList(String noticeListJsonArrayStr) {
        showLoadingDialog(false);
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("notice_list", noticeListJsonArrayStr);
        GameApi.getInstance().setWishNotice(queryMap)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // A false result and an error both roll back the optimistic notice change;
                        // the loading dialog is closed either way.
                        if (aBoolean) {
                            ToastUtil.showShort("设置成功");
                        } else {
                            restorePendingNotice();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        restorePendingNotice();
                        dismissLoading();
                    }
                });
    }

    // 恢复原提醒类型
    private void restorePendingNotice() {
        // Null until the first notice change is made, so there is nothing to restore.
        if (pendingNoticeBean == null) {
            return;
        }
        pendingNoticeBean.setNotice_type(pendingOldNoticeType);
        // The row is found by the bean object rather than by the stored position. If the bean is
        // no longer in the adapter, indexOf returns -1 and only the bean is reverted.
        int index = adapter.getData().indexOf(pendingNoticeBean);
        if (index >= 0) {
            adapter.notifyItemChanged(index, "");
        }
    }

    // 加载折扣数量
    private void loadDiscountCount() {
        Map<String, Object> queryMap = new HashMap<>();
        // The count query sends the same page and toggle values as the list query, but not sort or
        // game_id.
        queryMap.put("page", refreshHelper.getPage());
        queryMap.put("page_size", 20);
        queryMap.put("discount",tvDiscountDoing.isSelected()?1:0);
        queryMap.put("lowest",tvHistoryLowest.isSelected()?1:0);
        GameApi.getInstance().getWishProductCount(queryMap)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The server string is shown as-is inside the total-count message; on
                        // error the previous text stays.
                        tvDiscountNum.setText("共有 "+data+" 款游戏");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }
}
