/*
 * Entry screen that first forwards a deep link's "data" query parameter as a sticky HtmlEvent,
 * then finishes itself when it is not the task root, and otherwise starts the privacy flow. When
 * "privacy_is_first" reads true, a PrivacyPop that back and outside touches cannot dismiss is
 * shown, and after its confirmation and a one-second delay SplashPermissionHelper checks
 * permissions and answers through onPermissionsGranted or onPermissionsDenied. Otherwise the
 * policy grant is submitted to MobSDK and home opens after one second. Both branches of the
 * privacy flow end in goToHome.
 */
package com.jalrolia.gamepower.module.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.mob.MobSDK;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.events.HtmlEvent;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.utils.RxBus;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.widget.pop.PrivacyPop;

/**
 * 启动页面
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Login info without any user info is treated as a stale session, and its token is overwritten
     * with an empty one.
     */
    private void clearInvalidSession() {
        if (UserManager.getUserInfo() == null && !TextUtils.isEmpty(UserManager.getLoginInfo())) {
            UserManager.saveLoginToken("");
        }
    }

    /**
     * 跳转到首页，并将关注的平台默认保存为 1
     */
    private void goToHome() {
        SpUtils.getInstance().getBoolean("is_first_start", true);
        // "1" is stored as the default platform list only while none is saved, so a saved
        // selection is kept.
        if (TextUtils.isEmpty(SpUtils.getInstance().getString("user_platforms", ""))) {
            SpUtils.getInstance().put("user_platforms", "1");
        }
        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
        finish();
        // Zero for both animations makes the switch to the home screen appear without a
        // transition.
        overridePendingTransition(0, 0);
    }

    /**
     * 显示隐私政策弹窗或直接启动
     */
    protected void showPrivacyOrStart() {
        clearInvalidSession();
        boolean isFirstPrivacy = SpUtils.getInstance().getBoolean("privacy_is_first", true);
        if (isFirstPrivacy) {
            // 首次进入，显示隐私政策弹窗，确认后请求权限
            XPopup.Builder builder = new XPopup.Builder(SplashActivity.this);
            builder.dismissOnBackPressed(false);
            builder.dismissOnTouchOutside(false);
            BasePopupView popupView = new PrivacyPop(this, () -> {
                // 延迟 1 秒后请求权限
                new Handler().postDelayed(() -> {
                    SplashPermissionHelper.requestPermissionsOrProceed(SplashActivity.this);
                }, 1000L);
            });

            builder.asCustom(popupView);
            popupView.show();
        } else {
            // 非首次进入，直接提交隐私授权结果
            MobSDK.submitPolicyGrantResult(true, null);

            // 延迟 1 秒后跳转首页
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToHome();
                }
            }, 1000);
        }
    }

    /**
     * 权限全部授予时回调
     */
    public void onPermissionsGranted() {
        goToHome();
    }

    /**
     * 权限被拒绝时回调
     */
    public void onPermissionsDenied() {
        // Denial also continues to the home screen, so none of the requested permissions is needed
        // to proceed.
        goToHome();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ① 最早拦截 deep link，非启动 Task 直接 finish
        Intent intent = getIntent();
        // The deep link is handled before the task-root check, so the event is posted even when
        // this instance finishes right away; any failure reading the parameter is swallowed.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                try {
                    String html = uri.getQueryParameter("data");
                    RxBus.getInstance().postSticky(new HtmlEvent(html));
                } catch (Exception ignored) {
                }
            }
        }
        // When started inside an existing task, this instance closes without a layout or the
        // privacy flow.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        setContentView(R.layout.activity_splash);

        showPrivacyOrStart();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper ignores results whose request code is not the 0 it used.
        SplashPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }
}
