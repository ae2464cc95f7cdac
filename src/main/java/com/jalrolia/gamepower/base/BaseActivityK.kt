/*
 * Base screen whose onCreate runs in a fixed order. It registers on the activity stack, sets the
 * layout, creates and attaches the presenter, and styles the status bar. It then calls the
 * subclass hooks for intent data, views, data and events. The class is generic over the view type
 * V, so the presenter is a Presenter<V> and the activity passes itself as V. ButterKnife fills
 * three lateinit views in initViews, so layouts must contain tv_title, iv_return and tv_right_btn.
 * onDestroy undoes attachment, status bar state and stack registration, and resume and pause
 * report pages to TCAgent.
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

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

abstract class BaseActivityK<V : LifecycleView, P : Presenter<V>> : AppCompatActivity(),
    LifecycleView {
    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView

    @BindView(R.id.iv_return)
    lateinit var ivReturn: ImageView

    @BindView(R.id.tv_right_btn)
    lateinit var tvRightBtn: TextView

    /**
     * Assigned in onCreate before setupStatusBar; later uses assert non-null with !!.
     */
    private var statusBar: StatusBarManager? = null
    private var presenter: P? = null
    /**
     * Starts true per instance and is cleared in onCreate, so onFirstLoad runs once per instance.
     */
    private var firstCreate = true

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        beforeCreate()
        ActivityStackManager.getInstance().pushActivity(this)
        setContentView(layoutId)
        presenter = createPresenter()
        attachView()
        statusBar = StatusBarManager.get(this)
        setupStatusBar()
        readIntentData()
        initViews()
        initData()
        initEvents()
        if (firstCreate) {
            firstCreate = false
            onFirstLoad()
        }
    }

    /**
     * Without open, Kotlin members are final, so beforeCreate, onFirstLoad, isStatusBarLight and
     * setupStatusBar keep these defaults in every subclass.
     */
    protected fun beforeCreate() {}

    protected open fun readIntentData() {
        intent.getStringExtra("data")
    }

    protected abstract fun initEvents()
    protected abstract fun initData()
    protected fun onFirstLoad() {}
    protected abstract fun createPresenter(): P
    private fun attachView() {
        // Subclasses must implement V, since this activity is passed to the presenter as its view;
        // the cast is unchecked, so a mismatch shows up only when the presenter uses the view.
        if (presenter != null) presenter?.attachView(this as V)
    }

    private fun detachView() {
        if (presenter != null) presenter?.detachView()
    }

    @get:LayoutRes
    protected abstract val layoutId: Int

    /**
     * 绑定开发执行销毁自动取消订阅
     */
    override fun <T : Any?> bindToDestroy(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
            .from(this, Lifecycle.Event.ON_DESTROY))
    }

    /**
     * @return 是否是明亮的状态栏 true 明亮的，应当使用黑色的状态栏图标<br></br>
     * false 灰暗的，应当使用浅色的状态栏图标
     */
    protected fun isStatusBarLight(): Boolean {
        return true
    }

    /**
     * The first try block picks the status bar color, and the second picks the icon and navigation
     * bar style and calls apply; exceptions in either are swallowed so onCreate continues.
     */
    protected fun setupStatusBar() {
        try {
            //沉浸式状态栏着色
            val actionBarView = findViewById<View>(R.id.action_bar)
            if (isStatusBarLight()) {//状态栏图标是深色，就需要日间模式
                // Because isStatusBarLight is final and returns true, a visible support action bar
                // gives the primary color; otherwise, for example with a NoActionBar theme, the
                // bar is white.
                if (supportActionBar != null && actionBarView != null && actionBarView.visibility == View.VISIBLE) { //没有隐藏ActionBar
                    statusBar!!.setStatusBarColor(ThemeHelper.getPrimaryColor(this))
                } else { //隐藏了ActionBar
                    statusBar!!.setStatusBarColorRes(R.color.white)
                }
            } else { //状态栏是浅色图标，就需要夜间模式
                if (supportActionBar != null && actionBarView != null && actionBarView.visibility == View.VISIBLE) { //没有隐藏ActionBar
                    statusBar!!.setStatusBarColor(ThemeHelper.getStatusBarColor(this))
                } else {
                    statusBar!!.setStatusBarColorRes(R.color.color_status_bar)
                }
            }
        } catch (ignored: Exception) {
        }
        try {
            if (isStatusBarLight() || ColorLuminance.isLightColor(ThemeHelper.getPrimaryColor(this))) {
                statusBar!!.setLightStatusBar(true, 0.2f)
            } else {
                if (ColorLuminance.isLightColor(ThemeHelper.getPrimaryDarkColor(this))) {
                    statusBar!!.setLightStatusBar(true, 0.2f)
                } else {
                    statusBar!!.setLightStatusBarMode(false)
                }
            }
            // Only the navigation bar icon style is set here, following the primary color's
            // luminance, and only where the manager reports support.
            if (StatusBarManager.isSupported()) {
                if (ColorLuminance.isLightColor(ThemeHelper.getPrimaryColor(this))) { //颜色为浅色
                    statusBar!!.setNavigationBarLight(true)
                } else { //颜色是深色
                    statusBar!!.setNavigationBarLight(false)
                }
            }
            statusBar!!.apply()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Overrides must call super first; ButterKnife.bind fills the lateinit views, and the
     * generated binder throws if any of the three ids is missing.
     */
    @CallSuper
    protected open fun initViews() {
        //ButterKnife.bind是通过Java反射的方式来实现的
        ButterKnife.bind(this)
        mTitle?.paint?.isFakeBoldText = true
        ivReturn?.setOnClickListener(View.OnClickListener { finish() })
    }

    /**
     * Every finish, including the one from the back icon, hides the soft keyboard first.
     */
    override fun finish() {
        KeyboardUtils.hideKeyboard(this)
        super.finish()
    }

    /**
     * Applies a default Configuration on each lookup; setToDefaults sets fontScale to 1, so sp
     * text sizes ignore the system font-size setting.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        StatusBarManager.get(this).apply()
    }

    public override fun onDestroy() {
        detachView()
        StatusBarManager.get(this).release()
        ActivityStackManager.getInstance().removeActivity(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        TCAgent.onPageStart(this, javaClass.canonicalName)
    }

    override fun onPause() {
        super.onPause()
        TCAgent.onPageEnd(this, javaClass.canonicalName)
    }
}
