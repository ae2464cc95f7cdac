/*
 * Lets the user save or clear a bound id through GameApi.bindPsnId. initEvents fills the field
 * from the info stored in UserManager; tapping save checks the input, shows loading and sends the
 * request tied to ON_DESTROY. On success an empty id means unbind; otherwise the id is posted on
 * RxBus and PsnAuthActivity is opened. On error the message is parsed as JSON to decide whether to
 * show a privacy-settings popup.
 */
package com.jalrolia.gamepower.module.mine;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;


import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.utils.ActivityStackManager;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.widget.pop.PsnPrivacySetPop;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定PSN ID页面
 */
public class BindPsnActivity extends BaseActivity {

    @BindView(R.id.edt_bind)
    EditText edtBind;

    @Override
    protected void initEvents() {
        mTitle.setText("PSN ID");

        // With no stored info the field stays empty.
        if(UserManager.getPsnUserInfo() != null) {
            edtBind.setText(UserManager.getPsnUserInfo().getPsn_id());
        }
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
        return R.layout.activity_bind_psn;
    }

    /**
     * Only an error body whose "code" is 601 opens the privacy popup. A non-JSON message or a
     * missing code is logged instead. A new popup is made only when none is kept or the kept one
     * fails isShow().
     */
    private synchronized void showPsnPrivacyPop(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            if(601 == jsonObject.getInt("code")) {
                if(privacyPopup == null || !privacyPopup.isShow()) {
                    // The popup is built with activityInstance so it attaches to this screen.
                    XPopup.Builder builder = new XPopup.Builder(activityInstance);
                    BasePopupView popupView = new PsnPrivacySetPop(activityInstance);
                    builder.asCustom(popupView);
                    popupView.show();
                    // Keeping the shown popup lets a later error skip opening a second one while
                    // this one is on screen.
                    privacyPopup = popupView;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only showPsnPrivacyPop reads and writes this, and that method is synchronized, so its check
     * and assignment happen together.
     */
    private BasePopupView privacyPopup;

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        final String psnId = edtBind.getText().toString();
        // An empty id is rejected unless the previous activity is EditPersonalInfoActivity, in
        // which case it is sent and handled as an unbind. For example, clearing the field when
        // coming from that screen unbinds, while doing so from any other screen shows the toast.
        if (!(ActivityStackManager.getInstance().getPreviousActivity() instanceof EditPersonalInfoActivity) && TextUtils.isEmpty(psnId)) {
            ToastUtil.showShort("id不能为空");
            return;
        }

        showLoading();
        ((ObservableSubscribeProxy) GameApi.getInstance().bindPsnId(psnId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<Boolean>() {

                    @Override
                    public void onSuccess(Boolean response) {
                        // psnId is the captured final value, so an empty one here means the
                        // request was an unbind: toast, end loading and close with no RxBus post.
                        if (TextUtils.isEmpty(psnId)) {
                            ToastUtil.showShort("解绑成功");
                            dismissLoading();
                            finish();
                            return;
                        }
                        //同步psn奖杯
                        RxBus.get().post("sync_psn_cup", psnId);


                        // Reached only for a non-empty id, after the id has been posted under the
                        // "sync_psn_cup" tag.
                        ToastUtil.showShort("绑定成功");
                        dismissLoading();
                        finish();

                        // PsnAuthActivity is started after finish(); finish only schedules the
                        // close, so activityInstance can still launch it.
                        Intent intent = new Intent(activityInstance, PsnAuthActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        // Anything showPsnPrivacyPop throws beyond the JSONException it handles
                        // itself is caught here, so onError does not throw.
                        try {
                            String errorMsg = e.getMessage();
                            showPsnPrivacyPop(errorMsg);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }
}
