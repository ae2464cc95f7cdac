/*
 * Hosts five main pages in a pager driven by a bottom tab bar, and runs the work tied to the main
 * screen. Setup runs from initEvents: it builds the pages, checks for an app update, loads user
 * data, schedules push binding and starts listening for route events. Each onResume refreshes the
 * tab badges, starts a 30-second poll of message counts and requests the remote config while
 * taskUrl is still empty. The poll caches the counts under "user_remind" and refreshRemindBadge
 * reads them back, but that refresh does nothing for a logged-in user until fetchAppConfig clears
 * configPending, because the config decides how the welfare tab badge is shown. Config values are
 * kept in public static fields that other classes can read.
 */
package com.jalrolia.gamepower.module.home;

import com.alibaba.fastjson.JSON;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;


import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.azhon.appupdate.manager.DownloadManager;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lxj.xpopup.core.BasePopupView;
import com.tendcloud.tenddata.TCAgent;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.commonsdk.UMConfigure;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.MenuFragmentAdapter;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.BlindBoxEntrance;
import com.jalrolia.gamepower.bean.ConfigBean;
import com.jalrolia.gamepower.bean.MessageNumberBean;
import com.jalrolia.gamepower.bean.UpdateBean;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.bean.events.HtmlEvent;
import com.jalrolia.gamepower.module.mine.MineFragment;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.ActivityStackManager;
import com.jalrolia.gamepower.utils.BrowserUtils;
import com.jalrolia.gamepower.utils.DeviceInfo;
import com.jalrolia.gamepower.utils.DeviceUtils;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.widget.HomeTabLayout;
import com.jalrolia.gamepower.widget.other.NoSlidingViewPager;
import com.jalrolia.gamepower.widget.pop.BottomPostPop;
import com.jalrolia.gamepower.widget.pop.SharePop;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.vp_home_menu_pager)
    NoSlidingViewPager vp_home_menu_pager;

    @BindView(R.id.pop_write_comment)
    WriteCommentPop pop_write_comment;

    @BindView(R.id.pop_post)
    BottomPostPop bottomPostPop;

    @BindView(R.id.pop_game_article_share)
    SharePop pop_game_article_share;

    @BindView(R.id.htl_menu)
    HomeTabLayout homeTabLayout;

    @BindView(R.id.fl_content)
    FrameLayout flContent;

    @BindView(R.id.fl_cover)
    FrameLayout flCover;

    /**
     * Task page URL from the config's mine section, written by fetchAppConfig; while it is null or
     * empty, onResume requests the config again.
     */
    public static String taskUrl;

    /**
     * Welfare and voucher URLs from the same config reply; being static, they stay null until the
     * first reply and then outlive this activity.
     */
    public static String welfareUrl;
    public static String voucherUrl;

    public static String specialSaleUrl;

    public static String syntheticUrl;

    /**
     * Entrance data from the config reply, or null before it arrives.
     */
    public static BlindBoxEntrance blindBoxEntrance;

    /**
     * The post whose share pop is open, set by HomeArticleAdapter before it opens the pop; a
     * report from the pop names it.
     */
    public int shareArticleId;

    private View coverView;

    /**
     * Subscription of the message-count poll. startRemindPolling keeps an active one. It is
     * disposed on logout or when a count request fails, so a later onResume can start a fresh
     * poll.
     */
    private Disposable disposable;

    /**
     * Holds the HtmlEvent subscription. It is created lazily and disposed in onDestroy, since that
     * subscription is not bound to the lifecycle through AutoDispose.
     */
    private CompositeDisposable compositeDisposable;

    private BasePopupView popupView;


    /**
     * Pages in tab order; index 3 is the one onPageSelected treats as the welfare page, and
     * onNewIntent accepts tab extras from 0 to size minus one.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Polls message counts while a user is logged in, at most one poll at a time; each tick caches
     * the counts and refreshes the badges.
     */
    private void startRemindPolling() {
        if (!UserManager.isLoggedIn()) return;
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }

        // interval(0, 30) fires at once and then every 30 seconds; both the ticks and each request
        // end at ON_DESTROY.
        Observable.interval(0, 30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(@NonNull Long aLong) {
                        String message = "onNext: " + aLong;
                        GameApi.getInstance().getMessageNumber()
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(HomeActivity.this, Lifecycle.Event.ON_DESTROY)))
                                .subscribe(new BaseObserver<MessageNumberBean>() {
                                    @Override
                                    public void onNext(MessageNumberBean data) {
                                        // Cached as JSON so refreshRemindBadge, and any other
                                        // reader of "user_remind", works from the latest counts.
                                        SpUtils.getInstance().put("user_remind", JSON.toJSONString(data));
                                        RxBus.get().post("update_user_remind", this);
                                        refreshRemindBadge();//刷新红点
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // One failed count request stops the whole poll; since the
                                        // disposable is then disposed, the next onResume passes
                                        // the guard and starts over.
                                        if (disposable != null) {
                                            disposable.dispose();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stored so the guard above, logout and request failures can find and stop
                        // this poll.
                        disposable = d;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        com.jalrolia.gamepower.utils.RxBus.getInstance().clearStickyEvents();
                    }
                });
    }

    /**
     * Builds the pages and wires the pager, tab bar and pops together, then starts the one-time
     * network and event work; called once from initEvents.
     */
    private void setupPages() {
        DeviceInfo.getInstance().getDeviceId();
        // The analytics and push SDKs are set up on a plain background thread only while
        // "is_first_start" reads true, which is the default when the key is absent.
        if (SpUtils.getInstance().getBoolean("is_first_start", true)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    UMConfigure.init(MyApplication.getContext(), UMConfigure.DEVICE_TYPE_PHONE, null);
                    JPushInterface.init(MyApplication.getContext());
                    TCAgent.init(MyApplication.getContext());
                }
            }).start();
        }
        // Cleared first so that a repeated call does not append a second set of pages.
        fragments.clear();
        fragments.add(new HomePageFragment());
        fragments.add(GameHomeFragment.newInstance());
        fragments.add(HomeMallFragment.newInstance());
        fragments.add(WelfareFragment.newInstance());
        fragments.add(new MineFragment());

        MenuFragmentAdapter adapter = new MenuFragmentAdapter(getSupportFragmentManager(), fragments);
        vp_home_menu_pager.setAdapter(adapter);
        vp_home_menu_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Opening the welfare page dismisses any open popup and clears the tab badges.
                if (position == 3) {
                    if (popupView != null && popupView.isShow()) {
                        popupView.dismiss();
                    }
                    // Once set, it stays true for the rest of this activity, so later badge
                    // refreshes stop after the message count and do not bring the welfare badge
                    // back.
                    onWelfarePage = true;
                    removeCoverView();
                    homeTabLayout.clearBadges();
                    homeTabLayout.onTabsMeasured(0, 0);
                }
                homeTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // A limit of size minus one (4 here) keeps all five pages alive when switching tabs.
        vp_home_menu_pager.setOffscreenPageLimit(fragments.size() - 1);

        bottomPostPop.setListener(new BasePop.PopListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        });

        // Pager and tab bar start together on page 0; a tab tap moves the pager, and
        // onPageSelected moves the tab highlight, so both stay in step.
        homeTabLayout.setCurrentTab(0);
        homeTabLayout.setOnTabListener(new HomeTabLayout.OnTabListener() {
            @Override
            public void onTabSelected(int index) {
                vp_home_menu_pager.setCurrentItem(index);
            }
        });


        checkUpdate();

        loadUserInfo();

        loadAppNotice();

        initDelayedTasks();

        subscribeHtmlEvent();
    }

    /**
     * True until fetchAppConfig succeeds; while true, refreshRemindBadge does nothing for a
     * logged-in user.
     */
    private boolean configPending = true;

    /**
     * 刷新消息提示红点和福利Tab的显示
     */
    private void refreshRemindBadge() {
        // Logged out: the message count and the welfare badge values are both set to zero.
        if (!UserManager.isLoggedIn()) {
            homeTabLayout.setPoint(0);
            homeTabLayout.onTabsMeasured(0, 0);
            return;
        }
        // 等待config接口返回后再刷新
        if (configPending) return;

        String json = SpUtils.getInstance().getString("user_remind", "");
        // An empty cache ("user_remind" not yet written) gives no bean, and then nothing changes.
        MessageNumberBean numberBean = JSON.parseObject(json, MessageNumberBean.class);
        if (numberBean != null) {

            // The message dot shows the sum of the three counts, for example 2 comments + 3 likes
            // + 1 notice = 6.
            int msgCount = numberBean.getCommentNum() + numberBean.getLikeNum() + numberBean.getNoticeNum();
            homeTabLayout.setPoint(msgCount);

            if (onWelfarePage) return;
            if (!welfareNavEnabled) {
                // Without the config's welfare nav, a count of box 0 and task 4 leaves the tab
                // unchanged, while box 1 and task 4 passes (1, 4) to the tab bar.
                if (numberBean.getTreasureBox() == 0 && numberBean.getTaskNum() > 0) {
                    return;
                }
                homeTabLayout.onTabsMeasured(numberBean.getTreasureBox(), numberBean.getTaskNum());
            } else {
                // With the welfare nav enabled, the tab gets zero counts.
                homeTabLayout.onTabsMeasured(0, 0);
            }
        }
    }

    /**
     * Routes every HtmlEvent from the app's own RxBus to ActivityRouter with the event's JSON.
     */
    @SuppressLint("AutoDispose")
    private void subscribeHtmlEvent() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        com.jalrolia.gamepower.utils.RxBus.getInstance().observe(HtmlEvent.class)
                .subscribe(new Observer<HtmlEvent>() {
                    @Override
                    public void onNext(HtmlEvent htmlEvent) {
                        ActivityRouter.openEncodedRoute(HomeActivity.this, htmlEvent.getJson());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only for a logged-in user, the string returned by getShareText is saved through
     * UserManager.saveLoginToken.
     */
    private void loadAppNotice() {
        if (UserManager.isLoggedIn()) {
            ApiClient2.getInstance().getShareText()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        public void onNext(String token) {
                            UserManager.saveLoginToken(token);
                        }
                    });
        }
    }

    /**
     * Does nothing while no cover view is set.
     */
    private void removeCoverView() {
        if (coverView == null) return;
        flCover.removeView(coverView);
    }

    /**
     * Set when the welfare page is first selected; see onPageSelected.
     */
    private boolean onWelfarePage;

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    private long lastBackPressTime = 0L;

    /**
     * True once a config reply carries a bottom welfare nav.
     */
    private boolean welfareNavEnabled;



    /**
     * Reports the post named by shareArticleId, using type "0" and that id as type_id, and shows a
     * toast only when the server answers true.
     */
    private void reportArticle() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(0));
        params.put("type_id", String.valueOf(shareArticleId));
        ApiClient2.getInstance().submitReport(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(HomeActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean b) {
                        if (b) {
                            ToastUtil.showShort("举报成功，我们将尽快处理");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Offers a newer version from the server at most once per version number, using the cached
     * "update_info" to remember which one was already offered.
     */
    private void checkUpdate() {
        String json = SpUtils.getInstance().getString("update_info", "");
        if (!TextUtils.isEmpty(json)) {
            UpdateBean bean = JSON.parseObject(json, UpdateBean.class);
            // A cached version equal to the installed one means that update is installed: the
            // cache is cleared and no check runs this time.
            if (bean.getVersionCode() == DeviceUtils.getVersionCode(this)) {
                SpUtils.getInstance().put("update_info", "");
                return;
            }
        }
        ApiClient2.getInstance().checkUpdate()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(HomeActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<UpdateBean>() {
                    @Override
                    public void onNext(UpdateBean data) {
                        long localCode = DeviceUtils.getVersionCode(HomeActivity.this);
                        final String json = SpUtils.getInstance().getString("update_info", "");
                        if (!TextUtils.isEmpty(json)) {
                            UpdateBean bean = JSON.parseObject(json, UpdateBean.class);
                            // If the server's version equals the cached one, it was already
                            // offered and no dialog is shown; for example, with version 10
                            // installed and 11 cached, a reply of 11 is skipped and a reply of 12
                            // is shown.
                            if (data != null && data.getVersionCode() == bean.getVersionCode()) {
                                return;
                            }
                        }
                        if (data != null) {
                            if (data.getVersionCode() > localCode) {
                                // Cached before the dialog opens, so the same version is not
                                // offered again even if the user cancels.
                                SpUtils.getInstance().put("update_info", JSON.toJSONString(data));
                                new AlertDialog.Builder(HomeActivity.this)
                                        .setTitle("发现新版本")
                                        .setMessage(data.getDesc())
                                        .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Type 1 opens the URL in a browser; any other type
                                                // downloads the APK in the app, named after the
                                                // URL's base name plus ".apk".
                                                if (data.getType() == 1) {
                                                    BrowserUtils.openUrl(HomeActivity.this, data.getUrl());
                                                } else {
                                                    String fileName = FormatUtils.getFileBaseName(data.getUrl());
                                                    DownloadManager manager = DownloadManager.getInstance(HomeActivity.this);
                                                    manager.setApkName(fileName + ".apk");
                                                    manager.setApkUrl(data.getUrl());
                                                    manager.setSmallIcon(R.mipmap.icon);
                                                    manager.download();
                                                }
                                            }
                                        })
                                        .setNegativeButton("取消", null)
                                        .create()
                                        .show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {
        setupPages();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Status bar made transparent and the layout adjusted to match.
        statusBar.makeTransparent();
        statusBar.applyLayout();

        // Registers the @Subscribe methods here with the hwangjr RxBus; onDestroy unregisters
        // them.
        RxBus.get().register(this);

        // The share pop's action reports the post in shareArticleId.
        pop_game_article_share.setListener(new SharePop.ShareActionListener() {
            @Override
            public void onShareAction() {
                reportArticle();
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Five seconds after setup, on the main thread, binds or resets the push alias by login state,
     * then binds the push tags.
     */
    protected void initDelayedTasks() {
        vp_home_menu_pager.postDelayed(() -> {
            if (UserManager.isLoggedIn()) {
                UserManager.bindPushAlias();
            } else {
                UserManager.resetPushAlias();
            }
            UserManager.bindPushTags();
        }, 5000L);
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * Does nothing when UserManager.requireLogin returns true; otherwise opens or closes the post
     * pop.
     */
    public void toggleBottomPost() {
        if (UserManager.requireLogin(activityInstance)) return;
        if (bottomPostPop.isShown()) {
            bottomPostPop.dismiss();
        } else {
            bottomPostPop.show();
        }
    }

    public void showShareDialog(String type, String value, String desc, String img, int vipUserId) {
        pop_game_article_share.setShareContentWithCode(type, value, desc, img, vipUserId);
        pop_game_article_share.show();
    }

    /**
     * Tag "hide_box_point" releases the tab bar's tabs on the main thread.
     */
    @Subscribe(tags = {@Tag("hide_box_point")}, thread = EventThread.MAIN_THREAD)
    public void hideBoxPoint(Object data) {
        homeTabLayout.releaseTabs();
    }

    /**
     * Back first closes the post pop; otherwise it takes two presses within 2000 ms to leave.
     */
    @Override
    public void onBackPressed() {
        if (bottomPostPop.isShown()) {
            bottomPostPop.dismiss();
        } else {
            // For example, a press at 0 ms shows the toast, a press at 1500 ms exits, and a press
            // at 2500 ms would show the toast again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtil.showShort("再按一次退出" + MyApplication.getResString(R.string.app_name));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                ToastUtil.getInstance().cancel();
                // The stack manager's exitToHome runs before the default back handling.
                ActivityStackManager.getInstance().exitToHome(this);
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super so no bus event reaches this activity while it is torn down.
        RxBus.get().unregister(this);
        super.onDestroy();
        com.jalrolia.gamepower.utils.RxBus.disposeSafely(compositeDisposable);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) return;
        // The "tab" extra selects a page; -1 (absent) or any value outside 0 to 4 is ignored.
        int tab = intent.getIntExtra("tab", -1);
        if (tab >= 0 && tab <= fragments.size() - 1) {
            vp_home_menu_pager.setCurrentItem(tab);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Badges are drawn from the cached counts at once, before the poll's first tick.
        refreshRemindBadge();
        // Posted, so the poll starts after the current main-thread work such as layout.
        homeTabLayout.post(() -> startRemindPolling());
        if (TextUtils.isEmpty(taskUrl)) {
            fetchAppConfig();
        }
    }

    /**
     * On logout, stops the poll; the next onResume while logged in starts a new one.
     */
    @Subscribe(tags = {@Tag("reloading_login_status")}, thread = EventThread.MAIN_THREAD)
    public void reloadingLoginStatus(Object data) {
        if (!UserManager.isLoggedIn() && disposable != null) {//退出登录需要销毁定时任务
            disposable.dispose();
        }
    }

    /**
     * Loads the remote config into the static URLs and MineFragment.steamConfig, sets the welfare
     * tab icon when a welfare nav is present, and only then releases badge refreshes.
     */
    public void fetchAppConfig() {
        ApiClient2.getInstance().getConfig()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<ConfigBean>() {
                    @Override
                    public void onNext(ConfigBean data) {
                        taskUrl = data.getMine().getTaskURL();
                        welfareUrl = data.getMine().getWelfareURLv2();
                        voucherUrl = data.getMine().getVoucherURL();
                        specialSaleUrl = data.getMine().getSpecialSaleURL();
                        syntheticUrl = data.getMine().getSyntheticURL();
                        blindBoxEntrance = data.getBlindBoxEntrance();
                        MineFragment.steamConfig = data.getSteam_config();
                        // A welfare nav in the config switches refreshRemindBadge to zero counts
                        // for the welfare tab.
                        if (data.getBottom_welfare_nav() != null) {
                            homeTabLayout.setWelfare(data.getBottom_welfare_nav().getIcon());
                            welfareNavEnabled = true;
                        }
                        if (data.getCharacter() != null) {
                            // Character data is cached as JSON under "character_type" only when
                            // present.
                            SpUtils.getInstance().put("character_type", JSON.toJSONString(data.getCharacter()));
                        }
                        // Cleared last, after welfareNavEnabled is set, so the next badge refresh
                        // sees the final nav state.
                        configPending = false;
                    }
                });
    }

    /**
     * Only for a logged-in user, fetches the profile and stores it with UserManager.saveUserInfo.
     */
    public void loadUserInfo() {
        if (!UserManager.isLoggedIn()) return;

        ApiClient2.getInstance().getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean data) {
                        UserManager.saveUserInfo(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

}
