/*
 * Base screen whose onCreate runs in a fixed order. It registers on the activity stack, sets the
 * layout, creates and attaches the presenter, and styles the status and navigation bars. It then
 * calls the subclass hooks for intent data, views, data and events. Subclasses supply the layout
 * id, the presenter and the init steps. One lazily built XPopup loading dialog is shared by the
 * show and dismiss methods. onDestroy undoes presenter attachment, status bar state and stack
 * registration, and resume and pause report page start and end to TCAgent.
 */
package com.jalrolia.gamepower.base;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tendcloud.tenddata.TCAgent;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.utils.ActivityStackManager;
import com.jalrolia.gamepower.utils.KeyboardUtils;
import com.jalrolia.gamepower.utils.statusbar.StatusBarManager;
import com.jalrolia.gamepower.utils.theme.ColorLuminance;
import com.jalrolia.gamepower.utils.theme.ThemeHelper;

public abstract class BaseActivity<P extends Presenter> extends AppCompatActivity implements LifecycleView {
    /**
     * Bound optionally, so it stays null when the layout lacks tv_title; code using it must
     * null-check it.
     */
    @Nullable
    @BindView(R.id.tv_title)
    protected TextView mTitle;
    @Nullable
    @BindView(R.id.iv_return)
    protected ImageView ivReturn;
    @Nullable
    @BindView(R.id.tv_right_btn)
    protected TextView tvRightBtn;

    protected StatusBarManager statusBar;

    public P presenter;
    /**
     * Starts true for each instance and is cleared in onCreate, so onFirstLoad runs once per
     * instance, and runs again for a recreated activity.
     */
    protected boolean firstCreate = true;
    protected BaseActivity activityInstance;

    /**
     * Built on the first show and reused afterwards; the dismiss methods do nothing while it is
     * null.
     */
    private LoadingPopupView loadingPopup;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeCreate();
        activityInstance = this;
        ActivityStackManager.getInstance().pushActivity(this);
        // The layout must be set before initViews binds views, and statusBar must be assigned
        // before setupStatusBar uses it.
        setContentView(getLayoutId());
        presenter = createPresenter();
        attachView();
        statusBar = StatusBarManager.get(this);
        setupStatusBar();
        readIntentData();
        initViews();
        initData();
        initEvents();
        if (firstCreate) {
            firstCreate = false;
            onFirstLoad();
        }
    }

    protected void beforeCreate() {

    }

    /**
     * Runs after status bar setup and before initViews, so overrides can store intent values for
     * the later init steps.
     */
    protected void readIntentData() {
        getIntent().getStringExtra("data");
    }

    protected abstract void initEvents();

    protected abstract void initData();

    protected void onFirstLoad() {
    }

    protected abstract P createPresenter();

    private void attachView() {
        if (presenter != null) presenter.attachView(this);
    }

    /**
     * Called from onDestroy; like attachView, it skips a null presenter.
     */
    private void detachView() {
        if (presenter != null) presenter.detachView();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    public P getPresenter() {
        return presenter;
    }

    public void dismissLoading() {
        if (null != loadingPopup) {
            try {
                loadingPopup.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The delay is in milliseconds; nothing is posted if no dialog exists at call time, and
     * dismiss errors are swallowed.
     */
    public void dismissLoadingDelayed(int delay){
        if (null != loadingPopup) {
            loadingPopup.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        loadingPopup.dismiss();
                    } catch (Exception ignored) {}
                }
            },delay);
        }
    }

    /**
     * 绑定开发执行销毁自动取消订阅
     */
    @Override
    public <T> AutoDisposeConverter<T> bindToDestroy() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
                .from(this, Lifecycle.Event.ON_DESTROY));
    }

    protected boolean isStatusBarLight() {
        return true;
    }

    /**
     * Two separate try blocks: the first picks the status bar color, and the second picks the icon
     * and navigation bar style and calls apply. A failure in the first still lets the second run,
     * and any exception is swallowed.
     */
    protected void setupStatusBar() {
        try {
            //沉浸式状态栏着色
            View actionBarView = findViewById(R.id.action_bar);
            if (isStatusBarLight()) {//状态栏图标是深色，就需要日间模式
                if (getSupportActionBar() != null && actionBarView != null && actionBarView.getVisibility() == View.VISIBLE) {//没有隐藏ActionBar
                    statusBar.setStatusBarColor(ThemeHelper.getPrimaryColor(this));
                } else {//隐藏了ActionBar
                    statusBar.setStatusBarColorRes(R.color.white);
                }

            } else {//状态栏是浅色图标，就需要夜间模式
                if (getSupportActionBar() != null && actionBarView != null && actionBarView.getVisibility() == View.VISIBLE) {//没有隐藏ActionBar
                    statusBar.setStatusBarColor(ThemeHelper.getStatusBarColor(this));
                } else {
                    statusBar.setStatusBarColorRes(R.color.transparent);
                }

            }
        } catch (Exception ignored) {
        }
        try {
            // Dark icons are chosen when the bar is light or the primary color is light; otherwise
            // the primary dark color's luminance decides.
            if (isStatusBarLight() || ColorLuminance.isLightColor(ThemeHelper.getPrimaryColor(this))) {
                statusBar.setLightStatusBar(true, 0.2F);
            } else {
                if (ColorLuminance.isLightColor(ThemeHelper.getPrimaryDarkColor(this))) {
                    statusBar.setLightStatusBar(true, 0.2F);
                } else {
                    statusBar.setLightStatusBarMode(false);
                }
            }
            if (StatusBarManager.isSupported()) {
                statusBar.setNavigationBarColor(getColor(R.color.transparent));
                if (ColorLuminance.isLightColor(ThemeHelper.getPrimaryColor(this))) {//颜色为浅色
                    statusBar.setNavigationBarLight(true);
                } else {//颜色是深色
                    statusBar.setNavigationBarLight(false);
                }
            }
            statusBar.apply();
        } catch (Exception ignored) {
        }

    }

    public void showLoading() {
        showLoadingDialog(true);
    }

    /**
     * The cancelable flags apply only when the popup is first built; later calls, including
     * showLoadingDialogOptions, reuse that popup unchanged.
     */
    protected void showLoadingDialog(boolean cancelabel) {

        if (loadingPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.dismissOnBackPressed(cancelabel);
            builder.dismissOnTouchOutside(cancelabel);
            loadingPopup = builder.asLoading();
        }
        loadingPopup.show();
    }

    protected void showLoadingDialogOptions(boolean cancelabel, boolean hasShadow) {

        if (loadingPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.hasShadowBg(hasShadow);
            builder.dismissOnBackPressed(cancelabel);
            loadingPopup = builder.asLoading();
        }
        loadingPopup.show();
    }

    /**
     * Overrides must call super first, since ButterKnife.bind fills the three bound fields here.
     */
    @CallSuper
    protected void initViews() {
        //ButterKnife.bind是通过Java反射的方式来实现的
        ButterKnife.bind(this);
        if (mTitle != null) {
            mTitle.getPaint().setFakeBoldText(true);
        }
        if (ivReturn != null) {
            ivReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void finish() {
        // Every finish, including the one from the back icon, hides the soft keyboard first.
        KeyboardUtils.hideKeyboard(this);
        super.finish();
    }

    /**
     * Applies a default Configuration on each lookup; setToDefaults sets fontScale to 1, so sp
     * text sizes ignore the system font-size setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StatusBarManager.get(this).apply();
    }

    @Override
    public void onDestroy() {
        detachView();
        StatusBarManager.get(this).release();
        ActivityStackManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start and end are paired by canonical class name, which is null for anonymous or local
        // subclasses.
        TCAgent.onPageStart(this, getClass().getCanonicalName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, getClass().getCanonicalName());
    }
}
