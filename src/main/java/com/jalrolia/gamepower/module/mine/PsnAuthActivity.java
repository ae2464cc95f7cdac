/*
 * Runs a PSN account verification screen. On open it fetches a verification code from GameApi,
 * shows it in a read-only segmented field and only then enables the verify button. Pressing verify
 * first asks the server whether the account can be bound; a positive answer binds at once, and
 * anything else shows a confirmation dialog about rebinding. A successful bind shows a toast,
 * posts a "sync_psn_cup" RxBus event and closes the screen, and every request is tied to
 * ON_DESTROY through AutoDispose.
 */
package com.jalrolia.gamepower.module.mine;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;


import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.kenny.separatededittext.SeparatedEditText;
import com.lxj.xpopup.XPopup;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.PsnVerificationBean;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.widget.pop.TipPop;

public class PsnAuthActivity extends BaseActivity {
    @BindView(R.id.edit_solid)
    SeparatedEditText editSolid;
    @BindView(R.id.tv_auth)
    TextView tvAuth;

    /**
     * Opens the loading indicator before calling createPsnUnique; both the success and the error
     * callback dismiss it again.
     */
    private void checkPsnBinding() {
        showLoading();

        ((ObservableSubscribeProxy) GameApi.getInstance().createPsnUnique().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        // A count above zero goes straight to binding, while zero or a negative
                        // value asks the user first, e.g. 1 binds at once and 0 opens the dialog.
                        if (integer > 0) bindPsnAccount();
                        else {
                            XPopup.Builder popBuilder = new XPopup.Builder(activityInstance);
                            TipPop tipPop = new TipPop(activityInstance);
                            // The dialog says the PSN account is already verified and asks whether
                            // to rebind it and drop the old account's verification, with "later"
                            // and "confirm binding" buttons.
                            tipPop.setTexts("当前ID已被使用", "该PSN账号已被认证，请确认是否重新认证绑定并解除原账号的认证。",
                                    "下次再说", "确认绑定");
                            tipPop.setListener(new TipPop.TipActionListener() {
                                @Override
                                public void onConfirm() {
                                    bindPsnAccount();
                                }

                                @Override
                                public void onCancel() {
                                    // Declining the rebind closes the screen.
                                    finish();
                                }
                            });
                            popBuilder.asCustom(tipPop);
                            tipPop.show();
                        }
                        // Runs right after bindPsnAccount is started rather than when it finishes;
                        // bindPsnAccount dismisses the indicator again from its own callbacks.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        dismissLoading();
                    }
                });
    }

    private void bindPsnAccount() {
        ((ObservableSubscribeProxy) GameApi.getInstance().verifyPsn().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        ToastUtil.showShort("认证成功");
                        // Broadcasts the "sync_psn_cup" tag with an empty string payload to RxBus
                        // subscribers before the screen closes.
                        RxBus.get().post("sync_psn_cup", "");
                        dismissLoading();
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        dismissLoading();
                    }
                });
    }

    /**
     * No onError is overridden, so after a failure the field stays empty and the verify button
     * stays disabled, with the error left to BaseObserver.
     */
    private void loadVerificationCode() {
        ((ObservableSubscribeProxy) GameApi.getInstance().getPsnVerification().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<PsnVerificationBean>() {
                    @Override
                    public void onSuccess(PsnVerificationBean bean) {
                        editSolid.setText(bean.getVerification_code());
                        tvAuth.setEnabled(true);
                    }
                });
    }

    @Override
    protected void initEvents() {
        // The code field is display-only and the verify button stays off until
        // loadVerificationCode succeeds, so checkPsnBinding cannot run before a code is shown.
        editSolid.setEnabled(false);
        tvAuth.setEnabled(false);
        loadVerificationCode();

        mTitle.setText("PSN认证");
        tvRightBtn.setVisibility(View.VISIBLE);
        // The right title button reads "skip" and closes the screen without verifying.
        tvRightBtn.setText("跳过");
        tvRightBtn.setTextColor(Color.parseColor("#FFA3A3A3"));
        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPsnBinding();
            }
        });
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
        return R.layout.activity_psn_auth;
    }
}
