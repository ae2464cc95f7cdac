/*
 * Shows the welfare page: a two-column supply-box grid under a header with banners, blind-box
 * buyers, welfare data and the user area. PageLoader drives refresh and paging. A refresh fans out
 * five presenter loads, and the presenter answers through the show* and onUserInfoLoaded
 * callbacks. Two Timer/TimerTask pairs tick each second into main-looper Handlers, one stepping
 * the flash-sale banner and one the reward countdown. RxBus events patch the page in place.
 * onDestroyView stops both timers, and initView makes new ones for the next view.
 */
package com.jalrolia.gamepower.module.home;

import com.alibaba.fastjson.JSON;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.bean.BlindBoxBuyerBean;
import com.jalrolia.gamepower.bean.MessageNumberBean;
import com.jalrolia.gamepower.bean.RewardPointDailyBean;
import com.jalrolia.gamepower.bean.SupplyBoxBean;
import com.jalrolia.gamepower.bean.WelfareBean;
import com.jalrolia.gamepower.module.home.adapters.WelfareAdapter;
import com.jalrolia.gamepower.module.home.contract.HomeExtraView;
import com.jalrolia.gamepower.module.home.contract.HomePresenter;
import com.jalrolia.gamepower.module.home.presenter.HomeExtraPresenter;
import com.jalrolia.gamepower.module.mine.RewardPointDailyActivity;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.power.lib.paging.PageLoader;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WelfareFragment extends BaseFragment<HomePresenter> implements HomeExtraView {

  @BindView(R.id.recyclerview) RecyclerView recyclerview;
  @BindView(R.id.rl_refresh) MyRefreshLayout rlRefresh;

  private WelfareAdapter adapter;

  private PageLoader   pageLoader;
  /**
   * Created here and again in initView, because onDestroyView cancels it and sets it to null, and
   * a cancelled Timer can't schedule new tasks.
   */
  private Timer        bannerTimer = new Timer();
  private TimerTask    bannerTask;
  private List<BannerBean> banners;
  /**
   * Flash-sale step passed to the adapter; it is reset to 0 on each refresh and raised by one per
   * banner tick.
   */
  private int bannerIndex;

  /**
   * TimerTask.run executes on the Timer's own thread, so each tick is forwarded here to run on the
   * main thread, where the adapter may be touched.
   */
  private Handler bannerHandler = new Handler(Looper.getMainLooper()) {
    @Override public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      if (adapter != null && banners != null) {
        adapter.refreshFlashSale(0, bannerIndex++);
      }
    }
  };
  private Timer      countdownTimer = new Timer();
  private TimerTask  countdownTask;
  /**
   * Seconds counter raised by one per countdown tick on the timer thread; restarting the task
   * doesn't reset it.
   */
  private int        countdownSeconds;
  private Handler    countdownHandler = new Handler(Looper.getMainLooper()) {
    @Override public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      // The countdown is drawn only while a user info object exists, using its reward_days_time
      // with the running seconds.
      if (adapter != null && UserManager.getUserInfo() != null) {
        adapter.updateRewardCountdown(UserManager.getUserInfo().getReward_days_time(), countdownSeconds);
      }
    }
  };

  public static WelfareFragment newInstance() {
    Bundle args = new Bundle();
    WelfareFragment fragment = new WelfareFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_welfare;
  }

  @Override protected void onVisible() {
    pageLoader.refresh();
  }

  /**
   * HomePresenter resolves to the imported type from the contract package, since a single-type
   * import shadows the same-named interface in this package.
   */
  @Override protected HomePresenter createPresenter() {
    return new HomeExtraPresenter();
  }

  @Override protected void initView() {
    RxBus.get().register(this);
    // Timers are null when the view is rebuilt after onDestroyView, so fresh ones are made before
    // any task is scheduled.
    if (bannerTimer == null) {
      bannerTimer = new Timer();
    }
    if (countdownTimer == null) {
      countdownTimer = new Timer();
    }
    recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
    recyclerview.addItemDecoration(new GridSpacItemDecoration());
    // Inflated against the RecyclerView for its layout params but not attached, since the adapter
    // adds it as a header.
    View headView = LayoutInflater.from(getContext())
        .inflate(R.layout.view_head_welfare_sale, recyclerview, false);
    adapter = new WelfareAdapter();
    adapter.bindHeadView(headView);
    adapter.setHeaderView(headView);
    // A refresh reloads every section plus the supply-box page PageLoader reports, while load-more
    // asks only for that page.
    pageLoader = new PageLoader(rlRefresh, adapter, new PageLoader.LoadListener() {
      @Override public void onRefresh() {
        // 显示盲盒中心最新开盒数据
        bannerIndex = 0;
        presenter.loadBlindBoxBuyers();
        presenter.loadUserInfo();
        presenter.loadBanners();
        presenter.loadWelfare();
        presenter.loadSupplyBoxes(pageLoader.getPage());
      }

      @Override public void onLoadMore() {
        presenter.loadSupplyBoxes(pageLoader.getPage());
      }
    });
    recyclerview.setAdapter(adapter);
    adapter.refreshUserInfo();
  }

  @Override public void showBlindBoxBuyers(List<BlindBoxBuyerBean> blindBoxBuyerBeans) {
    adapter.setBlindBoxBuyers(blindBoxBuyerBeans);
  }

  @Override public void showBanners(List<BannerBean> bannerBeans) {
    banners = bannerBeans;
    // 刷新广告
    adapter.setBanners(bannerBeans);

    // Only one banner task runs at a time. A new TimerTask is built each time because a cancelled
    // one can't be rescheduled.
    if (bannerTask != null) {
      bannerTask.cancel();
      bannerTask = null;
    }

    bannerTask = new TimerTask() {
      @Override public void run() {
        Message message = bannerHandler.obtainMessage();
        message.what = 1;
        // The handler post-increments bannerIndex on the main thread, so the first tick shows 0.
        message.sendToTarget();
      }
    };
    // bannerTimer is null after onDestroyView, so a late banner reply schedules nothing. The first
    // tick fires at once, then every 1000 ms.
    if (bannerTimer != null) {
      bannerTimer.schedule(bannerTask, 0, 1000);
    }
  }

  @Override public void showWelfare(WelfareBean welfareBean) {
    // 显示福利信息
    adapter.setWelfare(welfareBean);
  }

  @Override public void showSupplyBoxes(final List<SupplyBoxBean> supplyBoxBeans) {
    // supplyBoxBeans is final so both callbacks can capture it; onReplace swaps the whole list,
    // onAppend adds a page.
    pageLoader.setData(supplyBoxBeans, new PageLoader.DataCallback() {
      @Override public void onReplace() {
        adapter.setList(supplyBoxBeans);
      }

      @Override public void onAppend() {
        adapter.addData(supplyBoxBeans);
      }
    });
  }

  @Override public void showRewardPoint(RewardPointDailyBean task) {
    // Opens the daily reward-point screen with the task loaded from onResume.
    RewardPointDailyActivity.start(task);
  }

  @Override public void onSupplyBoxError() {
    pageLoader.loadFailed();
  }

  /**
   * Empty: loading goes through pageLoader.refresh() in onVisible instead.
   */
  @Override protected void loadData() {
  }

  @Override public void onDestroy() {
    RxBus.get().unregister(this);
    super.onDestroy();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();

    // Stops both tickers and clears queued Handler messages so no tick reaches the adapter after
    // the view is gone. The nulled timers also make showBanners and onUserInfoLoaded skip
    // scheduling until initView runs again.
    bannerTimer.cancel();
    bannerTimer = null;
    if (bannerTask != null) {
      bannerTask.cancel();
      bannerTask = null;
    }
    bannerHandler.removeCallbacksAndMessages(null);

    countdownTimer.cancel();
    countdownTimer = null;
    if (countdownTask != null) {
      countdownTask.cancel();
      countdownTask = null;
    }
    countdownHandler.removeCallbacksAndMessages(null);
  }

  public class GridSpacItemDecoration extends RecyclerView.ItemDecoration {

    private int edgeSpacing = ScreenUtils.dpToPx(12.0F);
    private int innerSpacing = ScreenUtils.dpToPx(8.0F);//调节这个参数 设置左右间距

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

      int pos = parent.getChildAdapterPosition(view);

      // Every item, position 0 included, gets innerSpacing below it. Position 0 gets nothing else,
      // and NO_POSITION (-1) falls through both branches since -1 % 2 is -1 in Java.
      outRect.bottom = innerSpacing;
      if (pos == 0) return;
      // Even positions take the wide gap on the right, odd ones on the left. With 12 dp and 8 dp,
      // pos 1 gets left 12 dp and right 4 dp, and pos 2 gets left 4 dp and right 12 dp, leaving 8
      // dp between neighbours.
      if ( pos % 2 == 0) {

        outRect.left = innerSpacing / 2;
        outRect.right = edgeSpacing;

      } else if (pos % 2 == 1) {

        outRect.left = edgeSpacing;
        outRect.right = innerSpacing / 2;

      }
    }
  }

  @Override public void onResume() {
    super.onResume();
    presenter.loadRewardPoint();
  }

  @Subscribe(tags = {
      @Tag("reloading_login_status")
  }, thread = EventThread.MAIN_THREAD)
  public void reloadingLoginStatus(Object o) {
    // When UserManager.isLoggedIn() is true the whole page reloads. Otherwise the reward countdown stops
    // and the user area is redrawn.
    if (UserManager.isLoggedIn()) {
      if (pageLoader != null) {
        pageLoader.refresh();
      }
    } else {
      if (countdownTask != null) {
        countdownTask.cancel();
        countdownTask = null;
      }
      adapter.refreshUserInfo();
    }
  }

  @Subscribe(tags = {
      @Tag("set_userinfo")
  }, thread = EventThread.MAIN_THREAD)
  public void setUserInfo(Object o) {
    if (adapter != null) {
      adapter.refreshUserInfo();
    }
    presenter.loadWelfare();
  }

  @Subscribe(tags = {
      @Tag("supply_free")
  }, thread = EventThread.MAIN_THREAD)
  public void updateSuppluFree(Object supplyBoxId) {
    // The payload must be an Integer box id; any other type throws ClassCastException when
    // unboxed, and null throws NullPointerException.
    int id = (int) supplyBoxId;
    if (adapter != null) {
      for (int i = 0; i < adapter.getData().size(); i++) {
        SupplyBoxBean supplyBoxBean = adapter.getData().get(i);
        if (supplyBoxBean.getId() == id) {
          supplyBoxBean.setIs_today_free(false);
          // The list index is shifted by adapter.getHeaderLayoutCount() to get the adapter position. Only the first
          // box with a matching id is updated.
          adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
          break;
        }
      }
    }
  }

  @Subscribe(tags = {
      @Tag("update_user_remind")
  }, thread = EventThread.MAIN_THREAD)
  public void updateUserRemind(Object remind) {
    // The event payload is ignored. The unread task count comes from the JSON cached under
    // "user_remind", and a null parse leaves the count as it was.
    if (adapter == null) return;
    String userRemindJson = SpUtils.getInstance().getString("user_remind", "");
    MessageNumberBean  bean = JSON.parseObject(userRemindJson, MessageNumberBean.class);
    if (bean != null) {
      int unread = bean.getTaskNum();
      adapter.setTaskNum(unread);
    }
  }

  @Override public void onUserInfoLoaded() {
    // Redraws the user area and restarts the one-second countdown task, whose first tick posts at
    // once; the task is skipped when countdownTimer is null.
    adapter.refreshUserInfo();
    if (countdownTask != null) {
      countdownTask.cancel();
      countdownTask = null;
    }
    countdownTask = new TimerTask() {
      @Override public void run() {
        Message message = countdownHandler.obtainMessage();
        message.what = 1;
        message.obj = countdownSeconds++;
        message.sendToTarget();
      }
    };
    if (countdownTimer != null) {
      countdownTimer.schedule(countdownTask, 0, 1000);
    }
  }
}
