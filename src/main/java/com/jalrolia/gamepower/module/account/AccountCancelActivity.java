/*
 * Presents a permanent account-deletion screen in which a web view shows a remote page, a check
 * image gates the confirm button, and confirming calls GameApi's logout. On success it clears the
 * stored login state and saved user info, posts a login-status reload event on RxBus, and returns
 * to HomeActivity with a clear-top flag. Each toggle of the check sets the confirm button's
 * enabled state to match the check image's selected state.
 */
package com.jalrolia.gamepower.module.account;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;

public class AccountCancelActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected void initEvents() {
        mTitle.setText("永久注销账号");
        // A wide viewport together with overview mode lets the loaded page fit the screen width.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //3.启用js脚本
        webSettings.setJavaScriptEnabled(true);
        //缩放
        webSettings.setSupportZoom(true);
        //不显示内置缩放控件
        webSettings.setBuiltInZoomControls(false);
        //隐藏缩放条
        webSettings.setDisplayZoomControls(false);
        //4.缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Colour 0 is fully transparent in ARGB, so the layout behind the web view shows through.
        mWebView.setBackgroundColor(0);
        mWebView.loadUrl("https://cdn.appsite.example/static/logoff.html");
        // The check starts unselected, but the confirm button's enabled state only changes on a
        // toggle, so its first state comes from the layout.
        ivCheck.setSelected(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_account;
    }


    @OnClick({R.id.ll_check, R.id.iv_check, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_check:
            // Tapping either the row or the image toggles the check: unselected becomes selected
            // and enables confirm, and a second tap clears both.
            case R.id.iv_check:
                ivCheck.setSelected(!ivCheck.isSelected());
                tvConfirm.setEnabled(ivCheck.isSelected());
                break;
            case R.id.tv_confirm:
                // AutoDispose ties the request to ON_DESTROY, so leaving the screen disposes it
                // and onSuccess does not run afterwards.
                GameApi.getInstance().logout().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(new BaseObserver<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                //注销成功
                                ToastUtil.showShort("注销成功");
                                // Login state and stored user JSON are cleared before the bus
                                // post, so any subscriber reacting to the reload tag reads the
                                // logged-out state.
                                UserManager.updateLoginState(null);
                                UserManager.saveUserInfoJson("");
                                // Subscribers match on the tag string; the payload sent is the
                                // observer itself.
                                RxBus.get().post("reloading_login_status", this);
                                Intent intent = new Intent(activityInstance, HomeActivity.class);
                                // With FLAG_ACTIVITY_CLEAR_TOP, if a HomeActivity already sits
                                // below in the task, every activity above it, this one included,
                                // is finished.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                break;
        }
    }
}
