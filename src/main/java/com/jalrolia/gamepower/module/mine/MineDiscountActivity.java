/*
 * Shows the user's discounts in a paged list and redraws every row once a second. initViews
 * creates the adapter and the PageLoader, and initEvents starts the first refresh. Both load
 * callbacks call loadDiscounts, which takes its page number from the loader. Each page that
 * replaces the list restarts a Timer task, which posts a message to a main-looper Handler every
 * second; the Handler then marks every row changed. onDestroy stops the timer, the task and any
 * queued messages.
 */
package com.jalrolia.gamepower.module.mine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.MineDiscountBean;
import com.jalrolia.gamepower.module.mine.adapters.MineDiscountAdapter;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 我的专属折扣
 */
public class MineDiscountActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.rfl_layout)
    MyRefreshLayout rflLayout;
    /**
     * Created in initViews; initEvents calls refresh on it, and loadDiscounts reads its page, so
     * initViews must run first.
     */
    private PageLoader refreshHelper;
    private MineDiscountAdapter adapter;

    private void loadDiscounts() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", refreshHelper.getPage());
        paramsMap.put("page_size", 20);

        ApiClient2.getInstance().listMineDiscounts(paramsMap)
                .as(AutoDispose.<List<MineDiscountBean>>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<MineDiscountBean>>() {
                    @Override
                    public void onSuccess(List<MineDiscountBean> list) {
                        // Only a replacing page restarts the ticker; appended rows are picked up
                        // because the Handler walks the whole list on each tick.
                        refreshHelper.setData(list, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                adapter.setList(list);
                                adapter.setEmptyView(R.layout.view_data_empty);

                                // Cancels the previous task before scheduling a new one, so
                                // repeated refreshes do not leave two tasks posting ticks.
                                if (refreshTask!=null) {
                                    refreshTask.cancel();
                                    refreshTask = null;
                                }
                                refreshTask = new TimerTask() {
                                    @Override
                                    public void run() {
                                        Message message = handler.obtainMessage();
                                        message.what = 1;
                                        // tick counts the messages sent since the activity was
                                        // created and is not reset when the task is replaced.
                                        message.obj = tick++;
                                        message.sendToTarget();
                                    }
                                };
                                // A delay of 0 and a period of 1000 ms make the first tick fire at
                                // once, then one each second: at 0, 1000, 2000 ms and so on.
                                timer.schedule(refreshTask, 0, 1000);
                            }

                            @Override
                            public void onAppend() {
                                adapter.addData(list);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshHelper.loadFailed();
                    }
                });
    }

    /**
     * One Timer thread runs every task this activity schedules; onDestroy cancels it and sets it
     * to null.
     */
    private Timer timer = new Timer();
    private TimerTask refreshTask;
    private int tick;
    // 每次定时消息到达时刷新全部列表项
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips the loop while there is no adapter yet or the list is empty.
            if (adapter != null && adapter.getData().size() > 0) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // A non-null payload reaches the adapter's payload-aware bind for each row.
                    // The data list itself is not changed.
                    adapter.notifyItemChanged(i, 0);
                }
            }
        }
    };

    @Override
    protected void initEvents() {
        // Starts the first load through refreshHelper, so the page number comes from the loader.
        refreshHelper.refresh();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("主掌中宝-专属折扣");
        adapter = new MineDiscountAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        refreshHelper = new PageLoader(rflLayout, adapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                loadDiscounts();
            }

            @Override
            public void onRefresh() {
                loadDiscounts();
            }
        });
    }

    /**
     * Empty; loading starts in initEvents.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_discount;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer and task ends new ticks. Removing handler messages then drops a tick
        // already queued, so handleMessage does not touch the adapter after destroy.
        timer.cancel();
        timer = null;
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        handler.removeCallbacksAndMessages(null);
    }
}
