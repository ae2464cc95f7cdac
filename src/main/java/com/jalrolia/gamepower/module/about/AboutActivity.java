/*
 * Shows the About screen: the title, the installed version, the privacy and thanks web pages, and
 * an update check. On start, initData fills in the texts and reads any update saved earlier under
 * "update_info" to toggle the new-version hint. Tapping the version row asks the server for the
 * latest release. If that release is newer, the result is saved under the same key and a dialog
 * offers to open its URL in a browser or to download the APK. The saved value is read only in
 * initData, so a new save shows in the hint the next time the screen is set up.
 */
package com.jalrolia.gamepower.module.about;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;

import com.jalrolia.gamepower.utils.GsonUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.manager.DownloadManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivityK;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.UpdateBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.BrowserUtils;
import com.jalrolia.gamepower.utils.DeviceUtils;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.ToastUtil;

/**
 * 关于页面：版本信息、检查更新、隐私政策与特别鸣谢
 */
public final class AboutActivity extends BaseActivityK<LifecycleView, Presenter<LifecycleView>> {
    @BindView(R.id.iv_return)
    public ImageView iv_return;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_version)
    public TextView tv_version;

    @BindView(R.id.riv_logo)
    public RoundedImageView mRoundedImageView;
    @BindView(R.id.iv_arrow)
    public ImageView ivArrow;
    @BindView(R.id.tv_apk_version)
    public TextView tvApkVersion;
    @BindView(R.id.ll_version)
    public LinearLayout llVersion;
    @BindView(R.id.rl_version)
    public RelativeLayout rlVersion;
    @BindView(R.id.rl_thank)
    public RelativeLayout rlThank;
    @BindView(R.id.rl_privacy)
    public RelativeLayout rlPrivacy;

    @Override
    protected void initData() {
        tv_title.setText("关于");

        // Fills the format string from resources with the version name that DeviceUtils reports
        // for this app.
        tv_version.setText(String.format(MyApplication.stringFromRes(R.string.format_current_version), DeviceUtils.getVersionName(this)));

        refreshUpdateHint();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initEvents() {
        iv_return.setOnClickListener(v -> finish());

        mRoundedImageView.setOnLongClickListener(LogoLongClickListener.INSTANCE);

        rlPrivacy.setOnClickListener(v -> {
            ActivityRouter.openWebPage(this, "隐私政策",  "https://api.app.example/switch_privacy.html");
        });
    }


    // shows the new-version hint when a stored update is newer than the installed version
    private void refreshUpdateHint() {
        // Compares the stored update JSON with the installed version code; if nothing is stored,
        // the branch is skipped and ivArrow and llVersion keep the visibility the layout gives
        // them.
        final long versionCode = DeviceUtils.getVersionCode(this);

        String updateInfoJson = SpUtils.getInstance().getString("update_info","");

        if (!TextUtils.isEmpty(updateInfoJson)){
            UpdateBean updateBean = GsonUtils.fromJson(updateInfoJson,UpdateBean.class);

             // Example: a stored versionCode of 12 with 10 installed hides the arrow and shows the
             // hint row; a stored 10 with 10 installed shows the arrow and hides the hint.
             if (updateBean.getVersionCode() > versionCode){
                ivArrow.setVisibility(View.GONE);
                llVersion.setVisibility(View.VISIBLE);
            }else {
                ivArrow.setVisibility(View.VISIBLE);
                llVersion.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected Presenter<LifecycleView> createPresenter() {
        // Returns no presenter; the update check below calls ApiClient2 directly instead of going
        // through one.
        return null;
    }

    @OnClick({R.id.rl_version, R.id.rl_thank})
    public final void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.rl_version:
                // AutoDispose disposes the subscription when the activity reaches ON_DESTROY, so a
                // response that arrives later does not reach onSuccess or build the dialog.
                ApiClient2.getInstance()
                        .checkUpdate()
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(new BaseObserver<UpdateBean>() {
                            @Override
                            public void onSuccess(UpdateBean updateBean) {
                                final long versionCode = DeviceUtils.getVersionCode(AboutActivity.this);
                                // Only a strictly higher server version code counts as an update;
                                // an equal or lower one gives the short toast, and nothing is
                                // saved.
                                if (updateBean.getVersionCode() > versionCode) {

                                    // save update info
                                    SpUtils.getInstance().put("update_info",GsonUtils.toJson(updateBean));

                                    // Because the update is saved before the dialog,
                                    // refreshUpdateHint finds it on the next initData even if the
                                    // user cancels.
                                    new AlertDialog.Builder(AboutActivity.this)
                                            .setTitle("发现新版本")
                                            .setMessage(updateBean.getDesc())
                                            .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface di, int i) {
                                                    // Type 1 sends the user to the URL in a browser; any
                                                    // other type downloads the APK inside the app
                                                    // through DownloadManager.
                                                    if (updateBean.getType() == 1) {
                                                        BrowserUtils.openUrl(AboutActivity.this, updateBean.getUrl());
                                                    } else {
                                                        final String fileBaseName = FormatUtils.getFileBaseName(updateBean.getUrl());

                                                        DownloadManager manager = DownloadManager.getInstance(AboutActivity.this);
                                                        // The APK file name is the base name that
                                                        // FormatUtils derives from the URL, with ".apk"
                                                        // appended; the app icon serves as the small
                                                        // notification icon.
                                                        manager.setApkName(fileBaseName + ".apk");
                                                        manager.setApkUrl(updateBean.getUrl());
                                                        manager.setSmallIcon(R.mipmap.icon);
                                                        manager.download();
                                                    }
                                                }
                                            })
                                            .setNegativeButton("取消",null)
                                            .create()
                                            .show();
                                } else {
                                    ToastUtil.showShort("暂无新版");
                                }
                            }
                        });
                break;
            case R.id.rl_thank:
                ActivityRouter.openWebPage(this, "特别鸣谢", " https://cdn.app.example/static/thankYou.html");
                break;
        }
    }
}
